// Stand-in for Realm's io.realm API (in-memory, for the JVM). Holds the in-memory store of this
// configuration; the schema version and migration are kept but a new store never migrates.
package io.realm;

public class RealmConfiguration {
    final long schemaVersion;
    final RealmMigration migration;
    MemoryStore store = new MemoryStore();

    private RealmConfiguration(Builder builder) {
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher.");
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
