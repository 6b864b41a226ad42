// Stand-in for Realm's io.realm API (in-memory, for the JVM): the stored objects a query matched,
// in query order (a snapshot taken when the query ran).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final MemoryStore.Table table;
    private final List<E> rows;

    RealmResults(MemoryStore.Table table, List<E> rows) {
        this.table = table;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E last() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        table.checkWrite();
        boolean deleted = false;
        for (E row : rows) {
            if (row.table != null) {
                row.deleteFromRealm();
                deleted = true;
            }
        }
        rows.clear();
        return deleted;
    }
}
