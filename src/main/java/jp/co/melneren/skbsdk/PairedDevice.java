/*
 * Realm-persisted record of a paired device, holding its name, address, IV and key bytes and an
 * RSSI value, exposed through plain getters and setters.
 */
package jp.co.melneren.skbsdk;

import io.realm.RealmObject;

public class PairedDevice extends RealmObject {

    public String name;
    public String address;
    public byte[] iv;
    public byte[] key;
    public int rssi;

    /**
     * When Realm creates this class as a managed proxy, the constructor binds the proxy to its
     * object context; plain instances skip this step.
     */
    public PairedDevice() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public byte[] getKey() { return key; }

    public String getAddress() { return address; }

    public byte[] getIv() { return iv; }

    public int getRssi() { return rssi; }

    public String getName() { return name; }

    public void setKey(byte[] k) { this.key = k; }

    public void setAddress(String addr) { this.address = addr; }

    public void setIv(byte[] v) { this.iv = v; }

    public void setRssi(int r) { this.rssi = r; }

    public void setName(String n) { this.name = n; }
}
