/*
 * Mutable holder of three int fields that start at zero; neither constructor changes them.
 */
package app.callback;

public final class IntTriple {
    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IntTriple() {
    }

    public IntTriple(int ignored) {
    }
}
