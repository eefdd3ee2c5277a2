// Stand-in for Realm Java's io.realm.RealmObject (Realm's native core cannot load on a JVM): base
// class of stored models; an object is "managed" while it lives in an in-memory store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = InMemoryStore.MANAGED.get(object);
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(object);
    }

    /** Unmanaged objects are always valid; managed ones until they are deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !InMemoryStore.DELETED.containsKey(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object != null && InMemoryStore.MANAGED.containsKey(object);
    }
}
