package felica

import com.ixvano.android.dcarshare.common.FelicaErrorType

/**
 * A FeliCa card operation that failed, with the kind of failure that ErrorType shows.
 */
class CardException(val errorType: FelicaErrorType) : Exception(errorType.toString())
