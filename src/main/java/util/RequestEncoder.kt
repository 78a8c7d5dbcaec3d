/*
 * Reads the error bodies of failed Retrofit calls with one shared Moshi instance, and formats fee
 * amounts for display. decodeError turns an HttpException's body into a typed object; errorCodeOf
 * builds on it to pull out only the code field and turns any failure into null, so callers can
 * branch on the code without their own try block. formatPrice stands apart and uses the fixed
 * Japanese locale, so the grouping separator does not change with the device's language.
 */
package util

import com.ixvano.android.dcarshare.api.SearchServiceTypeAdapter
import com.ixvano.android.dcarshare.api.ServiceTypeAdapter
import com.ixvano.android.dcarshare.api.SkbOperationTypeAdapter
import com.ixvano.android.dcarshare.api.response.BaseResponse
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import java.util.Locale

/**
 * Helpers the API clients share. Written from its callers in app/quanorex, which only decode the
 * error body of a failed call here; the session header value they send is taken from the stored
 * cookie by WebViewHelper.extractDcsText. The car lists of ui/reservation format their fees here.
 */
object RequestEncoder {

    // The same adapters as the Retrofit instances of factory.RetrofitFactory, so an error body
    // reads as a success body would.
    private val moshi: Moshi = Moshi.Builder()
        .add(ServiceTypeAdapter())
        .add(SkbOperationTypeAdapter())
        .add(SearchServiceTypeAdapter())
        .build()

    /**
     * Reads the error body of [error] as a [type]; an answer without a readable body throws
     * [error] again.
     */
    @JvmStatic
    fun <T> decodeError(error: HttpException, type: Class<T>): T {
        // A missing response or error body throws the original HttpException, so the caller still
        // sees the HTTP failure instead of a NullPointerException.
        val body = error.response()?.errorBody()?.string() ?: throw error
        // fromJson gives null for a body that is the JSON literal null, and that case also throws
        // error again; malformed JSON throws Moshi's own exception instead, which errorCodeOf's
        // runCatching turns into null.
        return moshi.adapter(type).fromJson(body) ?: throw error
    }

    /**
     * The result code in the error body of a failed API call (as the server's codes of
     * ApiResultCode); null when the error is not an HTTP error or its body has none.
     */
    @JvmStatic
    fun errorCodeOf(error: Throwable): String? =
        (error as? HttpException)?.let { runCatching { decodeError(it, BaseResponse::class.java).code }.getOrNull() }

    /**
     * The amount of a fee as the car lists show it, with grouping separators: 12345 gives
     * "12,345". The currency is left to the layout's label.
     */
    @JvmStatic
    fun formatPrice(price: Int): String = String.format(Locale.JAPAN, "%,d", price)
}
