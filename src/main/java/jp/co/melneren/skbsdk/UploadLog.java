package jp.co.melneren.skbsdk;

import io.realm.G_2;

/**
 * A stored log entry that waits for upload; uploadLogs sends it only when both the id and the data
 * are non-null.
 */
public class UploadLog extends G_2 {

    public int sequence;
    public String logId;
    public byte[] logData;

    /**
     * When this is a Realm proxy, b() runs on it during construction.
     */
    public UploadLog() {
        if (this instanceof io.realm.internal.x_2) {
            ((io.realm.internal.x_2) this).b();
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
