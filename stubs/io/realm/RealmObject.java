/* Stand-in for Realm's RealmObject (see Realm.java): the base of the classes a Realm keeps. */
package io.realm;

/**
 * Lacks RealmObject's methods, such as isValid and deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
