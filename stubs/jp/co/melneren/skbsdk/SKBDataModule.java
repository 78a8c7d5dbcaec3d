/* The smart-key-box SDK's Realm module (its stored classes), written from RealmTokenStore, which names it. */
package jp.co.melneren.skbsdk;

import io.realm.annotations.RealmModule;

@RealmModule
public final class SKBDataModule {
}
