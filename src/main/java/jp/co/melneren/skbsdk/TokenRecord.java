/*
 * Realm model for one stored key token: vehicle and user ids, token string, serial, expiry and
 * three key byte arrays, each exposed through a plain getter and setter. RealmTokenStore matches
 * records by the token field and copies them out of Realm before returning them.
 */
package jp.co.melneren.skbsdk;

import io.realm.RealmObject;

public class TokenRecord extends RealmObject {

    public String vehicleId;

    public byte[] authKey;

    public byte[] sessionKey;

    public byte[] sharedKey;

    public String userId;

    /**
     * Lookup field for findToken; nothing here keeps it unique, and findFirst returns only one
     * match.
     */
    public String token;

    public String serial;

    public long expiry;

    //constructor
    public TokenRecord() {
        // Realm subclasses model classes with proxy types; for such a proxy this injects the
        // object context at construction, while plain instances skip it.
        if (this instanceof io.realm.internal.RealmObjectProxy) ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
    }

    public byte[] getSessionKey() {
        return this.sessionKey;
    }

    public byte[] getAuthKey() {
        return this.authKey;
    }

    public String getToken() {
        return this.token;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public byte[] getSharedKey() {
        return this.sharedKey;
    }

    public long getExpiry() {
        return this.expiry;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setSessionKey(byte[] value) {
        this.sessionKey = value;
    }

    public void setAuthKey(byte[] value) {
        this.authKey = value;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public void setVehicleId(String value) {
        this.vehicleId = value;
    }

    public void setSharedKey(byte[] value) {
        this.sharedKey = value;
    }

    public void setExpiry(long value) {
        this.expiry = value;
    }

    public void setSerial(String value) {
        this.serial = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

}
