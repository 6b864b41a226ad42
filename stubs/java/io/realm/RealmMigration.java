// Stand-in for Realm's io.realm API (in-memory, for the JVM). A new in-memory store starts at the
// configured schema version, so a migration is kept in the configuration but never run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
