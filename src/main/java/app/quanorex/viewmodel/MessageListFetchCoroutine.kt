/*
 * Fetches the message list and sets favoriteLiveData to whether it holds any messages, keeping
 * loadingLiveData true meanwhile; a 403, thrown as HttpException or returned as status, sets
 * favoriteLiveData false.
 */
package app.quanorex.viewmodel

import retrofit2.HttpException
import timber.log.Timber

/**
 * メッセージ一覧を取得し、件数の有無を反映する
 *
 * ステータスが403の場合はfalseとする
 *
 * @param [viewModel] 操作対象
 */
suspend fun messageListFetchCoroutine (
	viewModel: StationViewModel
) {

	val result = runCatching {

		viewModel.loadingLiveData.value = true

		viewModel.nearbyRepository.fetchMessageList()

	}

	result.exceptionOrNull()?.also { error ->

		Timber.e(error)

		// Other errors leave favoriteLiveData unchanged.
		if (error is HttpException && error.code() == 403) {
			viewModel.favoriteLiveData.value = false
		}

		viewModel.loadingLiveData.value = false

		// Returning here skips the success handling below.
		return
	}

	val messageList = result.getOrThrow()

	if (messageList.status == 403) {
		viewModel.favoriteLiveData.value = false
	} else {
		// A null fetchResult leaves favoriteLiveData unchanged.
		messageList.fetchResult?.let { fetchResult ->
			viewModel.favoriteLiveData.value = fetchResult.total > 0
		}
	}

	viewModel.loadingLiveData.value = false
}
