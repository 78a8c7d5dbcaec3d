package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout

internal suspend fun detailSearchLayoutSaver(viewModel: DetailSearchViewModel) {
    // A failed load leaves the current detailSearch and the stored layout unchanged.
    runCatching { viewModel.repository.api.getDetailSearchLayout() }
        .onSuccess {
            viewModel.detailSearch = it
            // Stores the same object as JSON in preferences.
            viewModel.appPreferences.detailSearchLayout.setValue(viewModel.appPreferences, AppPreferences.propertyDelegates[10],
                viewModel.moshi.adapter(DetailSearchLayout::class.java).toJson(viewModel.detailSearch))
        }
        .onFailure { Logger.logException() }
}
