// Stand-in for Realm Java's io.realm.RealmModel (Realm's native core cannot load on a JVM).
package io.realm;

public interface RealmModel {
}
