/*
 * Stand-in for com.felicanetworks.mfc.Block of the Mobile FeliCa Client SDK (see Felica.java): one
 * block to read, by number.
 */
package com.felicanetworks.mfc;

public class Block {
    private final int blockNumber;

    public Block(int blockNumber) {
        this.blockNumber = blockNumber;
    }

    public int getBlockNumber() {
        return blockNumber;
    }
}
