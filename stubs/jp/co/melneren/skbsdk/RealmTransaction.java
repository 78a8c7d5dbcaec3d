/*
 * The smart-key-box SDK's store and delete transactions, written from their callers
 * (SkbLinkManager.removeDevice, RealmTokenStore.deleteToken and deleteAll, the app's
 * GenerateTokenCoroutine; no file holds them): kind 1 stores a new token record of the key (its
 * token and its user id, which SmartKeyEventHandler's update looks a record up by), kind 3
 * deletes the token record of the key, kind 2 the paired device of that name, kind 0 the logs
 * waiting for upload; with no key, kind 9 deletes every token record, 10 every paired device, 11
 * every log.
 */
package jp.co.melneren.skbsdk;

import io.realm.Realm;

public final class RealmTransaction implements Realm.Transaction {

    public final String key;
    public final int kind;

    public RealmTransaction(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case 1: {
                TokenRecord record = realm.createObject(TokenRecord.class);
                record.setToken(key);
                record.setUserId(key);
                break;
            }
            case 3: realm.where(TokenRecord.class).equalTo("token", key).findAll().deleteAllFromRealm(); break;
            case 2: realm.where(PairedDevice.class).equalTo("name", key).findAll().deleteAllFromRealm(); break;
            case 0: realm.where(UploadLog.class).findAll().deleteAllFromRealm(); break;
            case 9: realm.where(TokenRecord.class).findAll().deleteAllFromRealm(); break;
            case 10: realm.where(PairedDevice.class).findAll().deleteAllFromRealm(); break;
            default: realm.where(UploadLog.class).findAll().deleteAllFromRealm(); break;
        }
    }
}
