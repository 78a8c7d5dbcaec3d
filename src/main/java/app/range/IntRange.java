/*
 * Closed integer range from a to b, both inclusive, with fields inherited from a_2; any range
 * whose a is greater than b counts as empty.
 */
package app.range;

import app.range.a_2;

public final class IntRange extends a_2 {
    /**
     * Start 1 and end 0 give a > b, so EMPTY is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object value) {
        if (value instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 1..0 equals 5..3; otherwise
            // both a and b must match.
            if (!isEmpty() || !((IntRange) value).isEmpty()) {
                if (a != ((IntRange) value).a)
                    return false;
                if (b != ((IntRange) value).b)
                    return false;
            }
            return true;
        }
        return false;
    }

    public final boolean contains(int element) {
        return a <= element && element <= b;
    }

    @Override
    public final int hashCode()
    {
        // Every empty range hashes to -1 to agree with equals; 2..5 hashes to 5 + 2*31 = 67.
        return isEmpty() ? -1 : (b + (a * 31));
    }

    @Override
    public final boolean isEmpty()
    {
        return a > b;
    }

    @Override
    public final String toString()
    {
        return a + ".." + b;
    }

    public IntRange(int start, int endInclusive, int step)
    {
        super(start, endInclusive, step);
    }
}
