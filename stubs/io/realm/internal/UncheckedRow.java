// Stand-in for Realm Java's UncheckedRow (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

public class UncheckedRow implements Row {
    private final Table table;
    private final long key;

    public UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override
    public String getString(long column) {
        return (String) table.get(key, column);
    }

    @Override
    public long getLong(long column) {
        return (Long) table.get(key, column);
    }

    @Override
    public void setString(long column, String value) {
        table.set(key, column, value);
    }

    @Override
    public void setLong(long column, long value) {
        table.set(key, column, value);
    }

    @Override
    public void setNull(long column) {
        table.set(key, column, null);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getObjectKey() {
        return key;
    }

    @Override
    public boolean isValid() {
        return table.has(key);
    }

    // A row read from its table is loaded, unlike a pending one.
    @Override
    public boolean isLoaded() {
        return true;
    }
}
