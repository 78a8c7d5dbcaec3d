/*
 * Maps string operation codes to a closed set of singleton operation types, and resolves a code
 * back to its type.
 */
package com.ixvano.android.dcarshare.common

sealed class SkbOperationType(val rawValue: String) {
    companion object{
        const val TOYOTA_GET_KEY = "1"
        const val TOYOTA_END_USE =  "2"
        const val TOYOTA_FORCE_EXTEND = "3"

        /**
         * Uses Kotlin reflection to scan the sealed subclasses and returns the first one whose
         * rawValue matches, or null if none does; for example, valueOf("2") yields EndUse.
         */
        fun valueOf(rawValue :String): SkbOperationType? {
            return SkbOperationType::class.sealedSubclasses.map {
                it.objectInstance as SkbOperationType
            }.find {
                it.rawValue == rawValue
            }
        }
    }

    data object GetKey : SkbOperationType(TOYOTA_GET_KEY)
    data object EndUse : SkbOperationType(TOYOTA_END_USE)
    data object ForceExtend : SkbOperationType(TOYOTA_FORCE_EXTEND)
}
