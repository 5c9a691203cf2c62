package app.event.model;

import com.vr9.cv62.tvl.bean.RecordEventData;

import g.b.a0;
import g.b.b1.c_2;
import g.b.b1.n_2;
import g.b.b1.p;
import g.b.m0;
import g.b.o_2;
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
    public Map<Class<? extends m0>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return Collections.singletonMap(RecordEventData.class, RecordEventProxy.getSchemaInfo());
    }

    @Override
    public c_2 createColumnInfo(Class<? extends m0> clazz, OsSchemaInfo schemaInfo) {
        return RecordEventProxy.createColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends m0> E copyOrUpdate(a0 realm, E object, boolean update, Map<m0, n_2> cache, Set<o_2> flags) {
        RecordEventProxy.ColumnInfo columnInfo = (RecordEventProxy.ColumnInfo) realm.u().a(RecordEventData.class);
        return (E) RecordEventProxy.copyOrUpdate(realm, columnInfo, (RecordEventData) object, update, cache, flags);
    }

    @Override
    public void insert(a0 realm, Collection<? extends m0> objects) {
        RecordEventProxy.insert(realm, objects.iterator(), new HashMap<m0, Long>());
    }

    @Override
    public <E extends m0> E newInstance(Class<E> clazz, g.b.a realm, p row) {
        return clazz.cast(RecordEventProxy.bindRow(realm, row));
    }
}
