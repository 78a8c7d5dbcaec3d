package com.ixvano.android.dcarshare.model.data

import app.skb.ResultCode
import java.io.Serializable

/**
 * @property url A URL
 * @property status A result status
 */
data class IdmUnlockArgs(val url: String, val status: ResultCode) : Serializable
