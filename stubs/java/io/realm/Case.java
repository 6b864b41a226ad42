// Stand-in for Realm's io.realm API (in-memory, for the JVM).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
