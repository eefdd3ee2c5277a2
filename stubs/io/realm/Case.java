// Stand-in for Realm Java's io.realm.Case (Realm's native core cannot load on a JVM).
package io.realm;

public enum Case { SENSITIVE, INSENSITIVE }
