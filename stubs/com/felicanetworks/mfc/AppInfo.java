/*
 * Stand-in for com.felicanetworks.mfc.AppInfo of the Mobile FeliCa Client SDK (see Felica.java):
 * the application that holds the chip.
 */
package com.felicanetworks.mfc;

public class AppInfo {
    private final int pid;

    public AppInfo(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }
}
