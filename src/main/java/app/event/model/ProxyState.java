package app.event.model;

import io.realm.ObjectChangeSet;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;

import io.realm.internal.OsObject;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;

import java.util.List;

/**
 * Holds the state of a model object inside its generated proxy class: the Realm and the row
 * backing it and the change listeners registered on it.
 */
public final class ProxyState<E extends RealmModel> implements io.realm.internal.PendingRow.FrontEnd {

    // This is the "holder" of the parent model that owns this ProxyState.
    @SuppressWarnings("UnusedDeclaration")
    public E owner;

    // Row holding the object's data.
    public io.realm.internal.Row row;
    public OsObject osObject;

    public static ObserverNotifier observerCallback = new ObserverNotifier();

    // The Realm that the object belongs to.
    public io.realm.BaseRealm realm;

    // Checked by the proxy setters before they write to a row while unmanaged.
    public boolean loaded;

    // Whether the object is still unmanaged; cleared by markManaged().
    public boolean unmanaged = true;

    // Passed-in observer pairs waiting to be added to OsObject when it is created lazily.
    public io.realm.internal.ObserverPairList<OsObject.ObjectObserverPair> observerPairs = new io.realm.internal.ObserverPairList<OsObject.ObjectObserverPair>();

    @SuppressWarnings("UnusedDeclaration")
    public ProxyState(E owner) {
        this.owner = owner;
    }

    // Called once the real row for this object is available.
    @Override
    public void onQueryFinished(io.realm.internal.Row row) {
        this.row = row;
        // Pending listeners must be notified before createOsObject runs, because createOsObject
        // hands them to the new OsObject and sets observerPairs to null.
        registerObservers();
        if (row.isValid()) {
            createOsObject();
        }
    }

    // The ignored field names are not used.
    public void setIgnoredFieldNames(List<String> ignoredFieldNames) {
    }


    /**
     * Sets the Realm this object belongs to.
     */
    public void setRealm(io.realm.BaseRealm realm) {
        this.realm = realm;
    }

    /**
     * Returns the Realm this object belongs to.
     */
    public io.realm.BaseRealm getRealm() {
        return realm;
    }

    /**
     * Sets the row backing this object.
     */
    public void setRow(io.realm.internal.Row row) {
        this.row = row;
    }

    /**
     * Returns the row backing this object.
     */
    public io.realm.internal.Row getRow() {
        return row;
    }

    public boolean hasRow() {
        return row.isLoaded();
    }

    /**
     * Returns {@code true} if this object is unmanaged, {@code false} otherwise.
     */
    public boolean isUnmanaged() {
        return unmanaged;
    }

    /**
     * Indicates the object has been loaded.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Sets the object as loaded.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Marks the object as managed.
     */
    public void markManaged() {
        this.unmanaged = false;
    }

    public void flush() {
        if (row instanceof io.realm.internal.PendingRow) {
            ((io.realm.internal.PendingRow) row).executeQuery();
        }
    }

    // Change listener handling.
    public void addChangeListener(RealmObjectChangeListener<E> listener) {
        // On a PendingRow the listener is queued until the row arrives. On an UncheckedRow it is
        // attached now. Any other row type ignores it.
        if (row instanceof io.realm.internal.PendingRow) {
            observerPairs.add(new OsObject.ObjectObserverPair(owner, listener));
        } else if (row instanceof UncheckedRow) {
            createOsObject();
            if (osObject != null) {
                osObject.addListener(owner, listener);
            }
        }
    }

    public void removeChangeListener(RealmObjectChangeListener<E> listener) {
        if (osObject != null) {
            osObject.removeListener(owner, listener);
        } else {
            observerPairs.remove(owner, listener);
        }
    }

    public void removeListeners() {
        if (osObject != null) {
            osObject.removeListener(owner);
        } else {
            observerPairs.clear();
        }
    }

    public final void registerObservers() {
        observerPairs.foreach(observerCallback);
    }

    public final void createOsObject() {
        OsSharedRealm sharedRealm = realm.sharedRealm;
        // Nothing is created while the shared realm is null or closed or the row is invalid; a
        // later call tries again.
        if (sharedRealm != null && !sharedRealm.isClosed() && row.isValid()) {
            if (osObject == null) {
                osObject = new OsObject(realm.sharedRealm, (UncheckedRow) row);
                osObject.setObserverPairs(observerPairs);
                // From here on, removal goes through osObject and observerPairs is no longer used.
                observerPairs = null;
            }
        }
    }

    public static class ObserverNotifier implements io.realm.internal.ObserverPairList.Callback<OsObject.ObjectObserverPair> {
        @Override
        public void onCalled(OsObject.ObjectObserverPair pair, Object observedObject) {
            // Pending listeners receive null as their change set.
            pair.onChange((RealmModel) observedObject, null);
        }
    };

    public static class ListenerWrapper<T extends RealmModel> implements RealmObjectChangeListener<T> {
        public final RealmChangeListener<T> listener;

        public ListenerWrapper(RealmChangeListener<T> listener) {
            // Rejected here, so hashCode never meets a null listener.
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.listener = listener;
        }

        @Override
        public void onChange(T object, ObjectChangeSet changes) {
            // The change set is dropped; only the object is passed on.
            listener.onChange(object);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ListenerWrapper) {
                ListenerWrapper<T> other = (ListenerWrapper<T>) o;
                // Equality is by identity of the wrapped listener, so two wrappers of the same
                // listener are equal and share a hashCode.
                return listener == other.listener;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
