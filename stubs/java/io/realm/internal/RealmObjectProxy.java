// Stand-in for Realm's io.realm API (in-memory, for the JVM). Stored objects here are plain entity
// instances, never proxies, so nothing implements this; the entities' constructors test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
