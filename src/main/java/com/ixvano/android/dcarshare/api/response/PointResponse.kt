package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

/**
 * Point information of the user.
 *
 * @property dPointClubMemberFlag whether the user is a d-point club member.
 * @property pointDisplayFlag whether points are to be displayed.
 * @property availableDPoint the available d-points for the user.
 */
@JsonClass(generateAdapter = true)
data class PointResponse(
    val dPointClubMemberFlag: Boolean,
    val pointDisplayFlag: Boolean,
    val availableDPoint: Int
)
