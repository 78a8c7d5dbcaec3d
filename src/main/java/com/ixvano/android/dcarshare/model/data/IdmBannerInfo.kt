package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.BusinessCode

/**
 * class IdmBannerInfo
 *
 * @property businessCode A business code
 * @property businessName A business name
 * @property showMessage Whether show guidance banner message
 * @property showAttention Whether show precautionary banner message
 */
data class IdmBannerInfo(
    val businessCode: BusinessCode,
    val businessName: String,
    val showMessage: Boolean,
    val showAttention: Boolean
)
