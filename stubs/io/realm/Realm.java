/*
 * Stand-in for the Realm database (io.realm), whose native engine ships for Android ABIs only and
 * does not load on the JVM. Not the real library: it keeps the objects of each configuration in
 * memory, for the life of the process, under the app's files folder as a Realm file is (a new
 * install, such as each Robolectric test, starts empty), with the members the app calls.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** A unit of work run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    List<Object> table(Class<?> clazz) {
        checkOpen();
        synchronized (stores) {
            String file = new File(applicationContext.getFilesDir(), configuration.getRealmFileName()).getPath();
            return stores.computeIfAbsent(file, name -> new HashMap<>())
                    .computeIfAbsent(clazz, c -> new ArrayList<>());
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Changes made before a Transaction throws stay stored here, unlike Realm, which cancels the
     * transaction and rolls those changes back before rethrowing.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (stores) {
            transaction.execute(this);
        }
    }

    /**
     * Adds the object even outside a write transaction, unlike Realm, which throws
     * IllegalStateException there.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** A detached copy: changing it changes nothing stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        try {
            // Copies field values one level deep, so a linked object or list is still shared with
            // the stored one, and it accepts an object no Realm holds, which Realm refuses with
            // IllegalArgumentException.
            Class<?> clazz = object.getClass();
            E copy = (E) clazz.getDeclaredConstructor().newInstance();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }
}
