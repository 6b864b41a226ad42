// Stand-in for Realm's io.realm API (in-memory, for the JVM): attribute of a field added by a migration.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
