/*
 * Typed service codes, with a lookup from the raw string.
 */
package com.ixvano.android.dcarshare.common

sealed class ServiceType(val rawValue: String) {

    data object B2cOrix : ServiceType("1")

    // レンタカー
    data object Rental : ServiceType("2")

    // B2C共通
    data object B2cCommon : ServiceType("3")

    companion object {
        /**
         * Returns the object whose rawValue equals the input, so "2" gives Rental and any
         * unmatched string gives null.
         */
        fun valueOf(rawValue: String): ServiceType? {
            return ServiceType::class.sealedSubclasses
                .map { it.objectInstance as ServiceType }
                .firstOrNull { it.rawValue == rawValue }
        }
    }
}
