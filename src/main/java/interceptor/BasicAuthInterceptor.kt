/*
 * Decides per request whether to attach basic-auth credentials, using a marker header as the
 * switch.
 */
package interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app server's basic-auth credentials (AppConfig.basicAuth) with every request, except
 * the calls that carry the "Non-Use-Basic-Auth:true" header (ConfigApi's static files): those go
 * without credentials, and the marker header itself is not sent.
 */
class BasicAuthInterceptor(private val id: String, private val password: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the exact value "true" skips credentials; with "false" or any other value the
        // credentials are added and the marker is sent on as it is.
        if (request.header(NON_USE_BASIC_AUTH) == "true") {
            return chain.proceed(request.newBuilder().removeHeader(NON_USE_BASIC_AUTH).build())
        }
        // header replaces any Authorization the caller already set instead of adding a second one.
        return chain.proceed(
            request.newBuilder().header("Authorization", Credentials.basic(id, password)).build()
        )
    }

    companion object {
        const val NON_USE_BASIC_AUTH = "Non-Use-Basic-Auth"
    }
}
