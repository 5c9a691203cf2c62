// Stand-in for Realm Java's PendingRow (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

// A row an async query has yet to deliver. This app's queries are all synchronous, so no pending
// row is ever made here; the type is what ProxyState tests for.
public abstract class PendingRow implements Row {
    public interface FrontEnd {
        void onQueryFinished(Row row);
    }

    // Runs the query now.
    public abstract void executeQuery();
}
