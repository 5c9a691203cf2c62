// Stand-in for Realm Java's OsSharedRealm (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

public final class OsSharedRealm {
    // All instances share the one file, so they share its write transaction and version.
    public static boolean inTransaction;
    public static long version;

    public boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public Long getVersionID() {
        return version;
    }
}
