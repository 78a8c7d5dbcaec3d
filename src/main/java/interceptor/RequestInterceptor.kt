/*
 * Lets a request through only when UrlValidator.checkUrl accepts its full URL; the request itself
 * passes on unchanged.
 */
package interceptor

import app.skb.UrlValidator
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Checks the server certificate of each request's URL for revocation (UrlValidator, OCSP) before
 * the request is sent; a URL that fails the check is not called, and the call fails with an
 * IOException. The session itself travels in each call's own X-User-Session header.
 */
class RequestInterceptor(private val urlValidator: UrlValidator) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!urlValidator.checkUrl(request.url.toString())) {
            // Throwing IOException from an interceptor makes OkHttp fail the call, so callers get
            // it through their usual failure path.
            throw IOException("Certificate check failed: ${request.url.host}")
        }
        return chain.proceed(request)
    }
}
