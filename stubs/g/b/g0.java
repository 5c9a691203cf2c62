// Stand-in for Realm Java's RealmChangeListener (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package g.b;

public interface g0<T> {
    void a(T object);
}
