// Stand-in for Realm Java's RealmObjectChangeListener (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T object, ObjectChangeSet changes);
}
