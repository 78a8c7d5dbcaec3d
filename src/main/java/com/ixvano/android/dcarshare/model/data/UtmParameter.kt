package com.ixvano.android.dcarshare.model.data

import android.net.Uri

/**
 * UTM (Urchin Tracking Module) 用パラメータ
 *
 * @property source (utm_source パラメータ)
 * @property medium (utm_medium パラメータ)
 * @property campaign (utm_campaign パラメータ)
 * @property term (utm_term パラメータ)
 * @property content (utm_content パラメータ)
 */
data class UtmParameter(
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
    val term: String? = null,
    val content: String? = null
) {
    companion object {
        const val PARAM_SOURCE = "utm_source"
        const val PARAM_MEDIUM = "utm_medium"
        const val PARAM_CAMPAIGN = "utm_campaign"
        const val PARAM_TERM = "utm_term"
        const val PARAM_CONTENT = "utm_content"

        /**
         * Android's getQueryParameter decodes the value and returns null when the key is absent; a
         * key present with an empty value still counts as present.
         */
        fun createFromUri(uri: Uri): UtmParameter? {
            val source = uri.getQueryParameter(PARAM_SOURCE)
            val medium = uri.getQueryParameter(PARAM_MEDIUM)
            val campaign = uri.getQueryParameter(PARAM_CAMPAIGN)
            val content = uri.getQueryParameter(PARAM_CONTENT)
            val term = uri.getQueryParameter(PARAM_TERM)

            // Any single UTM parameter makes a result, and the others stay null; a URI with none
            // of them returns null.
            if (source != null || medium != null || campaign != null || content != null || term != null) {
                // Named arguments are not used here, so term and content must match the
                // constructor order, even though they are read in the opposite order above.
                return UtmParameter(source, medium, campaign, term, content)
            }
            return null
        }
    }
}
