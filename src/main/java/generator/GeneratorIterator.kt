package generator

/**
 * Iterator over the values produced by a generator sequence.
 */
class GeneratorIterator(private val generator: ErrorPageState) : Iterator<Any?> {
    /**
     * Value computed last; `null` once the generator has no more values.
     */
    private var nextValue: Any? = null

    /**
     * State of the iteration.
     *
     *  * `-2` = the generator hasn't been called yet.
     *  * `-1` = the value in [nextValue] was returned by [next]; the following one is still to be computed.
     *  * `0` = no more values.
     *  * `1` = a value is on hold in [nextValue].
     */
    private var state = -2

    /**
     * Computes one value ahead so that hasNext can answer without a later next recomputing it; the
     * state then shows whether a value is on hold.
     */
    fun computeNext() {
        val s = state
        // The first call uses initial(); later calls feed the previous value into next(), so a
        // null previous value cannot reach here because state 0 stops further calls.
        nextValue = if (s == -2) generator.initial() else generator.next(nextValue!!)

        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // Only states -2 and -1 need a new value; 0 and 1 are already settled, so repeated hasNext
        // calls never advance the generator.
        if (state < 0)
            computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = nextValue ?: throw NullPointerException("null cannot be cast to non-null type T of kotlin.sequences.GeneratorSequence")
        // Marks the held value as consumed so the following hasNext or next computes the
        // successor.
        state = -1
        return result
    }
}
