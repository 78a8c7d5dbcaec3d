/*
 * Stand-in for com.felicanetworks.mfc.BlockList of the Mobile FeliCa Client SDK (see Felica.java):
 * the blocks one read asks for, in order.
 */
package com.felicanetworks.mfc;

import java.util.ArrayList;
import java.util.List;

public class BlockList {
    private final List<Block> blocks = new ArrayList<>();

    public void add(Block block) {
        blocks.add(block);
    }

    public int size() {
        return blocks.size();
    }

    public Block get(int index) {
        return blocks.get(index);
    }
}
