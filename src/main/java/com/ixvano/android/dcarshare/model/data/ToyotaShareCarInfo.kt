/*
 * Immutable value holder of six non-null strings describing one shared car.
 */
package com.ixvano.android.dcarshare.model.data

data class ToyotaShareCarInfo(
    val logoImage: String,
    val image: String,
    val name: String,
    val plan: String,
    val extendable: String,
    val info: String
)
