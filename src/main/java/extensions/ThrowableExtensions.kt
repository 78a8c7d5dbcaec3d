package extensions

import retrofit2.HttpException

/**
 * The code shown after a load failure: the HTTP status of a failed API call, or null when the
 * error came from elsewhere.
 */
fun Throwable?.errorCode(): String? = (this as? HttpException)?.code()?.toString()
