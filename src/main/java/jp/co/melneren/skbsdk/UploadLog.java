/*
 * Realm-persisted entry in the upload queue. SkbLinkManager.uploadLogs reads the entries sorted by
 * sequence, takes the lowest, and sends it only when both logId and logData are non-null.
 */
package jp.co.melneren.skbsdk;

import io.realm.RealmObject;

public class UploadLog extends RealmObject {

    public int sequence;
    public String logId;
    public byte[] logData;

    public UploadLog() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLogId() {
        return logId;
    }

    public int getSequence() {
        return sequence;
    }

    public byte[] getLogData() {
        return logData;
    }

    public void setLogId(String id) {
        this.logId = id;
    }

    public void setSequence(int v) {
        this.sequence = v;
    }

    public void setLogData(byte[] data) {
        this.logData = data;
    }
}
