// Stand-in for Realm Java's Row (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package g.b.b1;

import io.realm.internal.Table;

public interface p {
    String q(long column);

    long f(long column);

    void a(long column, String value);

    void a(long column, long value);

    // Sets the column to null.
    void m(long column);

    Table b();

    // The row's key in its table.
    long d();

    boolean isValid();

    // Whether the row is loaded.
    boolean a();
}
