/*
 * Maps RecordEventData onto a Realm table row. Each realmGet$/realmSet$ pair reads or writes one
 * of thirteen columns through the row held in proxyState, using column keys that ColumnInfo looks
 * up in the schema built by createSchemaInfo. A proxy gets its state through
 * realm$injectObjectContext, and bindRow arranges this by filling the thread-local object context
 * around the constructor call. copyOrUpdate and copy turn a source object into a new row through
 * OsObjectBuilder, while the two insert methods write fields straight into the native table and
 * record row keys in a caller's cache. equals and hashCode identify a proxy by realm path, table
 * name and object key.
 */
package app.event.model;

import com.vr9.cv62.tvl.bean.RecordEventData;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RecordEventProxy extends RecordEventData implements
        io.realm.internal.RealmObjectProxy, EventDataGetters {

    /**
     * Built once when the class is initialized; getSchemaInfo returns this same instance rather
     * than building a new one.
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Column keys for this object's table, set from the context in realm$injectObjectContext;
     * every getter and setter indexes the row with them.
     */
    public ColumnInfo columnInfo;
    /**
     * Set by realm$injectObjectContext; every accessor dereferences it, so no getter or setter
     * works before injection has run.
     */
    public ProxyState<RecordEventData> proxyState;

    public RecordEventProxy() {
        proxyState.markManaged();
    }

    // Takes column info, realm and row from the current thread's object context.
    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once; a second call keeps the existing
        // state and does not read the context again.
        if (this.proxyState != null) {
            return;
        }

        // get() returns this thread's context object, which holds values only between a set and a
        // clear, as bindRow arranges.
        final io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
        // Everything taken here comes from the thread-local context in BaseRealm.objectContext, so this must run
        // while that context is filled for this object.
        columnInfo = (ColumnInfo) context.getColumnInfo();
        // The new state's owner is this proxy, and ProxyState passes that owner to OsObject when
        // change listeners are attached.
        proxyState = new ProxyState<RecordEventData>(this);
        proxyState.setIgnoredFieldNames(context.getExcludeFields());
        proxyState.setRow(context.getRow());
        proxyState.setRealm(context.getRealm());
        // The context's accept-default-value flag becomes the loaded flag, which the setters check
        // on their unmanaged path; bindRow passes false here.
        proxyState.setLoaded(context.getAcceptDefaultValue());
    }

    /**
     * Holds one column key per persisted field, each looked up by name in the RecordEventData
     * object schema and kept in its own field, so the lookup order does not matter.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long eventIdIndex;
        public long repeatLevelIndex;
        public long repeatTypeIndex;
        public long dateNumIndex;
        public long timeNumIndex;
        public long yearIndex;
        public long monthIndex;
        public long dayIndex;
        public long titleIndex;
        public long contentIndex;
        public long startTimeIndex;
        public long endTimeIndex;
        public long importanceLevelIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 must equal the number of lookups below and the count given in createSchemaInfo. A
            // new field needs an entry here, in copy(src, dst), in createSchemaInfo, in copy, in both
            // insert methods, in toString and in EventDataGetters.
            super(13);
            // The class name must match the one given to the builder in createSchemaInfo so that
            // both describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecordEventData");
            // Each call gives the Java field name and the stored column name, which are identical
            // here, and returns the column key that the accessors later use on the row.
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.repeatLevelIndex = addColumnDetails("repeatLevel", "repeatLevel", objectSchemaInfo);
            this.repeatTypeIndex = addColumnDetails("repeatType", "repeatType", objectSchemaInfo);
            this.dateNumIndex = addColumnDetails("dateNum", "dateNum", objectSchemaInfo);
            this.timeNumIndex = addColumnDetails("timeNum", "timeNum", objectSchemaInfo);
            this.yearIndex = addColumnDetails("year", "year", objectSchemaInfo);
            this.monthIndex = addColumnDetails("month", "month", objectSchemaInfo);
            this.dayIndex = addColumnDetails("day", "day", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.importanceLevelIndex = addColumnDetails("importanceLevel", "importanceLevel", objectSchemaInfo);
        }

        // Copies all column indices from src to dst.
        @SuppressWarnings("unchecked")
        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            // Both casts assume the arguments are this ColumnInfo type; a ColumnInfo of any other
            // class throws ClassCastException here.
            final ColumnInfo srcInfo = (ColumnInfo) src;
            final ColumnInfo dstInfo = (ColumnInfo) dst;
            dstInfo.eventIdIndex = srcInfo.eventIdIndex;
            dstInfo.repeatLevelIndex = srcInfo.repeatLevelIndex;
            dstInfo.repeatTypeIndex = srcInfo.repeatTypeIndex;
            dstInfo.dateNumIndex = srcInfo.dateNumIndex;
            dstInfo.timeNumIndex = srcInfo.timeNumIndex;
            dstInfo.yearIndex = srcInfo.yearIndex;
            dstInfo.monthIndex = srcInfo.monthIndex;
            dstInfo.dayIndex = srcInfo.dayIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.contentIndex = srcInfo.contentIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.endTimeIndex = srcInfo.endTimeIndex;
            dstInfo.importanceLevelIndex = srcInfo.importanceLevelIndex;
        }
    }

    /**
     * String getters return whatever getString yields for the column, which is null for a column
     * cleared by setNull, since the schema leaves every string column optional.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventId() {
        // Every getter and every managed-path setter calls the realm's checkIfValid() before touching the
        // row.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.eventIdIndex);
    }

    /**
     * Setters branch on the unmanaged flag. While it is set they write only if loaded is true,
     * going through the row's table with the object key and a final true argument. Otherwise they
     * call checkIfValid and write through the row itself. A call made while unmanaged and not
     * loaded returns without writing anything.
     */
    @Override
    public void realmSet$eventId(String value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            // The row is fetched on each call, so a row installed later through setRow takes
            // effect at once.
            io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                // Null is written at table level, addressed by object key, instead of through the
                // row's own setNull.
                row.getTable().setNull(columnInfo.eventIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.eventIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // checkIfValid runs before the write, so a closed realm or a call from the wrong thread
        // throws before the row changes.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            // A null string clears the column through setNull() and stores no value.
            proxyState.getRow().setNull(columnInfo.eventIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.eventIdIndex, value);
        }
    }

    /**
     * Integer columns are read as long and narrowed by the cast; a stored value outside int range,
     * such as 4294967297, would come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$repeatLevel() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.repeatLevelIndex);
    }

    @Override
    public void realmSet$repeatLevel(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            // The int widens to long for setLong, so every int value survives the round trip
            // through the getter's cast unchanged.
            row.getTable().setLong(columnInfo.repeatLevelIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.repeatLevelIndex, value);
    }

    /**
     * Returns null when the column holds null, because the schema marks repeatType as not
     * required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$repeatType() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.repeatTypeIndex);
    }

    @Override
    public void realmSet$repeatType(String value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.repeatTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.repeatTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.repeatTypeIndex);
        } else {
            proxyState.getRow().setString(columnInfo.repeatTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dateNum() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.dateNumIndex);
    }

    /**
     * No range check is made; any int fits the 64-bit integer column that setLong writes.
     */
    @Override
    public void realmSet$dateNum(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.dateNumIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.dateNumIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timeNum() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.timeNumIndex);
    }

    /**
     * The long is passed straight to setLong with no range check on either path.
     */
    @Override
    public void realmSet$timeNum(long value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.timeNumIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.timeNumIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$year() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.yearIndex);
    }

    /**
     * No calendar check is made here or in the month and day setters; zero, negative or
     * out-of-range values are stored as given.
     */
    @Override
    public void realmSet$year(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.yearIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.yearIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$month() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.monthIndex);
    }

    @Override
    public void realmSet$month(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.monthIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.monthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$day() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.dayIndex);
    }

    @Override
    public void realmSet$day(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.dayIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.dayIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.titleIndex);
    }

    /**
     * A null title goes through a null write on both paths, so it is stored as null rather than as
     * an empty string.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$content() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.contentIndex);
        } else {
            proxyState.getRow().setString(columnInfo.contentIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.startTimeIndex);
    }

    /**
     * Any text is accepted, including an empty string; no time format is checked.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.startTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.startTimeIndex);
        } else {
            proxyState.getRow().setString(columnInfo.startTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$endTime() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.endTimeIndex);
    }

    /**
     * No ordering against startTime is checked; an endTime earlier than startTime is stored as
     * given.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.endTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.endTimeIndex);
        } else {
            proxyState.getRow().setString(columnInfo.endTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$importanceLevel() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.importanceLevelIndex);
    }

    /**
     * No range is enforced; any int, negatives included, is stored.
     */
    @Override
    public void realmSet$importanceLevel(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.importanceLevelIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.importanceLevelIndex, value);
    }

    /**
     * Declares thirteen persisted properties in the same order as ColumnInfo's lookups, with the
     * builder sized for 13 persisted and 0 computed properties. The last boolean of each
     * addPersistedProperty is true only for the INTEGER properties, which makes them required,
     * while every STRING property passes false and so accepts null.
     */
    public static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
                "RecordEventData", false, 13, 0);
        // The first two flags are false for every property, so the table has no primary key and no
        // index, and nothing here stops two rows from sharing an eventId.
        builder.addPersistedProperty("", "eventId", RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("", "repeatLevel", RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("", "repeatType", RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("", "dateNum", RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("", "timeNum", RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("", "year", RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("", "month", RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("", "day", RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("", "endTime", RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("", "importanceLevel", RealmFieldType.INTEGER,
                false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo and so repeats all thirteen name lookups against the given
     * schema.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new ColumnInfo(osSchemaInfo);
    }

    // Wraps the given row in a new proxy through the thread's object context.
    public static RecordEventProxy bindRow(io.realm.BaseRealm realm, io.realm.internal.Row row) {
        // objectContext is per thread, so the set, the constructor call and the clear must all run
        // on the calling thread.
        final io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
        // The context is filled before the proxy is constructed, and its clear() is called only
        // afterwards, so the new proxy can take its realm and row from the context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RecordEventData.class), false, Collections.emptyList());
        RecordEventProxy proxy = new RecordEventProxy();
        // Clearing right after construction stops a later proxy on this thread from picking up
        // this realm and row.
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns object unchanged when it is a non-frozen proxy whose realm has the same path,
     * returns the cached copy when the cache already maps it, and otherwise hands it to copy.
     */
    public static RecordEventData copyOrUpdate(Realm realm, ColumnInfo columnInfo, RecordEventData object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip the thread and path checks and go on to the cache lookup and copy.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            // A proxy whose state has no realm skips both checks and is treated like a plain
            // object.
            if (cachedRealmObject.realmGet$proxyState().getRealm() != null) {
                final io.realm.BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm();
                // An object from a realm with a different threadId is rejected here and not copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same getPath() means the object already belongs to this realm, so it is returned
                // unchanged without a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.BaseRealm.RealmObjectContext localContext = io.realm.BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created in this pass, so an object met
        // twice yields a single row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // A hit returns the earlier copy without reading the source's fields again.
            return (RecordEventData) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads every field of newObject through its getters, builds the row in one step with
     * OsObjectBuilder, wraps it with bindRow and caches the result. For a proxy source, each read
     * runs that proxy's checkIfValid.
     */
    public static RecordEventData copy(Realm realm, ColumnInfo columnInfo, RecordEventData newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy can be reached without copyOrUpdate, so the cache is checked here as well.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecordEventData) cachedRealmObject;
        }

        // columnInfo must come from this realm's schema, since its keys index this table.
        Table table = realm.getTable(RecordEventData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.eventIdIndex, newObject.realmGet$eventId());
        builder.addInteger(columnInfo.repeatLevelIndex, newObject.realmGet$repeatLevel());
        builder.addString(columnInfo.repeatTypeIndex, newObject.realmGet$repeatType());
        builder.addInteger(columnInfo.dateNumIndex, newObject.realmGet$dateNum());
        builder.addInteger(columnInfo.timeNumIndex, newObject.realmGet$timeNum());
        builder.addInteger(columnInfo.yearIndex, newObject.realmGet$year());
        builder.addInteger(columnInfo.monthIndex, newObject.realmGet$month());
        builder.addInteger(columnInfo.dayIndex, newObject.realmGet$day());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.contentIndex, newObject.realmGet$content());
        builder.addString(columnInfo.startTimeIndex, newObject.realmGet$startTime());
        builder.addString(columnInfo.endTimeIndex, newObject.realmGet$endTime());
        builder.addInteger(columnInfo.importanceLevelIndex, newObject.realmGet$importanceLevel());

        // Create the row, wrap it in a proxy and cache it.
        RecordEventProxy realmObjectCopy = bindRow(realm, builder.createNewObject());
        // The entry is keyed by the source object and added only once the row exists, so later
        // lookups for that object return this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the getObjectKey() of the row that now holds the object.
     */
    public static long insert(Realm realm, RecordEventData object, Map<RealmModel, Long> cache) {
        // A frozen proxy skips this check and is always written as a new row.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy objectProxy = (io.realm.internal.RealmObjectProxy) object;
            // An object already managed by this realm gets no new row; the getObjectKey() of its existing row
            // is returned.
            if (objectProxy.realmGet$proxyState().getRealm() != null && objectProxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow().getObjectKey();
            }
        }
        Table table = realm.getTable(RecordEventData.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is taken from the realm's schema here rather than passed in, so the keys
        // match the table just fetched.
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RecordEventData.class);
        // The row is created before any field is written, and its key is cached at once, so the
        // cache entry exists even if a later field write throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, which leaves that column as createRow made
        // it; the int and long fields are always written because primitives cannot be null.
        String realmGet$eventId = object.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatLevelIndex, rowIndex, object.realmGet$repeatLevel(), false);
        String realmGet$repeatType = object.realmGet$repeatType();
        if (realmGet$repeatType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repeatTypeIndex, rowIndex, realmGet$repeatType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateNumIndex, rowIndex, object.realmGet$dateNum(), false);
        // timeNum is written as its full long value, while the int fields widen to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeNumIndex, rowIndex, object.realmGet$timeNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearIndex, rowIndex, object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.monthIndex, rowIndex, object.realmGet$month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dayIndex, rowIndex, object.realmGet$day(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceLevelIndex, rowIndex, object.realmGet$importanceLevel(), false);
        // The value returned is the key from createRow, which is also stored in the cache under
        // object.
        return rowIndex;
    }

    /**
     * Walks the iterator once and skips any object already in the cache, so a duplicate in the
     * sequence yields one row; the table, native pointer and column info are fetched once before
     * the loop. An empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RecordEventData.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RecordEventData.class);
        RecordEventData object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException for any element that is not a RecordEventData,
            // and rows already created for earlier elements stay in the table.
            object = (RecordEventData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    io.realm.internal.RealmObjectProxy objectProxy = (io.realm.internal.RealmObjectProxy) object;
                    // A proxy already in this realm gets its existing key cached and no new row,
                    // as in the single-object insert.
                    if (objectProxy.realmGet$proxyState().getRealm() != null && objectProxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$eventId = object.realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatLevelIndex, rowIndex, object.realmGet$repeatLevel(), false);
                String realmGet$repeatType = object.realmGet$repeatType();
                if (realmGet$repeatType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repeatTypeIndex, rowIndex, realmGet$repeatType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dateNumIndex, rowIndex, object.realmGet$dateNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeNumIndex, rowIndex, object.realmGet$timeNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yearIndex, rowIndex, object.realmGet$year(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.monthIndex, rowIndex, object.realmGet$month(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayIndex, rowIndex, object.realmGet$day(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$content = object.realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                }
                String realmGet$startTime = object.realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }
                String realmGet$endTime = object.realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.importanceLevelIndex, rowIndex, object.realmGet$importanceLevel(), false);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object yields this fixed text without touching any column, since every getter
        // would run checkIfValid first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists all thirteen fields in schema order as {name:value} groups separated by commas,
        // for example RecordEventData = proxy[{eventId:null},{repeatLevel:0},...].
        StringBuilder stringBuilder = new StringBuilder("RecordEventData = proxy[");
        stringBuilder.append("{eventId:");
        // Null strings print as the text null, and each non-null string getter runs twice, once
        // for the test and once for the value.
        stringBuilder.append(realmGet$eventId() != null ? realmGet$eventId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatLevel:");
        stringBuilder.append(realmGet$repeatLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatType:");
        stringBuilder.append(realmGet$repeatType() != null ? realmGet$repeatType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateNum:");
        stringBuilder.append(realmGet$dateNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeNum:");
        stringBuilder.append(realmGet$timeNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(realmGet$month());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{day:");
        stringBuilder.append(realmGet$day());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{importanceLevel:");
        stringBuilder.append(realmGet$importanceLevel());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state of this object.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses only getPath(), the table name and getObjectKey(). equals also checks isFrozen() and the version,
        // but any two equal proxies still hash alike because these three parts match.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getObjectKey();

        // A null path or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit getObjectKey() value into 32 bits by XOR of its two halves; for 4294967298 (high
        // half 1, low half 2) this adds 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The identity test comes before any realm access, so an object equals itself without its
        // realm being consulted.
        if (this == o) return true;
        if (o == null) return false;
        // The exact-class test means an instance of any subclass never equals a RecordEventProxy.
        if (RecordEventProxy.class != o.getClass()) return false;
        RecordEventProxy aRecordEventData = (RecordEventProxy) o;

        io.realm.BaseRealm realm = this.proxyState.getRealm();
        io.realm.BaseRealm otherRealm = aRecordEventData.proxyState.getRealm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely, and two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies from different versions of the same realm are unequal even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aRecordEventData.proxyState.getRow().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With realm path, frozen state, version and table already matching, the object key
        // decides whether both proxies name the same row.
        if (proxyState.getRow().getObjectKey() != aRecordEventData.proxyState.getRow().getObjectKey()) return false;

        return true;
    }

}
