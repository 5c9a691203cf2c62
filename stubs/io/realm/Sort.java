// Stand-in for Realm Java's Sort (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
