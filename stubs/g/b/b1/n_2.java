// Stand-in for Realm Java's RealmObjectProxy (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package g.b.b1;

import app.event.model.ProxyState;
import g.b.m0;

public interface n_2 extends m0 {
    // Takes the realm, row and column info from the thread's object context.
    void a();

    ProxyState<?> b();
}
