package com.bumptech.glide

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A static helper the minifier had moved into this package (not the image library's): whether an
 * inflated banner layout shows.
 */
object BannerChecks {
    /** True when the binding exists and its root is visible. */
    @JvmStatic
    fun isShowing(binding: ViewDataBinding?): Boolean = binding?.root?.visibility == View.VISIBLE
}
