/*
 * Stand-in for com.felicanetworks.mfc.RandomData of the Mobile FeliCa Client SDK (see Felica.java):
 * the bytes of a random-access block.
 */
package com.felicanetworks.mfc;

public class RandomData extends Data {
    private final byte[] bytes;

    public RandomData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
