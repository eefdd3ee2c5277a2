/*
 * Property flags passed as varargs to addProperty.
 */
package app.realm.schema;

public enum KPProduct{
    INDEXED,
    PRIMARY_KEY,
    REQUIRED,
    ;
}
