/*
 * Stand-in for com.felicanetworks.mfc.Data of the Mobile FeliCa Client SDK (see Felica.java): the
 * content of one block that a read returns.
 */
package com.felicanetworks.mfc;

public abstract class Data {
}
