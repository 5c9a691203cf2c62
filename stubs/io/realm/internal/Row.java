// Stand-in for Realm Java's Row (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

public interface Row {
    String getString(long column);

    long getLong(long column);

    void setString(long column, String value);

    void setLong(long column, long value);

    // Sets the column to null.
    void setNull(long column);

    Table getTable();

    // The row's key in its table.
    long getObjectKey();

    boolean isValid();

    // Whether the row is loaded.
    boolean isLoaded();
}
