package app.quanorex.viewmodel

import X2.B_2
import ia.n_2

/**
 * メッセージ一覧を取得し、件数の有無を反映する
 *
 * ステータスが403の場合はfalseとする
 *
 * @param [viewModel] 操作対象
 */
private suspend fun messageListFetchCoroutine (
	viewModel: StationViewModel
) {

	val result = runCatching {

		// The loading flag is set first and cleared again on both the error and the success path.
		viewModel.stationMarkLiveData.value = true

		viewModel.nearbyRepository.value.fetchMessageList()

	}

	result.exceptionOrNull()?.also { error ->

		B_2.m()

		// A 403 can arrive as an exception or as a response status, and both set the flag to
		// false.
		if (error is n_2 && error.a == 403) {
			viewModel.favoriteLiveData.value = false
		}

		viewModel.stationMarkLiveData.value = false

		return
	}

	val messageList = result.getOrThrow()

	if (messageList.status == 403) {
		viewModel.favoriteLiveData.value = false
	} else {
		// Without a fetch result, the flag keeps its previous value.
		messageList.fetchResult?.let { fetchResult ->
			viewModel.favoriteLiveData.value = fetchResult.total > 0
		}
	}

	viewModel.stationMarkLiveData.value = false
}
