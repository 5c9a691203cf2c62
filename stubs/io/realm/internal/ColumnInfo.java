// Stand-in for Realm Java's ColumnInfo (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

public abstract class ColumnInfo {
    public ColumnInfo(int columnCount) {
    }

    // The column of the property in the object schema.
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.names.indexOf(internalName);
    }

    public abstract void copy(ColumnInfo src, ColumnInfo dst);
}
