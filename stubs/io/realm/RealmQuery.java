/* Stand-in for Realm's RealmQuery (see Realm.java): filters the kept objects of one class. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // An unknown field name throws only when findAll runs this condition, where Realm throws
        // as soon as equalTo is called.
        conditions.add(object -> Objects.equals(read(object, fieldName), value));
        return this;
    }

    /**
     * Gives a snapshot list, so objects added later never appear in it, unlike Realm's live
     * results.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        results.realm = realm;
        results.clazz = clazz;
        for (Object object : realm.table(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(object))) results.add(clazz.cast(object));
        }
        if (sortField != null) {
            results.sort((a, b) -> ((Comparable) read(a, sortField)).compareTo(read(b, sortField)));
        }
        return results;
    }

    /** The largest value of a number field, or null with no objects. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) read(object, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }

    public RealmQuery<E> sort(String fieldName) {
        sortField = fieldName;
        return this;
    }

    private String sortField;

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
