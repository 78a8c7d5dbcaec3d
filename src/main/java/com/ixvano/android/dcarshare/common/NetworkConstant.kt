package com.ixvano.android.dcarshare.common

/**
 * ネットワーク定数
 */
sealed class NetworkConstant(
    val rawValue: String
) {
    /** URLスキーム http */
    data object UrlSchemeHttp: NetworkConstant("http")
    /** URLスキーム https */
    data object UrlSchemeHttps: NetworkConstant("https")

    /** URLスキーム file */
    data object UrlSchemeFile: NetworkConstant("file")

    /** URLスキーム content */
    data object UrlSchemeContent: NetworkConstant("content")

    /** 空のURL */
    data object BlankUrl: NetworkConstant("about:blank")


    /** エンコードタイプ UTF-8 */
    data object EncodingTypeUtf: NetworkConstant("utf-8")

    /** MINEタイプ text/plain */
    data object MineTypeTextPlain: NetworkConstant("text/plain")

    /**
     * These const vals repeat the data objects' rawValue strings as compile-time constants, so
     * they can appear where an object property cannot, such as annotation arguments. Each must
     * stay equal to its object's rawValue.
     */
    companion object {

        /** URLスキーム http */
        const val URL_SCHEME_HTTP     = "http"
        /** URLスキーム https */
        const val URL_SCHEME_HTTPS    = "https"

        /** URLスキーム file */
        const val URL_SCHEME_FILE     = "file"

        /** URLスキーム content */
        const val URL_SCHEME_CONTENT     = "content"

        /** 空のURL */
        const val BLANK_URL     = "about:blank"

        /** エンコードタイプ UTF-8 */
        const val ENCODING_UTF = "utf-8"

        /** MINEタイプ text/plain */
        const val MINE_TYPE_TEXT_PLAIN = "text/plain"
    }
}
