/*
 * Declares two top-level string constants for use across this package.
 */
package com.ixvano.android.dcarshare.api.request

const val TARGET_USER_KBN_LOGIN = "LOGU"
const val IDM_TYPE_AUTO = "AUTO"
