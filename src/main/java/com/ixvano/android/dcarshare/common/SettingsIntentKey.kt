/*
 * Wraps intent extra key strings in typed objects, each taking its value from a companion
 * constant.
 */
package com.ixvano.android.dcarshare.common

sealed class SettingsIntentKey(val rawValue: String) {

    // APP_PACKAGE
    data object ExtraPackage : SettingsIntentKey(Companion.EXTRA_PACKAGE)

    // PACKAGE
    data object Package : SettingsIntentKey(Companion.PACKAGE)

    // UID
    data object Uid : SettingsIntentKey(Companion.UID)

    companion object {
        /**
         * EXTRA_PACKAGE equals the platform's Settings.EXTRA_APP_PACKAGE key, while the other two
         * are plain string keys.
         */
        const val EXTRA_PACKAGE: String = "android.provider.extra.APP_PACKAGE"
        const val PACKAGE: String = "app_package"
        const val UID: String = "app_uid"
    }
}
