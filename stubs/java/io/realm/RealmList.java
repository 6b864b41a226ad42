// Stand-in for Realm's io.realm API (in-memory, for the JVM): a to-many field of an entity.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
