// Stand-in for Realm's io.realm API (in-memory, for the JVM). All instances of one configuration
// share its in-memory store; an instance belongs to the thread that opened it. One write
// transaction at a time across threads (others wait in beginTransaction); writes change the store
// at once and are not rolled back.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static RealmConfiguration defaultConfiguration;

    private final MemoryStore store;
    private final Thread thread = Thread.currentThread();
    private boolean closed;

    private Realm(MemoryStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    // Starts the configuration on an empty store.
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Each call starts a new empty store, even for a configuration equal to an earlier one, so
        // rows kept before are dropped, while Realm would still find them in its file.
        configuration.store = new MemoryStore();
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Every call builds a new instance, where Realm hands a thread one cached,
        // reference-counted instance; here closing one instance leaves the others open.
        return new Realm(configuration.store);
    }

    public void close() {
        checkThread();
        if (closed) {
            return;
        }
        // Closing in the middle of a transaction ends it, so the write lock is not left held.
        if (store.writer == this && store.writeLock.isHeldByCurrentThread()) {
            store.writer = null;
            store.writeLock.unlock();
        }
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store.table(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        store.writeLock.lock();
        store.writer = this;
    }

    public void commitTransaction() {
        checkOpen();
        store.checkInTransaction();
        store.writer = null;
        store.writeLock.unlock();
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWritable(object);
        return copyIn(object, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkOpen();
        store.checkInTransaction();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkWritable(object);
            stored.add(copyIn(object, done));
        }
        return stored;
    }

    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        checkStored(realmObject);
        return copyOut(realmObject, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            checkStored(object);
            copies.add(copyOut(object, done));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyIn(E object, Map<RealmObject, RealmObject> done) {
        return (E) store.copyIn(object, done);
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOut(E object, Map<RealmObject, RealmObject> done) {
        return (E) MemoryStore.copyOut(object, done);
    }

    private void checkWritable(RealmObject object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        if (store.table(object.getClass()).key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass().getSimpleName());
        }
    }

    private void checkStored(RealmObject object) {
        if (object == null || object.table == null || object.table.store != store) {
            throw new IllegalArgumentException("Only valid objects stored in this Realm can be copied from it.");
        }
    }

    private void checkOpen() {
        checkThread();
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkThread() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instances can only be used on the thread that opened them.");
        }
    }
}
