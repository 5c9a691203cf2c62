// Stand-in for Realm Java's RealmObject (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

import app.event.model.ProxyState;
import g.b.b1.n_2;
import g.b.b1.p;
import g.b.m0;

public abstract class RealmObject implements m0 {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static void deleteFromRealm(m0 object) {
        if (!(object instanceof n_2)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((n_2) object).b();
        proxyState.getRealm().n();
        p row = proxyState.getRow();
        row.b().remove(row.d());
    }

    public static boolean isFrozen(m0 object) {
        return object instanceof n_2 && ((n_2) object).b().getRealm().y();
    }

    public static boolean isValid(m0 object) {
        if (object instanceof n_2) {
            p row = ((n_2) object).b().getRow();
            return row != null && row.isValid();
        }
        return true;
    }
}
