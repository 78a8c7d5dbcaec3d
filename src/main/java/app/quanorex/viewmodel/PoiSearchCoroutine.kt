/*
 * Runs a POI search for the input and posts the results as PlaceInfoItem values on loadingLive. If
 * the search throws, an ApiError is posted on resultLive, but only while the coroutine is still
 * active.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.model.data.PlaceInfo
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber

suspend fun CoroutineScope.poiSearchCoroutine(viewModel: CarDetailViewModel, input: String) {
    val result = runCatching {
        // 全角・半角の記号 -- ()（）-[]＠@'・･～〜ﾞー―／＊%&|#+!｢｣, ※ Regexのescape要
        val pattern = Pattern.compile("""[()（）\-\[\]＠@'・･～〜ﾞー―／＊%&|#+!｢｣,]""")
        val removed = pattern.matcher(input).replaceAll("")

        // 記号を除くと空になる入力では検索しない
        if (removed.length <= 0) {
            // Because runCatching is inline, this return leaves the whole function, so input made
            // only of the listed symbols posts nothing at all.
            return
        }

        // The unstripped input is sent; the stripped text only decides whether to search.
        viewModel.reservationService.searchPoisSequential(input)
    }

    when (val exc = result.exceptionOrNull()) {
        null -> {
            // Success route
            val response = result.getOrThrow()
            val places = mutableListOf<PlaceInfo.PlaceInfoItem>()
            response.list.forEach { placeInfo ->
                places.add(
                    PlaceInfo.PlaceInfoItem(
                        placeInfo.text,
                        placeInfo.address,
                        placeInfo.point.latitude,
                        placeInfo.point.longitude
                    )
                )
            }
            viewModel.loadingLive.value = places
        }

        else -> {
            // Failure route
            Timber.e(exc)
            // runCatching also catches cancellation, so the error is posted only while the scope
            // is still active.
            if (isActive) {
                viewModel.resultLive.value = ErrorType.ApiError(exc)
            }
        }
    }
}
