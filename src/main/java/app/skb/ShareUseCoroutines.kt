package app.skb

/*
 * The share use end and start flows that startupCoroutine runs one after the other. No file of
 * the first commit holds them, so their bodies are not written yet.
 */

internal suspend fun shareUseEndCoroutine(viewModel: SkbKeySessionManager): Unit =
    TODO("the share use end flow is not in the build yet")

internal suspend fun shareUseStartCoroutine(viewModel: SkbKeySessionManager): Unit =
    TODO("the share use start flow is not in the build yet")
