/*
 * Signs each outgoing request: the query parameters and the oauth fields are encoded, sorted and
 * joined, signed together with the method and the base URL, and sent with the signature as one
 * Authorization header.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.Base64

/**
 * Signs each map search request with the map service's consumer key and secret
 * (AppConfig.zdcmapConfig): a two-legged OAuth 1.0 Authorization header, HMAC-SHA1 over the
 * method, the URL and its query parameters.
 */
class ConsumerKeyInterceptor(private val consumerKey: String, private val consumerSecret: String) :
    Interceptor {

    private val random = SecureRandom()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val oauth = sortedMapOf(
            "oauth_consumer_key" to consumerKey,
            "oauth_nonce" to java.lang.Long.toHexString(random.nextLong()),
            "oauth_signature_method" to "HMAC-SHA1",
            "oauth_timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "oauth_version" to "1.0"
        )
        // Parameters are encoded before sorting, and a query name without a value counts as an
        // empty string.
        val params = (0 until url.querySize).map {
            encode(url.queryParameterName(it)) to encode(url.queryParameterValue(it) ?: "")
        } + oauth.map { encode(it.key) to encode(it.value) }
        // Sorting by encoded name, then by encoded value, puts repeated names in order: a=2 and
        // a=1 join as a=1&a=2.
        val normalized = params.sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { "${it.first}=${it.second}" }
        // Query and fragment are dropped because the query already entered through the parameters.
        val baseUrl = url.newBuilder().query(null).fragment(null).build().toString()
        val base = "${request.method}&${encode(baseUrl)}&${encode(normalized)}"
        val mac = Mac.getInstance("HmacSHA1")
        // The key is the encoded secret plus a trailing "&" with no token secret after it.
        mac.init(SecretKeySpec("${encode(consumerSecret)}&".toByteArray(), "HmacSHA1"))
        oauth["oauth_signature"] = Base64.getEncoder().encodeToString(mac.doFinal(base.toByteArray()))
        val header = "OAuth " + oauth.entries.joinToString(", ") { "${it.key}=\"${encode(it.value)}\"" }
        return chain.proceed(request.newBuilder().header("Authorization", header).build())
    }

    /**
     * URLEncoder produces form encoding, which the replacements turn into strict percent-encoding:
     * "a b*~" comes out as "a%20b%2A~".
     */
    private fun encode(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
}
