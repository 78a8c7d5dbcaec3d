/*
 * Keeps values in a private map keyed by string, which clear empties.
 */
package manager

/**
 * Screen state kept across MainActivity's pauses; every resume that runs the resume flow clears it.
 */
class ViewStateHolder {

    private val states = mutableMapOf<String, Any?>()

    fun clear() {
        states.clear()
    }
}
