/*
 * A read-only schema view for one stored class: it passes the realm, parent schema, table and
 * column info to the base class, refuses to add properties, and can still resolve field
 * descriptors against its table.
 */
package app.realm.schema;

import app.realm.internal.RealmColumnInfo;
import app.realm.internal.fields.FieldDescriptor;
import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Implementation of the read only {@link RealmObjectSchemaBase}.
 * @see RealmObjectSchemaBase
 */
public class ImmutableRealmObjectSchema extends RealmObjectSchemaBase {

    public ImmutableRealmObjectSchema(BaseRealm realm, RealmSchemaBase schema, Table table, RealmColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }

    @Override
    public RealmObjectSchemaBase addProperty(String name, Class<?> type, KPProduct... kpProducts) {
        throw new UnsupportedOperationException("This 'RealmObjectSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * Duplicate types collapse in the HashSet, and the table binding wraps the parent schema.
     */
    @Override
    public FieldDescriptor findFieldsByType(String suggestedName, RealmFieldType... types) {
        return FieldDescriptor.create(
                new TableBinding(schema),
                table,
                suggestedName,
                null,
                new HashSet<>(Arrays.asList(types))
        );
    }
}
