package com.ixvano.android.dcarshare.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import push.registration.RegisterTerminalIdCoroutine

/**
 * FCMトークン配信処理
 */
class PushRegistrationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * {@inheritDoc}
     */
    override suspend fun doWork(): Result {
        // 登録処理はI/Oスレッドで行う
        return withContext(Dispatchers.IO) {
            // The received token is not passed here; RegisterTerminalIdCoroutine reads it from
            // the worker's input data.
            // Success is returned whenever the call does not throw.
            RegisterTerminalIdCoroutine(this@PushRegistrationWorker).run()
            Result.success()
        }
    }
}
