/*
 * Models a JSON search-layout response that Moshi parses into nested data classes, with one
 * section for quanorex and one for rentacar. The quanorex section nests three option groups, and
 * each group holds a list of items. Only the check flags are var, so selection state can change on
 * the parsed objects while every other field stays fixed.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter throws a JsonDataException when any non-null field here lacks a
 * default and its key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class DetailSearchLayout(
    val quanorex: QuanoRexSearchInfo,
    val rentacar: CarRentalSearchInfo,
) {
    @JsonClass(generateAdapter = true)
    data class QuanoRexSearchInfo(
        val title: String,
        var check: Boolean,
        val easySearch: EasySearchInfo,
        val capacity: CapacitySearchInfo,
        val businessOperator: BusinessOperatorSearchInfo,
    ) {
        @JsonClass(generateAdapter = true)
        data class EasySearchInfo(
            val title: String,
            val icon: String,
            val column: Int,
            val items: List<EasySearchItem>,
        ) {
            @JsonClass(generateAdapter = true)
            data class EasySearchItem(
                val no: Int,
                val title: String,
                val subtitle: String,
                val tag: Int,
                var check: Boolean,
            )
        }

        @JsonClass(generateAdapter = true)
        data class CapacitySearchInfo(
            val title: String,
            val icon: String,
            val open: Boolean,
            val column: Int,
            val numberOfSelectable: Int,
            val items: List<CapacitySearchItem>,
        ) {
            @JsonClass(generateAdapter = true)
            data class CapacitySearchItem(
                val num: Int,
                var check: Boolean,
            )
        }

        @JsonClass(generateAdapter = true)
        data class BusinessOperatorSearchInfo(
            val title: String,
            val icon: String,
            val open: Boolean,
            val column: Int,
            val items: List<BusinessOperatorSearchItem>,
        ) {
            @JsonClass(generateAdapter = true)
            data class BusinessOperatorSearchItem(
                val no: Int,
                val name: String,
                val code: List<String>,
                val icon: String,
                var check: Boolean,
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class CarRentalSearchInfo(
        val title: String,
        var check: Boolean,
    )
}
