// Stand-in for Realm Java's OsObjectBuilder (io.realm.internal.objectstore): Realm's native
// core cannot run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Object[] values;

    /**
     * The import flags are ignored here, while Realm's builder applies them.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
        this.values = table.blankRow();
    }

    public void addString(long column, String value) {
        values[(int) column] = value;
    }

    public void addInteger(long column, long value) {
        values[(int) column] = value;
    }

    // Creates the row with the values given.
    public UncheckedRow createNewObject() {
        return new UncheckedRow(table, table.add(values));
    }
}
