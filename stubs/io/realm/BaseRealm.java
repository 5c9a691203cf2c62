// Stand-in for Realm Java's BaseRealm (io.realm): Realm's native core cannot run on the JVM,
// so this small Java version keeps the tables in memory, saves them to a file on each commit and
// loads them at init. Only the members this app calls.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm {
    // The object context a new proxy takes its realm, row and column info from.
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    static RealmProxyMediator mediator;
    static File file;
    static final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    static final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    // Thread of this instance: objects of other threads' instances are not copied in.
    public final long threadId = Thread.currentThread().getId();
    public final OsSharedRealm sharedRealm = new OsSharedRealm();

    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public String getPath() {
        return file.getPath();
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    // Frozen Realms are never made here.
    public boolean isFrozen() {
        return false;
    }

    public Table getTable(Class<?> clazz) {
        return tables.get(clazz);
    }

    public <E extends RealmModel> E get(Class<E> clazz, UncheckedRow row) {
        return mediator.newInstance(clazz, this, row);
    }

    /**
     * Only this instance is marked closed; Realm counts the instances of each thread and releases
     * the file at the last close, which this stub never does.
     */
    public void close() {
        sharedRealm.closed = true;
    }

    // The last committed state: read at init, and again when a transaction is cancelled.
    static void load() {
        for (Table table : tables.values()) {
            table.clear();
        }
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            for (int n = in.readInt(); n > 0; n--) {
                String name = in.readUTF();
                for (Table table : tables.values()) {
                    if (table.getName().equals(name)) {
                        table.read(in);
                    }
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    static void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(tables.size());
            for (Table table : tables.values()) {
                table.write(out);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        if (!tmp.renameTo(file)) {
            throw new UncheckedIOException(new IOException("Cannot replace " + file));
        }
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }
    }
}
