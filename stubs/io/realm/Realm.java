// Stand-in for Realm Java's Realm (io.realm): Realm's native core cannot run on the JVM, so this
// small Java version works on the tables of BaseRealm. Only the members this app calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // Opens the default Realm file in the app's files folder with the mediator's model classes.
    public static void init(Context context, RealmProxyMediator m) {
        mediator = m;
        file = new File(context.getFilesDir(), "default.realm");
        tables.clear();
        columnInfos.clear();
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas = m.getExpectedObjectSchemaInfoMap();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(schemas.values());
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : schemas.entrySet()) {
            tables.put(entry.getKey(), new Table(entry.getValue()));
            columnInfos.put(entry.getKey(), m.createColumnInfo(entry.getKey(), schemaInfo));
        }
        load();
    }

    public static Realm getDefaultInstance() {
        if (mediator == null) {
            throw new IllegalStateException("Call `Realm.init(Context, RealmProxyMediator)` before calling this method.");
        }
        // Each call gives a new instance, where Realm caches one per thread and counts references.
        return new Realm();
    }

    public void beginTransaction() {
        checkIfValid();
        if (OsSharedRealm.inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        OsSharedRealm.inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!OsSharedRealm.inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        save();
        OsSharedRealm.inTransaction = false;
        OsSharedRealm.version++;
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkIfValid();
        return mediator.copyOrUpdate(this, object, false, new HashMap<>(), new HashSet<>(Arrays.asList(flags)));
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfValid();
        mediator.insert(this, objects);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // Runs the transaction, then reports on the main looper. On an error
    // the transaction is cancelled, i.e. the tables go back to the last commit.
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the calling thread before this method returns, where Realm runs the transaction
        // on a background thread.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable error) {
            OsSharedRealm.inTransaction = false;
            load();
            handler.post(() -> onError.onError(error));
            return;
        }
        handler.post(onSuccess::onSuccess);
    }
}
