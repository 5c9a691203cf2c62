// Stand-in for Realm Java's RealmSchema (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

import io.realm.internal.ColumnInfo;

public final class RealmSchema {
    public ColumnInfo getColumnInfo(Class<?> clazz) {
        return BaseRealm.columnInfos.get(clazz);
    }
}
