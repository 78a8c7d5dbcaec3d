/* Stand-in for Realm's RealmResults (see Realm.java): the objects a query found. */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    RealmResults() {
    }

    /** Deletes the found objects from their Realm (realm is set by the query that found them). */
    Realm realm;
    Class<?> clazz;

    /**
     * Runs outside a write transaction, where Realm throws.
     */
    public boolean deleteAllFromRealm() {
        if (realm == null) return false;
        realm.table(clazz).removeIf(this::contains);
        clear();
        return true;
    }
}
