/*
 * Stand-in for com.felicanetworks.mfc.FelicaEventListener of the Mobile FeliCa Client SDK (see
 * Felica.java): told when activateFelica finishes or fails.
 */
package com.felicanetworks.mfc;

public interface FelicaEventListener {
    void errorOccurred(int id, String message, AppInfo otherAppInfo);

    void finished();
}
