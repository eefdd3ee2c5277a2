// Stand-in for Realm Java's RealmPrimaryKeyConstraintException (Realm's native core cannot load
// on a JVM).
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
