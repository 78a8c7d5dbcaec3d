/*
 * Bundles an IdM string with a DPointCardState as one value-compared data record.
 */
package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.DPointCardState

data class FelicaIdmInfo(
    val idm: String,
    val dPointCardState: DPointCardState
)
