/*
 * Lists the share states as four singletons: None, NotAvailable, InReservation and InUse.
 */
package com.ixvano.android.dcarshare.common

sealed class ToyotaShareState {
    data object None: ToyotaShareState()
    data object NotAvailable: ToyotaShareState()
    data object InReservation: ToyotaShareState()
    data object InUse: ToyotaShareState()
}
