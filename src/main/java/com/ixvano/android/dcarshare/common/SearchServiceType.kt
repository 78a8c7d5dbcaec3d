/*
 * Typed search service codes, each object holding its raw string code.
 */
package com.ixvano.android.dcarshare.common

sealed class SearchServiceType(val rawValue: String) {

    // 全車種
    data object All : SearchServiceType("0")

    // B2C
    data object B2c : SearchServiceType("2")

    // レンタカー
    data object Rental : SearchServiceType("3")

    // B2C＋レンタカー
    data object B2cAndRental : SearchServiceType("6")

    companion object {
        /**
         * Looks through each subclass's object instance for an exact rawValue match, so "6" gives
         * B2cAndRental and an unknown code like "1" gives null.
         */
        fun valueOf(rawValue: String): SearchServiceType? {
            return SearchServiceType::class.sealedSubclasses
                .map { it.objectInstance as SearchServiceType }
                .firstOrNull { it.rawValue == rawValue }
        }
    }
}
