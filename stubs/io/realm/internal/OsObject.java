// Stand-in for Realm Java's OsObject (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import g.b.b1.k_2;
import g.b.m0;
import g.b.p0;
import g.b.t;

public class OsObject {
    private k_2<b> observerPairs = new k_2<>();

    public OsObject(OsSharedRealm sharedRealm, UncheckedRow row) {
    }

    public static long createRow(Table table) {
        return table.createRow();
    }

    public void setObserverPairs(k_2<b> observerPairs) {
        this.observerPairs = observerPairs;
    }

    public void addListener(Object owner, p0<?> listener) {
        observerPairs.a(new b(owner, listener));
    }

    public void removeListener(Object owner, p0<?> listener) {
        observerPairs.a(owner, listener);
    }

    // All pairs here belong to the one object.
    public void removeListener(Object owner) {
        observerPairs.a();
    }

    public static class b extends k_2.b {
        public b(Object owner, Object listener) {
            super(owner, listener);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void a(m0 object, t changes) {
            ((p0) listener).a(object, changes);
        }
    }
}
