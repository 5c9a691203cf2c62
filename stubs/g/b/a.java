// Stand-in for Realm Java's BaseRealm (io.realm): Realm's native core cannot run on the JVM,
// so this small Java version keeps the tables in memory, saves them to a file on each commit and
// loads them at init. Only the members this app calls.
package g.b;

import g.b.b1.c_2;
import g.b.b1.p;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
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

public abstract class a {
    // The object context a new proxy takes its realm, row and column info from.
    public static final ThreadLocal<d_2> j = ThreadLocal.withInitial(d_2::new);

    static RealmProxyMediator mediator;
    static File file;
    static final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    static final Map<Class<?>, c_2> columnInfos = new HashMap<>();

    // Thread of this instance: objects of other threads' instances are not copied in.
    public final long b = Thread.currentThread().getId();
    public final OsSharedRealm e = new OsSharedRealm();

    public void n() {
        if (e.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public String t() {
        return file.getPath();
    }

    public Schema u() {
        return new Schema();
    }

    // Frozen Realms are never made here.
    public boolean y() {
        return false;
    }

    public Table a(Class<?> clazz) {
        return tables.get(clazz);
    }

    public <E extends m0> E get(Class<E> clazz, UncheckedRow row) {
        return mediator.newInstance(clazz, this, row);
    }

    public void close() {
        e.closed = true;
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
                    if (table.f().equals(name)) {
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

    public static final class Schema {
        public c_2 a(Class<?> clazz) {
            return columnInfos.get(clazz);
        }
    }

    public static final class d_2 {
        private a realm;
        private p row;
        private c_2 columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void a(a realm, p row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void a() {
            a(null, null, null, false, null);
        }

        public boolean b() {
            return acceptDefaultValue;
        }

        public c_2 c() {
            return columnInfo;
        }

        public List<String> d() {
            return excludeFields;
        }

        public a e() {
            return realm;
        }

        public p f() {
            return row;
        }
    }
}
