/*
 * Reads the oldest queued entry without removing it and splits it into a PendingPair. It locks
 * both this store and the deque, so the peek cannot interleave with other code that locks the same
 * deque.
 */
package app.session;

import android.text.TextUtils;

import app.storage.LazyViewStub;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class PendingPairStore {
    public static WeakReference instance = null;
    public LazyViewStub queue;

    public final synchronized PendingPair peekPair() {
        LazyViewStub viewStub = this.queue;
        String head;
        synchronized ((ArrayDeque) viewStub.pairs) {
            head = (String) ((ArrayDeque) viewStub.pairs).peek();
        }
        // Stored entries have the form "first!second"
        PendingPair pair = null;
        if (!TextUtils.isEmpty(head)) {
            String[] parts = head.split("!", -1);
            // split with limit -1 keeps trailing empty parts, so "a!" gives a pair with an empty
            // second value, while "a!b!c" gives three parts and the method returns null.
            if (parts.length == 2) {
                pair = new PendingPair(parts[0], parts[1]);
            }
        }
        return pair;
    }
}
