// Stand-in for Realm Java's OsObjectSchemaInfo (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    public final String name;
    public final List<String> names = new ArrayList<>();
    public final List<RealmFieldType> types = new ArrayList<>();

    OsObjectSchemaInfo(String name) {
        this.name = name;
    }

    public static class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String publicName, String internalName, boolean embedded, int propertyCount, int computedCount) {
            info = new OsObjectSchemaInfo(internalName);
        }

        /**
         * Primary-key, index and required flags are dropped here, where Realm enforces them.
         */
        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            info.names.add(internalName);
            info.types.add(type);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
