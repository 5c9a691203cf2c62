// Stand-in for Realm Java's RealmObjectProxy (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import app.event.model.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    // Takes the realm, row and column info from the thread's object context.
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
