// Stand-in for Realm Java's RealmQuery (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.LongPredicate;

/**
 * Filters a table's row keys through stacked predicates, optionally sorts them, and wraps each
 * match as a managed object; unlike Realm, findAll returns a fixed list that never updates.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<LongPredicate> conditions = new ArrayList<>();
    private Comparator<Long> order;

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    /**
     * An unknown field gives index -1 here, so the query fails only when run, with
     * ArrayIndexOutOfBoundsException rather than Realm's IllegalArgumentException.
     */
    private Object value(long key, String field) {
        return table.get(key, table.getColumnIndex(field));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(key -> Objects.equals(value(key, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        Long wanted = value == null ? null : value.longValue();
        conditions.add(key -> Objects.equals(value(key, field), wanted));
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        conditions.add(key -> (Long) value(key, field) >= value);
        return this;
    }

    // Both ends included.
    public RealmQuery<E> between(String field, int from, int to) {
        conditions.add(key -> {
            long v = (Long) value(key, field);
            return v >= from && v <= to;
        });
        return this;
    }

    // Null sorts first.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Comparator<Long> ascending = (x, y) -> {
            Comparable a = (Comparable) value(x, field);
            Comparable b = (Comparable) value(y, field);
            return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
        };
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<Long> keys = new ArrayList<>();
        for (long key : table.keys()) {
            if (conditions.stream().allMatch(condition -> condition.test(key))) {
                keys.add(key);
            }
        }
        if (order != null) {
            keys.sort(order);
        }
        RealmResults<E> results = new RealmResults<>();
        for (long key : keys) {
            results.add(realm.get(clazz, new UncheckedRow(table, key)));
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
