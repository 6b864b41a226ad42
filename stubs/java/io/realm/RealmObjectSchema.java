// Stand-in for Realm's io.realm API (in-memory, for the JVM): one class of a migration's schema.
// Records the fields and key the steps set; transform runs over the class's rows.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private String primaryKey;
    final MemoryStore.Table rows = new MemoryStore.Table(null, null);

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        fields.put(fieldName, fieldType);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                primaryKey = fieldName;
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        // The objectSchema argument is ignored here, while Realm uses it as the list's element
        // class.
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (RealmObject row : rows.snapshot()) {
            ((DynamicRealmObject) row).values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        // Unlike Realm, there is no check that the field exists or that a key is already set.
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmObject row : rows.snapshot()) {
            function.apply((DynamicRealmObject) row);
        }
        return this;
    }
}
