/*
 * Four stateless singletons form a closed set, so any exhaustive when over them needs no else
 * branch.
 */
package com.ixvano.android.dcarshare.common

sealed class WebViewType {

    data object Multiple : WebViewType()
    data object WebViewWithHeader : WebViewType()
    data object MultipleWithHeader : WebViewType()
    data object WebView : WebViewType()
}
