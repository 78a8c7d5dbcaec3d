package app.work

import androidx.work.CoroutineWorker
import app.work.k

/**
 * 結果を [resultFuture] に設定する
 *
 * 結果の取得は未実装のため、設定の前に例外となる
 *
 * @param [resultFuture] 結果の設定先
 *
 * @param [worker] 操作対象
 */
private suspend fun workerStartCoroutine (
	resultFuture: k,
	worker: CoroutineWorker
) {
	// The throw comes first, so the call below is reached only if this line changes.
	val result: Any = throw IllegalStateException("Not implemented")
	resultFuture.a.j(result)
}
