// Stand-in for Realm Java's ObserverPairList (io.realm.internal): Realm's native core cannot
// run on the JVM, so this small Java version has only the members this app calls.
package g.b.b1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class k_2<T extends k_2.b> {
    private final List<T> pairs = new CopyOnWriteArrayList<>();

    public void a(T pair) {
        pairs.add(pair);
    }

    public void a(Object owner, Object listener) {
        pairs.removeIf(pair -> pair.owner == owner && pair.listener.equals(listener));
    }

    public void a() {
        pairs.clear();
    }

    public void a(a<T> callback) {
        for (T pair : pairs) {
            callback.a(pair, pair.owner);
        }
    }

    public interface a<T> {
        void a(T pair, Object owner);
    }

    public abstract static class b {
        public final Object owner;
        public final Object listener;

        protected b(Object owner, Object listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }
}
