package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean bool = false;
        // Range is non-empty when first lies on the step's side of last; otherwise the iterator
        // starts done.
        if ((step > 0) ? (first <= last) : (first >= last)) {
            bool = true;
        }
        this.notDone= bool;
        // When empty, next is set to end so nextInt() goes straight to the done check and throws.
        this.next   = (!bool ? this.end : first);
    }

    // returns the current value and advances by the step
    @Override
    public final int nextInt() {
        int value = this.next;
        // The last value is returned without adding step, so next never steps past end and cannot
        // overflow there.
        if (value == this.end) {
            if (this.notDone)
                this.notDone = false;
            else
                throw new NoSuchElementException();
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.notDone;
    }

    public boolean notDone;
    public int next;
    public final int step;
    public final int end;
}
