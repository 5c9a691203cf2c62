// Stand-in for Realm Java's UncheckedRow (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import g.b.b1.p;

public class UncheckedRow implements p {
    private final Table table;
    private final long key;

    public UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override
    public String q(long column) {
        return (String) table.get(key, column);
    }

    @Override
    public long f(long column) {
        return (Long) table.get(key, column);
    }

    @Override
    public void a(long column, String value) {
        table.set(key, column, value);
    }

    @Override
    public void a(long column, long value) {
        table.set(key, column, value);
    }

    @Override
    public void m(long column) {
        table.set(key, column, null);
    }

    @Override
    public Table b() {
        return table;
    }

    @Override
    public long d() {
        return key;
    }

    @Override
    public boolean isValid() {
        return table.has(key);
    }

    // A row read from its table is loaded, unlike a pending one.
    @Override
    public boolean a() {
        return true;
    }
}
