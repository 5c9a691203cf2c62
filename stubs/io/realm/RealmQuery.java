// Stand-in for Realm Java's RealmQuery (io.realm): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm;

import g.b.a0;
import g.b.m0;
import g.b.u0;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.LongPredicate;

public class RealmQuery<E extends m0> {
    private final a0 realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<LongPredicate> conditions = new ArrayList<>();
    private Comparator<Long> order;

    public RealmQuery(a0 realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.a(clazz);
    }

    private Object value(long key, String field) {
        return table.get(key, table.getColumnIndex(field));
    }

    // equalTo
    public RealmQuery<E> a(String field, String value) {
        conditions.add(key -> Objects.equals(value(key, field), value));
        return this;
    }

    // equalTo
    public RealmQuery<E> a(String field, Integer value) {
        Long wanted = value == null ? null : value.longValue();
        conditions.add(key -> Objects.equals(value(key, field), wanted));
        return this;
    }

    // greaterThanOrEqualTo
    public RealmQuery<E> a(String field, int value) {
        conditions.add(key -> (Long) value(key, field) >= value);
        return this;
    }

    // between, both ends included
    public RealmQuery<E> a(String field, int from, int to) {
        conditions.add(key -> {
            long v = (Long) value(key, field);
            return v >= from && v <= to;
        });
        return this;
    }

    // sort; null sorts first
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> a(String field, u0 sortOrder) {
        Comparator<Long> ascending = (x, y) -> {
            Comparable a = (Comparable) value(x, field);
            Comparable b = (Comparable) value(y, field);
            return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
        };
        order = sortOrder == u0.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    // findAll
    public RealmResults<E> a() {
        realm.n();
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

    // findFirst
    public E b() {
        RealmResults<E> results = a();
        return results.isEmpty() ? null : results.get(0);
    }
}
