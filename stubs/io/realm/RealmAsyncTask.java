// Stand-in for Realm Java's io.realm.RealmAsyncTask (Realm's native core cannot load on a JVM).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
