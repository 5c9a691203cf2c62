// Stand-in for Realm Java's RealmObjectChangeListener (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package g.b;

public interface p0<T extends m0> {
    void a(T object, t changes);
}
