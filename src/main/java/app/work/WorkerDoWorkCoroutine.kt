/*
 * Runs the worker's doWork once; its result goes to f.j, any Throwable to f.k.
 */
package app.work

import androidx.work.CoroutineWorker

/**
 * [CoroutineWorker.doWork] を実行し、その結果または例外を設定する
 *
 * @param [worker] 操作対象
 */
private suspend fun workerDoWorkCoroutine (
	worker: CoroutineWorker
) {
	try {
		val out = worker.doWork()
		worker.f.j(out)
	} catch (t: Throwable) {
		worker.f.k(t)
	}
}
