// Stand-in for Realm Java's RealmProxyMediator (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import g.b.a0;
import g.b.b1.c_2;
import g.b.b1.n_2;
import g.b.b1.p;
import g.b.m0;
import g.b.o_2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

// The app's generated side: maps its model classes to their proxies.
public abstract class RealmProxyMediator {
    public abstract Map<Class<? extends m0>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract c_2 createColumnInfo(Class<? extends m0> clazz, OsSchemaInfo schemaInfo);

    public abstract <E extends m0> E copyOrUpdate(a0 realm, E object, boolean update, Map<m0, n_2> cache, Set<o_2> flags);

    public abstract void insert(a0 realm, Collection<? extends m0> objects);

    public abstract <E extends m0> E newInstance(Class<E> clazz, g.b.a realm, p row);
}
