package com.ixvano.android.dcarshare.exception

/**
 * An API error that has already been dealt with where it arose: the car share state loader
 * (ReservationDetailLoader) resets its state on it without showing an error dialog.
 */
class HandledApiException : Exception()
