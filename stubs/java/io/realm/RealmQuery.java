// Stand-in for Realm's io.realm API (in-memory, for the JVM): conditions on stored fields,
// evaluated over the table's rows when a find method runs. Conditions are joined by AND; or()
// starts an alternative, and AND binds tighter than OR within a group.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean matches(RealmObject row);
    }

    private static final Class<?>[] STRING = {String.class};
    private static final Class<?>[] BOOLEAN = {boolean.class, Boolean.class};
    private static final Class<?>[] INTEGRAL = {int.class, long.class, short.class, byte.class,
            Integer.class, Long.class, Short.class, Byte.class};

    private final MemoryStore.Table table;
    // Each group is a list of alternatives; each alternative is a list of conditions.
    private final Deque<List<List<Condition>>> groups = new ArrayDeque<>();

    RealmQuery(MemoryStore.Table table) {
        this.table = table;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(final String fieldName, final String value, final Case casing) {
        expect(fieldName, STRING);
        return add(new Condition() {
            @Override
            public boolean matches(RealmObject row) {
                String v = (String) table.value(row, fieldName);
                if (v == null || value == null) {
                    return v == value;
                }
                // equalsIgnoreCase folds case for any Unicode letter, while Realm's
                // case-insensitive match covers only Latin letters.
                return casing == Case.INSENSITIVE ? v.equalsIgnoreCase(value) : v.equals(value);
            }
        });
    }

    public RealmQuery<E> equalTo(final String fieldName, final Integer value) {
        expect(fieldName, INTEGRAL);
        return add(new Condition() {
            @Override
            public boolean matches(RealmObject row) {
                Number v = (Number) table.value(row, fieldName);
                if (v == null || value == null) {
                    return v == value;
                }
                return v.longValue() == value;
            }
        });
    }

    public RealmQuery<E> equalTo(final String fieldName, final Boolean value) {
        expect(fieldName, BOOLEAN);
        return add(new Condition() {
            @Override
            public boolean matches(RealmObject row) {
                Object v = table.value(row, fieldName);
                return v == null ? value == null : v.equals(value);
            }
        });
    }

    public RealmQuery<E> contains(final String fieldName, final String value) {
        expect(fieldName, STRING);
        return add(new Condition() {
            @Override
            public boolean matches(RealmObject row) {
                String v = (String) table.value(row, fieldName);
                return v != null && value != null && v.contains(value);
            }
        });
    }

    public RealmQuery<E> between(final String fieldName, final long from, final long to) {
        expect(fieldName, INTEGRAL);
        return add(new Condition() {
            @Override
            public boolean matches(RealmObject row) {
                Number v = (Number) table.value(row, fieldName);
                return v != null && v.longValue() >= from && v.longValue() <= to;
            }
        });
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        final List<List<Condition>> group = groups.pop();
        return add(new Condition() {
            @Override
            public boolean matches(RealmObject row) {
                return anyMatches(group, row);
            }
        });
    }

    public RealmResults<E> findAll() {
        // The list is fixed when the query runs, while Realm's results are live and show later
        // writes.
        return new RealmResults<>(table, matching());
    }

    public E findFirst() {
        List<E> rows = matching();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sorted(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sorted(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private RealmResults<E> sorted(final String[] fieldNames, final Sort[] orders) {
        for (String name : fieldNames) {
            table.fieldType(name);
        }
        List<E> rows = matching();
        // Stable sort: rows that compare equal keep their stored order. Nulls come first ascending.
        Collections.sort(rows, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                for (int i = 0; i < fieldNames.length; i++) {
                    int c = compareValues(table.value(a, fieldNames[i]), table.value(b, fieldNames[i]));
                    if (c != 0) {
                        return orders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            }
        });
        return new RealmResults<>(table, rows);
    }

    @SuppressWarnings("unchecked")
    private List<E> matching() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("beginGroup() without a matching endGroup()");
        }
        List<List<Condition>> top = groups.peek();
        List<E> result = new ArrayList<>();
        for (RealmObject row : table.snapshot()) {
            if (anyMatches(top, row)) {
                result.add((E) row);
            }
        }
        return result;
    }

    private static boolean anyMatches(List<List<Condition>> group, RealmObject row) {
        for (List<Condition> alternative : group) {
            boolean all = true;
            for (Condition c : alternative) {
                if (!c.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number && !(a instanceof Float || a instanceof Double)) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot sort on a field of type " + a.getClass().getSimpleName());
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private void expect(String fieldName, Class<?>[] types) {
        Class<?> type = table.fieldType(fieldName);
        if (type == null) {
            return;
        }
        for (Class<?> t : types) {
            if (t == type) {
                return;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch, the field is " + type.getSimpleName());
    }

    private static List<List<Condition>> newGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<Condition>());
        return group;
    }
}
