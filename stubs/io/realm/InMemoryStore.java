// Part of the Realm Java stand-in (Realm's native core cannot load on a JVM): the data of one
// configuration, kept in memory for the whole process and shared by every Realm instance of it.
// Objects are stored as copies (fields read and written by reflection), keyed by their
// @PrimaryKey field where one is declared.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /** Every object that lives in a store (a "managed" object), with its store. */
    static final Map<Object, InMemoryStore> MANAGED = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Objects deleted from a store: no longer valid. */
    static final Map<Object, Boolean> DELETED = Collections.synchronizedMap(new IdentityHashMap<>());

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object> savedFields;

    static synchronized InMemoryStore of(String name) {
        return STORES.computeIfAbsent(name, n -> new InMemoryStore());
    }

    static synchronized void drop(String name) {
        InMemoryStore store = STORES.remove(name);
        if (store != null) store.clear();
    }

    static synchronized void dropAll() {
        for (InMemoryStore store : STORES.values()) store.clear();
        STORES.clear();
        MANAGED.clear();
        DELETED.clear();
    }

    synchronized void clear() {
        for (List<Object> table : tables.values()) for (Object o : table) forget(o);
        tables.clear();
    }

    synchronized void clear(Class<?> clazz) {
        List<Object> table = tables.remove(clazz);
        if (table != null) for (Object o : table) forget(o);
    }

    private static void forget(Object o) {
        MANAGED.remove(o);
        DELETED.put(o, Boolean.TRUE);
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean isEmpty() {
        for (List<Object> table : tables.values()) if (!table.isEmpty()) return false;
        return true;
    }

    synchronized boolean contains(Object o) {
        return MANAGED.get(o) == this;
    }

    synchronized void remove(Object o) {
        List<Object> table = tables.get(o.getClass());
        if (table != null) table.removeIf(x -> x == o);
        forget(o);
    }

    /** Stores a copy of obj (and of the objects it links to); returns the stored object. */
    synchronized <E> E put(E obj, boolean update) {
        return put(obj, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E> E put(E obj, boolean update, Map<Object, Object> done) {
        if (contains(obj)) return obj;
        Object already = done.get(obj);
        if (already != null) return (E) already;
        Class<?> clazz = obj.getClass();
        Field pk = primaryKey(clazz);
        Object existing = null;
        if (pk != null) {
            Object key = get(pk, obj);
            for (Object o : tables.computeIfAbsent(clazz, c -> new ArrayList<>())) {
                if (Objects.equals(get(pk, o), key)) existing = o;
            }
            if (existing != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
            }
        }
        E target = existing != null ? (E) existing : (E) newInstance(clazz);
        done.put(obj, target);
        for (Field f : fields(clazz)) set(f, target, copyValue(get(f, obj), update, done));
        if (existing == null) {
            tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
            MANAGED.put(target, this);
        }
        return target;
    }

    private Object copyValue(Object v, boolean update, Map<Object, Object> done) {
        if (v instanceof RealmModel) return put(v, update, done);
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) list.add(copyValue(e, update, done));
            return list;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    /** An unmanaged deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E obj, int depth, Map<Object, Object> done) {
        Object already = done.get(obj);
        if (already != null) return (E) already;
        E copy = (E) newInstance(obj.getClass());
        done.put(obj, copy);
        for (Field f : fields(obj.getClass())) {
            Object v = get(f, obj);
            if (v instanceof RealmModel) {
                v = depth > 0 ? detach(v, depth - 1, done) : null;
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                if (depth > 0) for (Object e : (RealmList<?>) v) list.add(e instanceof RealmModel ? detach(e, depth - 1, done) : e);
                v = list;
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(f, copy, v);
        }
        return copy;
    }

    /** Saves the state that cancelTransaction() brings back. */
    synchronized void beginWrite() {
        savedTables = new LinkedHashMap<>();
        savedFields = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (Object o : e.getValue()) {
                Map<Field, Object> values = new HashMap<>();
                for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    values.put(f, v instanceof RealmList ? new ArrayList<>((RealmList<?>) v) : v);
                }
                savedFields.put(o, values);
            }
        }
    }

    synchronized void endWrite(boolean rollback) {
        if (rollback && savedTables != null) {
            for (List<Object> table : tables.values()) for (Object o : table) MANAGED.remove(o);
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object> e : savedFields.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<Field, Object> values = (Map<Field, Object>) e.getValue();
                for (Map.Entry<Field, Object> fv : values.entrySet()) {
                    Object v = fv.getValue();
                    Object current = get(fv.getKey(), e.getKey());
                    if (current instanceof RealmList && v instanceof List) {
                        @SuppressWarnings("unchecked")
                        RealmList<Object> list = (RealmList<Object>) current;
                        list.clear();
                        list.addAll((List<?>) v);
                    } else {
                        set(fv.getKey(), e.getKey(), v);
                    }
                }
                MANAGED.put(e.getKey(), this);
                DELETED.remove(e.getKey());
            }
        }
        savedTables = null;
        savedFields = null;
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) return cached;
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                result.add(f);
            }
        }
        FIELDS.put(clazz, result);
        return result;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    /** The value at a field path such as "name" or "account.number". */
    static Object valueAt(Object obj, String path) {
        Object v = obj;
        for (String part : path.split("\\.")) {
            if (v == null) return null;
            v = get(field(v.getClass(), part), v);
        }
        return v;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " needs a constructor without arguments", e);
        }
    }
}
