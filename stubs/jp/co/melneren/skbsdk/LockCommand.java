/* The smart-key-box SDK's door commands (KeyController.sendCommand), written from its callers; label is the name the log shows. */
package jp.co.melneren.skbsdk;

public enum LockCommand {
    LOCK("LOCK"),
    UNLOCK("UNLOCK");

    public final String label;

    LockCommand(String label) {
        this.label = label;
    }
}
