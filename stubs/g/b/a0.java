// Stand-in for Realm Java's Realm (io.realm): Realm's native core cannot run on the JVM, so this
// small Java version works on the tables of g.b.a. Only the members this app calls.
package g.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.RealmQuery;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class a0 extends a {

    public interface b {
        void a(a0 realm);

        interface b_2 {
            void a();
        }

        interface a {
            void onError(Throwable error);
        }
    }

    // Opens the default Realm file in the app's files folder with the mediator's model classes.
    public static void init(Context context, RealmProxyMediator m) {
        mediator = m;
        file = new File(context.getFilesDir(), "default.realm");
        tables.clear();
        columnInfos.clear();
        Map<Class<? extends m0>, OsObjectSchemaInfo> schemas = m.getExpectedObjectSchemaInfoMap();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(schemas.values());
        for (Map.Entry<Class<? extends m0>, OsObjectSchemaInfo> entry : schemas.entrySet()) {
            tables.put(entry.getKey(), new Table(entry.getValue()));
            columnInfos.put(entry.getKey(), m.createColumnInfo(entry.getKey(), schemaInfo));
        }
        load();
    }

    public static a0 getDefaultInstance() {
        if (mediator == null) {
            throw new IllegalStateException("Call `a0.init(Context, RealmProxyMediator)` before calling this method.");
        }
        return new a0();
    }

    // beginTransaction
    public void a() {
        n();
        if (OsSharedRealm.inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        OsSharedRealm.inTransaction = true;
    }

    // commitTransaction
    public void p() {
        n();
        if (!OsSharedRealm.inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        save();
        OsSharedRealm.inTransaction = false;
        OsSharedRealm.version++;
    }

    // copyToRealm
    public <E extends m0> E a(E object, o_2... flags) {
        n();
        return mediator.copyOrUpdate(this, object, false, new HashMap<>(), new HashSet<>(Arrays.asList(flags)));
    }

    // insert
    public void a(Collection<? extends m0> objects) {
        n();
        mediator.insert(this, objects);
    }

    // where
    public <E extends m0> RealmQuery<E> b(Class<E> clazz) {
        n();
        return new RealmQuery<>(this, clazz);
    }

    // executeTransactionAsync: runs the transaction, then reports on the main looper. On an error
    // the transaction is cancelled, i.e. the tables go back to the last commit.
    public void a(b transaction, b.b_2 onSuccess, b.a onError) {
        Handler handler = new Handler(Looper.getMainLooper());
        a();
        try {
            transaction.a(this);
            p();
        } catch (Throwable error) {
            OsSharedRealm.inTransaction = false;
            load();
            handler.post(() -> onError.onError(error));
            return;
        }
        handler.post(onSuccess::a);
    }
}
