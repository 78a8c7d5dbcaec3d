/*
 * Describes the remote app configuration JSON as immutable data classes, each with a
 * Moshi-generated adapter, so parsing the root object fills the whole nested tree. The root groups
 * settings for version requirements, privacy policy, search, SKB, store review, support contact,
 * return and lecture modals, and business operators. Nested classes only mirror nested JSON
 * objects and hold no logic.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Non-null properties without defaults must be present in the JSON, or the generated adapter fails
 * the whole parse. The list fields and clearImageCache default to null, so the config still parses
 * when they are absent.
 */
@JsonClass(generateAdapter = true)
data class RemoteAppConfig(
    val requiredVersion: RequiredVersion,
    val applicationPrivacyPolicy: ApplicationPrivacyPolicy,
    val search: Search,
    val skb: SKB,
    val storeReview: StoreReview?,
    val supportPhoneNumber: SupportPhoneNumber,
    val returnConfirmationModals: List<ReturnConfirmationModal>? = null,
    val lectureModals: List<LectureModal>? = null,
    val businessOperators: List<BusinessOperator>? = null,
    val clearImageCache: String? = null,
) {
    @JsonClass(generateAdapter = true)
    data class RequiredVersion(
        val android: String
    )

    @JsonClass(generateAdapter = true)
    data class ApplicationPrivacyPolicy(
        val android: String
    )

    @JsonClass(generateAdapter = true)
    data class Search(
        val defaultIntervalMinutes: Int,
        val nearby: Nearby
    ) {
        /**
         * range is kept as a raw string while the radius and count are integers; no units or
         * parsing are applied here.
         */
        @JsonClass(generateAdapter = true)
        data class Nearby(
            val range: String,
            val displayCircleRadius: Int,
            val count: Int,
            val defaultAvailable: Boolean
        )
    }

    @JsonClass(generateAdapter = true)
    data class SKB(
        val logUpload: Boolean
    )

    /**
     * Both this object and its reservationCount may be null, so readers must handle absence at two
     * levels.
     */
    @JsonClass(generateAdapter = true)
    data class StoreReview(
        val reservationCount: Int?
    )

    @JsonClass(generateAdapter = true)
    data class SupportPhoneNumber(
        val businessPersonSupportCenter: String
    )

    /**
     * Holds content for the stages before and after a return for one business person code. Only
     * the confirmation stage has a title and confirm text.
     */
    @JsonClass(generateAdapter = true)
    data class ReturnConfirmationModal(
        val businessPersonCode: String,
        val beforeReturn: Confirmation,
        val afterReturn: Completion,
    ) {
        @JsonClass(generateAdapter = true)
        data class Confirmation(
            val title: String,
            val confirm: String,
            val contentImages: List<String>
        )

        @JsonClass(generateAdapter = true)
        data class Completion(
            val contentImages: List<String>
        )
    }

    @JsonClass(generateAdapter = true)
    data class LectureModal(
        val id: String,
        val analytics: String,
        val analyticsSuffix: String? = null,
        val pages: List<PageInfo>,
    ) {
        /**
         * Implements Serializable so a page can go through Java serialization, and all its
         * properties are strings. Only image is required.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            val title: String? = null,
            val image: String,
            val url: String? = null
        ): Serializable
    }

    @JsonClass(generateAdapter = true)
    data class BusinessOperator(
        val code: String,
        val name: String,
        val image: String,
    )
}
