/*
 * Builds the networking stack in two steps: createClient makes the OkHttp client with its
 * interceptors and timeouts, and createRetrofit wraps that client with a base URL and a Moshi JSON
 * converter.
 */
package factory

import com.ixvano.android.dcarshare.api.SearchServiceTypeAdapter
import com.ixvano.android.dcarshare.api.ServiceTypeAdapter
import com.ixvano.android.dcarshare.api.SkbOperationTypeAdapter
import com.squareup.moshi.Moshi
import interceptor.BasicAuthInterceptor
import interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instances that app/di registers: JSON goes through Moshi, which finds the
 * committed adapters of api/request and api/response, plus the code-type adapters of api/.
 */
object RetrofitFactory {

    /**
     * The app server's client: the certificate check runs first, then the basic auth; connect and
     * read each get timeoutSeconds.
     */
    @JvmStatic
    fun createClient(
        basicAuthInterceptor: BasicAuthInterceptor,
        requestInterceptor: RequestInterceptor,
        timeoutSeconds: Long
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(requestInterceptor)
            .addInterceptor(basicAuthInterceptor)
            .build()

    /**
     * A baseUrl with a path must end in "/", otherwise Retrofit.Builder.baseUrl throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
        // Each call builds its own Moshi; adapters added through the builder are consulted before
        // Moshi's built-in ones, so these three decide how their types are read and written.
        val moshi = Moshi.Builder()
            .add(ServiceTypeAdapter())
            .add(SkbOperationTypeAdapter())
            .add(SearchServiceTypeAdapter())
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
