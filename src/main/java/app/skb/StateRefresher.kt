package app.skb

internal class StateRefresher(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        // Reads the holder's current value at call time, so a replaced repository is the one
        // flushed.
        owner.repositoryHolder.value.flush()
    }
}
