package com.ixvano.android.dcarshare.model.data

import android.graphics.Bitmap

/**
 * ステーション標識
 *
 * @param logoImageUrl: ロゴ画像url
 * @param logoImage: ロゴ画像
 * @param image: 標識画像
 * @param imageForTap: タップ時の標識画像
 */
data class StationMark(
    val logoImageUrl: String,
    var logoImage: Bitmap,
    var image: Bitmap,
    var imageForTap: Bitmap
)
