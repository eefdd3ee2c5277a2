/*
 * A read-only schema over a realm: it can look up the schema of a stored class but refuses to add
 * one.
 */
package app.realm.schema;

import app.realm.internal.SchemaSource;
import io.realm.internal.Table;

/**
 * Implementation of a read only {@link RealmSchemaBase}.
 * @see RealmSchemaBase
 */
public class ImmutableRealmSchema extends RealmSchemaBase {

    public ImmutableRealmSchema(BaseRealm realm, SchemaSource schemaSource) {
        super(realm, schemaSource);
    }

    /**
     * A null or empty name fails checkNotEmpty, and an unknown class gives null rather than an
     * exception; for a known one, a new immutable view is built on every call.
     */
    @Override
    public RealmObjectSchemaBase getObjectSchema(String className) {
        checkNotEmpty(
                className,
                "Null or empty class names are not allowed"
        );
        String internalTableName = Table.h(className);

        if (!realm.sharedRealm.hasTable(internalTableName)) {
            return null;
        }

        final Table table = realm.sharedRealm.getTable(internalTableName);
        return new ImmutableRealmObjectSchema(
                realm,
                this,
                table,
                getColumnInfo(className)
        );
    }

    @Override
    public RealmObjectSchemaBase addObjectSchema(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }
}
