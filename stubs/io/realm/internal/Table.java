// Stand-in for Realm Java's Table (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Rows are kept by a key that stays theirs until they are deleted; a column is a schema position.
// Values are String, Long or null.
public final class Table {
    // With no native memory, a table's "native pointer" is its index here.
    private static final List<Table> registry = new ArrayList<>();

    private final String name;
    private final List<String> columns;
    private final List<RealmFieldType> types;
    private final Map<Long, Object[]> rows = new LinkedHashMap<>();
    private final long nativePtr;
    private long nextKey;

    public Table(OsObjectSchemaInfo schema) {
        name = schema.name;
        columns = schema.names;
        types = schema.types;
        nativePtr = registry.size();
        registry.add(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public int getColumnIndex(String field) {
        return columns.indexOf(field);
    }

    public Set<Long> keys() {
        return rows.keySet();
    }

    public boolean has(long key) {
        return rows.containsKey(key);
    }

    public Object[] blankRow() {
        Object[] values = new Object[columns.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = types.get(i) == RealmFieldType.INTEGER ? Long.valueOf(0) : null;
        }
        return values;
    }

    public long add(Object[] values) {
        checkWritable();
        rows.put(nextKey, values);
        return nextKey++;
    }

    public long createRow() {
        return add(blankRow());
    }

    public Object get(long key, long column) {
        return row(key)[(int) column];
    }

    public void set(long key, long column, Object value) {
        checkWritable();
        row(key)[(int) column] = value;
    }

    public void remove(long key) {
        checkWritable();
        rows.remove(key);
    }

    public void setNull(long column, long key, boolean isDefault) {
        set(key, column, null);
    }

    public void setString(long column, long key, String value, boolean isDefault) {
        set(key, column, value);
    }

    public void setLong(long column, long key, long value, boolean isDefault) {
        set(key, column, value);
    }

    public static void nativeSetString(long nativePtr, long column, long key, String value, boolean isDefault) {
        registry.get((int) nativePtr).set(key, column, value);
    }

    public static void nativeSetLong(long nativePtr, long column, long key, long value, boolean isDefault) {
        registry.get((int) nativePtr).set(key, column, value);
    }

    private Object[] row(long key) {
        Object[] values = rows.get(key);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return values;
    }

    private static void checkWritable() {
        if (!OsSharedRealm.inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void clear() {
        rows.clear();
    }

    // File form: name, row count, then per row its key and per column a tag (0 null, 1 String,
    // 2 Long) and the value.
    public void write(DataOutputStream out) throws IOException {
        out.writeUTF(name);
        out.writeInt(rows.size());
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            out.writeLong(row.getKey());
            for (Object value : row.getValue()) {
                if (value instanceof String) {
                    out.writeByte(1);
                    out.writeUTF((String) value);
                } else if (value instanceof Long) {
                    out.writeByte(2);
                    out.writeLong((Long) value);
                } else {
                    out.writeByte(0);
                }
            }
        }
    }

    // Reads the rows written by write(), after the name.
    public void read(DataInputStream in) throws IOException {
        for (int n = in.readInt(); n > 0; n--) {
            long key = in.readLong();
            Object[] values = new Object[columns.size()];
            for (int i = 0; i < values.length; i++) {
                byte tag = in.readByte();
                values[i] = tag == 1 ? in.readUTF() : tag == 2 ? (Object) in.readLong() : null;
            }
            rows.put(key, values);
            nextKey = Math.max(nextKey, key + 1);
        }
    }
}
