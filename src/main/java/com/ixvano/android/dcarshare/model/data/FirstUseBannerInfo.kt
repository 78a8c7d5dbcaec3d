package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.BusinessCode

/**
 * class FirstUseBannerInfo
 *
 * @property businessCode A business code
 * @property businessName A business name
 * @property showMessage Whether to show the banner message
 */
data class FirstUseBannerInfo(
    val businessCode: BusinessCode,
    val businessName: String,
    val showMessage: Boolean
)
