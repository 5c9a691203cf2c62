// Stand-in for Realm Java's ObserverPairList (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package io.realm.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverPairList<T extends ObserverPairList.ObserverPair> {
    private final List<T> pairs = new CopyOnWriteArrayList<>();

    public void add(T pair) {
        pairs.add(pair);
    }

    public void remove(Object owner, Object listener) {
        pairs.removeIf(pair -> pair.owner == owner && pair.listener.equals(listener));
    }

    public void clear() {
        pairs.clear();
    }

    public void foreach(Callback<T> callback) {
        for (T pair : pairs) {
            callback.onCalled(pair, pair.owner);
        }
    }

    public interface Callback<T> {
        void onCalled(T pair, Object owner);
    }

    public abstract static class ObserverPair {
        /**
         * Held strongly here, where Realm keeps the owner as a weak reference.
         */
        public final Object owner;
        public final Object listener;

        protected ObserverPair(Object owner, Object listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }
}
