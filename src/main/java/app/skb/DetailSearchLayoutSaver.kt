package app.skb

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout

internal suspend fun detailSearchLayoutSaver(viewModel: DetailSearchViewModel) {
    // A failed load leaves the current detailSearch and the stored layout unchanged.
    runCatching { viewModel.repository.api.loadEraNames() }
        .onSuccess {
            viewModel.detailSearch = it
            // Stores the same object as JSON in preferences.
            viewModel.appPreferences.detailSearchLayout =
                viewModel.moshi.adapter(DetailSearchLayout::class.java).toJson(viewModel.detailSearch)
        }
        .onFailure { Logger.logException() }
}
