package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.IdmRegistrationType
import java.io.Serializable

/**
 * Data class that holds values passed to the IdM registration screen
 *
 */
data class IdmRegistrationArgs(
    // Type of registration
    val type: IdmRegistrationType = IdmRegistrationType.Default,

    val url: String = "",

    // Transition source screen name
    val sourceScreen: String = ""
) : Serializable
