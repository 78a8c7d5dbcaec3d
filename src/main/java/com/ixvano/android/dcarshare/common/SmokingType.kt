/*
 * Represents the smoking flag as string codes and converts a code to a Boolean, where true means
 * smoking.
 */
package com.ixvano.android.dcarshare.common

sealed class SmokingType constructor(val rawValue: String) {
    companion object {
        const val SMOKING = "0"
        const val NO_SMOKING = "1"

        /**
         * Matches the code against each object's rawValue: "0" gives true, "1" gives false, and
         * any other string, including empty, throws IllegalArgumentException.
         */
        fun convertBoolean(rawValue: String): Boolean {
            return when(rawValue) {
                Smoking.rawValue -> {
                    true
                }
                NoSmoking.rawValue -> {
                    false
                }
                else -> {
                    throw IllegalArgumentException("rawValue=$rawValue is not defined")
                }
            }
        }

    }
    data object Smoking : SmokingType(SMOKING)
    data object NoSmoking : SmokingType(NO_SMOKING)
}
