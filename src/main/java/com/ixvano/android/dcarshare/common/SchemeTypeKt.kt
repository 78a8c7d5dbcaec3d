/*
 * Returns the URI scheme of a SchemeType's raw value; for example, "tel:" gives "tel", and a value
 * with no scheme gives an empty string.
 */
@file:JvmName("SchemeTypeKt")

package com.ixvano.android.dcarshare.common

import android.net.Uri

/**
 * スキーム取り出し
 */
val SchemeType.scheme: String
    get() {
        return try {
            Uri.parse(rawValue).scheme ?: ""
        } catch (e: NullPointerException) {
            ""
        }

    }
