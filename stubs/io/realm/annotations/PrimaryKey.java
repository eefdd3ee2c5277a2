// Stand-in for Realm Java's @PrimaryKey (Realm's native core cannot load on a JVM); kept at run
// time so the in-memory store can key objects by it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
