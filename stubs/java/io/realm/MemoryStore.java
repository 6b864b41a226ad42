// Stand-in for Realm's io.realm API (in-memory, for the JVM): the store behind one configuration.
// One table per entity class, rows keyed by the @PrimaryKey field; stored fields are the declared
// fields (superclasses included) that are not static, transient or @Ignore.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Rows live only in this object's maps, so nothing outlasts the process, unlike Realm, which keeps
 * its rows in a file.
 */
final class MemoryStore {
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    Realm writer; // the instance that began the open write transaction
    private final Map<Class<?>, Table> tables = new HashMap<>();

    static final class Table {
        final MemoryStore store; // null for the rows of a migration schema
        final Class<?> type;      // null for the rows of a migration schema
        final Field key;
        private final List<RealmObject> rows = new ArrayList<>();
        private final Map<Object, RealmObject> byKey = new HashMap<>();

        Table(MemoryStore store, Class<?> type) {
            this.store = store;
            this.type = type;
            Field k = null;
            if (type != null) {
                for (Field f : fields(type).values()) {
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        k = f;
                    }
                }
            }
            this.key = k;
        }

        void checkWrite() {
            if (store != null) {
                store.checkInTransaction();
            }
        }

        synchronized List<RealmObject> snapshot() {
            return new ArrayList<>(rows);
        }

        synchronized RealmObject find(Object keyValue) {
            return byKey.get(keyValue);
        }

        synchronized void add(RealmObject row) {
            rows.add(row);
            if (key != null) {
                byKey.put(read(key, row), row);
            }
            row.table = this;
        }

        void remove(RealmObject row) {
            checkWrite();
            synchronized (this) {
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i) == row) {
                        rows.remove(i);
                        break;
                    }
                }
                if (key != null) {
                    Object k = read(key, row);
                    if (byKey.get(k) == row) {
                        byKey.remove(k);
                    }
                }
                row.table = null;
            }
        }

        // Declared type of a queried field; throws for a field that is not stored.
        Class<?> fieldType(String name) {
            return type == null ? null : field(type, name).getType();
        }

        Object value(RealmObject row, String name) {
            if (row instanceof DynamicRealmObject) {
                return ((DynamicRealmObject) row).values.get(name);
            }
            return read(field(row.getClass(), name), row);
        }
    }

    synchronized Table table(Class<?> type) {
        Table t = tables.get(type);
        if (t == null) {
            t = new Table(this, type);
            tables.put(type, t);
        }
        return t;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // Inserts src, or updates the row with its primary key in place, copying the object graph;
    // nested objects go to their own tables. Returns the stored object.
    RealmObject copyIn(RealmObject src, Map<RealmObject, RealmObject> done) {
        if (src == null) {
            return null;
        }
        if (src.table != null && src.table.store == this) {
            return src;
        }
        RealmObject target = done.get(src);
        if (target != null) {
            return target;
        }
        Table t = table(src.getClass());
        Object keyValue = t.key == null ? null : read(t.key, src);
        target = t.key == null ? null : t.find(keyValue);
        if (target == null) {
            // The stored row is a plain instance of the model class, not a managed object as in
            // Realm, so setting its fields later is not checked against a transaction and reaches
            // the store at once, unlike Realm, which throws when a managed object is changed
            // outside a transaction.
            target = newInstance(src.getClass());
            if (t.key != null) {
                write(t.key, target, keyValue);
            }
            t.add(target);
        }
        done.put(src, target);
        for (Field f : fields(src.getClass()).values()) {
            Object v = read(f, src);
            if (v instanceof RealmObject) {
                v = copyIn((RealmObject) v, done);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        list.add(e instanceof RealmObject ? copyIn((RealmObject) e, done) : e);
                    }
                }
                v = list;
            }
            write(f, target, v);
        }
        return target;
    }

    // Detached deep copy of a stored object graph.
    static RealmObject copyOut(RealmObject src, Map<RealmObject, RealmObject> done) {
        if (src == null) {
            return null;
        }
        RealmObject copy = done.get(src);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(src.getClass());
        done.put(src, copy);
        for (Field f : fields(src.getClass()).values()) {
            Object v = read(f, src);
            if (v instanceof RealmObject) {
                v = copyOut((RealmObject) v, done);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        list.add(e instanceof RealmObject ? copyOut((RealmObject) e, done) : e);
                    }
                }
                v = list;
            }
            write(f, copy, v);
        }
        return copy;
    }

    static Map<String, Field> fields(Class<?> type) {
        Map<String, Field> map = FIELDS.get(type);
        if (map == null) {
            map = new HashMap<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)
                            || f.isSynthetic() || map.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            FIELDS.put(type, map);
        }
        return map;
    }

    static Field field(Class<?> type, String name) {
        Field f = fields(type).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a stored field of " + type.getSimpleName());
        }
        return f;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
    }
}
