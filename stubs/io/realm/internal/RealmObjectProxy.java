/* Stand-in for Realm's RealmObjectProxy (see ../Realm.java): the proxy class Realm's annotation processor writes for each model; the stand-in keeps plain objects, so none is ever one. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
