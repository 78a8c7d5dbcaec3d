/* Stand-in for Realm's RealmModel (see Realm.java): marks a class whose objects a Realm keeps. */
package io.realm;

public interface RealmModel {
}
