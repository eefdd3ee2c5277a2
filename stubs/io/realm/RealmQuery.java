// Stand-in for Realm Java's io.realm.RealmQuery (Realm's native core cannot load on a JVM): filters
// the stored objects of one class by their field values (conditions joined by AND; or() starts an
// alternative), sorts and aggregates them.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        InMemoryStore.field(clazz, field.split("\\.")[0]);
        alternatives.get(alternatives.size() - 1).add(o -> test.test(InMemoryStore.valueAt(o, field)));
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }

    private static String fold(String s, Case casing) {
        return s == null || casing == Case.SENSITIVE ? s : s.toLowerCase(Locale.ROOT);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return equalTo(fieldName, value, Case.SENSITIVE); }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> Objects.equals(fold((String) v, casing), fold(value, casing)));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) { return add(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return add(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Short value) { return add(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Byte value) { return add(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Double value) { return add(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Float value) { return add(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return add(fieldName, v -> Objects.equals(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Date value) { return add(fieldName, v -> Objects.equals(v, value)); }

    public RealmQuery<E> notEqualTo(String fieldName, String value) { return add(fieldName, v -> !Objects.equals(v, value)); }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return add(fieldName, v -> !same(v, value)); }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) { return add(fieldName, v -> !same(v, value)); }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) { return add(fieldName, v -> !Objects.equals(v, value)); }

    public RealmQuery<E> in(String fieldName, String[] values) { return add(fieldName, v -> Arrays.asList(values).contains(v)); }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> isNull(String fieldName) { return add(fieldName, Objects::isNull); }

    public RealmQuery<E> isNotNull(String fieldName) { return add(fieldName, Objects::nonNull); }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, v -> v == null || (v instanceof String && ((String) v).isEmpty()) || (v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> v != null && !(v instanceof String && ((String) v).isEmpty()) && !(v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> contains(String fieldName, String value) { return contains(fieldName, value, Case.SENSITIVE); }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) { return beginsWith(fieldName, value, Case.SENSITIVE); }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).endsWith(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) { return add(fieldName, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> greaterThan(String fieldName, double value) { return add(fieldName, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> greaterThan(String fieldName, Date value) { return add(fieldName, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) { return add(fieldName, v -> v != null && compare(v, value) >= 0); }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) { return add(fieldName, v -> v != null && compare(v, value) >= 0); }

    public RealmQuery<E> lessThan(String fieldName, long value) { return add(fieldName, v -> v != null && compare(v, value) < 0); }

    public RealmQuery<E> lessThan(String fieldName, double value) { return add(fieldName, v -> v != null && compare(v, value) < 0); }

    public RealmQuery<E> lessThan(String fieldName, Date value) { return add(fieldName, v -> v != null && compare(v, value) < 0); }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) { return add(fieldName, v -> v != null && compare(v, value) <= 0); }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) { return add(fieldName, v -> v != null && compare(v, value) <= 0); }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return add(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> and() { return this; }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) { return sort(fieldName, Sort.ASCENDING); }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) sort(fieldNames[i], sortOrders[i]);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        realm.checkOpen();
        List<E> candidates = source != null ? new ArrayList<>(source) : (List<E>) realm.store.snapshot(clazz);
        List<E> result = new ArrayList<>();
        for (E o : candidates) {
            for (List<Predicate<Object>> all : alternatives) {
                if (all.stream().allMatch(p -> p.test(o))) {
                    result.add(o);
                    break;
                }
            }
        }
        Comparator<E> order = null;
        for (int i = 0; i < sortFields.size(); i++) {
            String f = sortFields.get(i);
            Comparator<E> c = Comparator.comparing(o -> (Comparable<Object>) InMemoryStore.valueAt(o, f),
                    Comparator.nullsFirst((a, b) -> compare(a, b)));
            if (sortOrders.get(i) == Sort.DESCENDING) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) result.sort(order);
        if (limit > 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, run());
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> result = run();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return run().size();
    }

    public Number max(String fieldName) {
        Number max = null;
        for (Number n : numbers(fieldName)) if (max == null || compare(n, max) > 0) max = n;
        return widen(max);
    }

    public Number min(String fieldName) {
        Number min = null;
        for (Number n : numbers(fieldName)) if (min == null || compare(n, min) < 0) min = n;
        return widen(min);
    }

    public Number sum(String fieldName) {
        double sum = 0;
        boolean floating = false;
        for (Number n : numbers(fieldName)) {
            sum += n.doubleValue();
            floating |= n instanceof Double || n instanceof Float;
        }
        return floating ? (Number) sum : (Number) (long) sum;
    }

    public double average(String fieldName) {
        List<Number> numbers = numbers(fieldName);
        return numbers.isEmpty() ? 0 : sum(fieldName).doubleValue() / numbers.size();
    }

    private List<Number> numbers(String fieldName) {
        InMemoryStore.field(clazz, fieldName.split("\\.")[0]);
        List<Number> numbers = new ArrayList<>();
        for (E o : run()) {
            Object v = InMemoryStore.valueAt(o, fieldName);
            if (v instanceof Number) numbers.add((Number) v);
        }
        return numbers;
    }

    private static Number widen(Number n) {
        if (n == null) return null;
        return n instanceof Double || n instanceof Float ? (Number) n.doubleValue() : (Number) n.longValue();
    }
}
