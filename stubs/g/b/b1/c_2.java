// Stand-in for Realm Java's ColumnInfo (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package g.b.b1;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class c_2 {
    public c_2(int columnCount) {
    }

    // The column of the property in the object schema.
    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.names.indexOf(internalName);
    }

    public abstract void a(c_2 src, c_2 dst);
}
