package app.event.model;

import com.vr9.cv62.tvl.bean.RecordEventData;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's one model class, RecordEventData, mapped to its proxy, as Realm's generated mediator
 * does.
 */
public class RecordEventMediator extends RealmProxyMediator {

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return Collections.singletonMap(RecordEventData.class, RecordEventProxy.getSchemaInfo());
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return RecordEventProxy.createColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RecordEventProxy.ColumnInfo columnInfo = (RecordEventProxy.ColumnInfo) realm.getSchema().getColumnInfo(RecordEventData.class);
        return (E) RecordEventProxy.copyOrUpdate(realm, columnInfo, (RecordEventData) object, update, cache, flags);
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        RecordEventProxy.insert(realm, objects.iterator(), new HashMap<RealmModel, Long>());
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row) {
        return clazz.cast(RecordEventProxy.bindRow(realm, row));
    }
}
