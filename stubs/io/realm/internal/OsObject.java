// Stand-in for Realm Java's OsObject (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;

public class OsObject {
    private ObserverPairList<ObjectObserverPair> observerPairs = new ObserverPairList<>();

    /**
     * Nothing here ever calls the listeners, where Realm notifies them when the row changes.
     */
    public OsObject(OsSharedRealm sharedRealm, UncheckedRow row) {
    }

    public static long createRow(Table table) {
        return table.createRow();
    }

    public void setObserverPairs(ObserverPairList<ObjectObserverPair> observerPairs) {
        this.observerPairs = observerPairs;
    }

    public void addListener(Object owner, RealmObjectChangeListener<?> listener) {
        observerPairs.add(new ObjectObserverPair(owner, listener));
    }

    public void removeListener(Object owner, RealmObjectChangeListener<?> listener) {
        observerPairs.remove(owner, listener);
    }

    // All pairs here belong to the one object.
    public void removeListener(Object owner) {
        observerPairs.clear();
    }

    public static class ObjectObserverPair extends ObserverPairList.ObserverPair {
        public ObjectObserverPair(Object owner, Object listener) {
            super(owner, listener);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onChange(RealmModel object, ObjectChangeSet changes) {
            ((RealmObjectChangeListener) listener).onChange(object, changes);
        }
    }
}
