// Stand-in for Realm's io.realm API (in-memory, for the JVM): base class of the stored entities.
// An instance is managed while it sits in a table of the in-memory store; setters called on it
// then change the stored row.
package io.realm;

public abstract class RealmObject {
    // The table holding this object, null when unmanaged or deleted; transient so that Gson and
    // serialization see only the entity's own fields.
    transient MemoryStore.Table table;

    public final void deleteFromRealm() {
        if (table == null) {
            throw new IllegalStateException("Only objects stored in a Realm can be deleted from it.");
        }
        table.remove(this);
    }
}
