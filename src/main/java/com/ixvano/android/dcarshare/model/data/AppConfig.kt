/*
 * Holds the app's configuration as immutable Kotlin data: a base URL plus nested groups for
 * relative paths, server basic-auth credentials, a point URL, account-auth URIs with a domain
 * list, and ZDCMapConfig's domain and key pair. Each type is marked for Moshi JSON adapter
 * generation.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonClass

/**
 * None of these six properties has a default value, so a JSON object must supply all six, as
 * AppConfigJsonAdapter enforces when reading.
 */
@JsonClass(generateAdapter = true)
data class AppConfig(
    val baseUrl: String,
    val relativePath: RelativePath,
    val basicAuth: DCSServerBasicAuth,
    val dMarketUrl: DMarketUrl,
    val dAccountAuth: DAccountAuth,
    val zdcmapConfig: ZDCMapConfig,
) {
    @JsonClass(generateAdapter = true)
    data class RelativePath(
        val whitelist: String,
        val campaignHomeBanner: String,
    )

    /**
     * skip is the only property in these types with a default, so it is the only one that may be
     * left out when this type is constructed in Kotlin.
     */
    @JsonClass(generateAdapter = true)
    data class DCSServerBasicAuth(
        val id: String,
        val password: String,
        val skip: Boolean = false,
    )

    @JsonClass(generateAdapter = true)
    data class DMarketUrl(
        val point: String,
    )

    @JsonClass(generateAdapter = true)
    data class DAccountAuth(
        val redirectUri: String,
        val authLevelUri: String,
        val authenticationUri: String,
        val getRPCookieValueUri: String,
        val redirectRefreshUri: String,
        val domainList: List<String>,
    )

    @JsonClass(generateAdapter = true)
    data class ZDCMapConfig(
        val domain: String,
        val consumerKey: String,
        val consumerSecret: String,
    )
}
