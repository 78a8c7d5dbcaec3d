/*
 * Holds back work passed to M according to a flag that onStart sets and onStop clears. While the
 * flag is set, each block goes straight to the delegate's M. Otherwise the block is queued
 * together with its context. onStart drains the queue into the delegate in arrival order, and O is
 * a plain pass-through. M, onStart and onStop synchronize on this instance, so no block can enter
 * the queue while a drain is in progress.
 */
package app.lifecycle;

import I7.h_2;

import M7.i_2;

import W7.j_2;

import androidx.lifecycle.e_2;
import androidx.lifecycle.v_2;

import java.util.ArrayDeque;
import java.util.Iterator;

import m9.y_2;

import n9.d_2;

public final class LifecycleAwareDispatcher extends y_2 implements e_2 {
    public static final int DEFAULT;
    public final d_2 delegate;
    public boolean resumed;
    public final ArrayDeque queue = new ArrayDeque();

    static {
        DEFAULT = 0;
    }

    /**
     * The resumed argument sets the starting state; true sends blocks to the delegate before any
     * onStart.
     */
    public LifecycleAwareDispatcher(d_2 delegate, boolean resumed) {
        this.delegate = delegate;
        this.resumed = resumed;
    }

    @Override // m9.y_2
    public synchronized void M(i_2 context, Runnable block) {
        j_2.e(context, "context");
        j_2.e(block, "block");
        if (this.resumed) {
            this.delegate.M(context, block);
        } else {
            // Held back until the lifecycle reaches the started state
            this.queue.offer(new h_2(context, block));
        }
    }

    @Override // m9.y_2
    public boolean O(i_2 context) {
        j_2.e(context, "context");
        return this.delegate.O(context);
    }

    @Override // androidx.lifecycle.e_2
    public synchronized void onStart(v_2 owner) {
        this.resumed = true;
        if (!this.queue.isEmpty()) {
            Iterator it = this.queue.iterator();
            while (it.hasNext()) {
                h_2 pair = (h_2) it.next();
                i_2 context = (i_2) pair.a;
                Runnable runnable = (Runnable) pair.b;
                // Each entry is removed before it is handed on, so if M throws, that entry is not
                // delivered again and the later entries stay queued for the next onStart.
                it.remove();
                this.delegate.M(context, runnable);
            }
        }
    }

    @Override // androidx.lifecycle.e_2
    public synchronized void onStop(v_2 owner) {
        this.resumed = false;
    }
}
