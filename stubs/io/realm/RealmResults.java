// Stand-in for Realm Java's RealmResults (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

import java.util.ArrayList;

// The managed objects a query found, in its order.
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E object : this) {
            RealmObject.deleteFromRealm(object);
        }
        clear();
        return true;
    }
}
