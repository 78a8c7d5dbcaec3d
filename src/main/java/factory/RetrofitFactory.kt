package factory

import com.ixvano.android.dcarshare.api.SearchServiceTypeAdapter
import com.ixvano.android.dcarshare.api.ServiceTypeAdapter
import com.ixvano.android.dcarshare.api.SkbOperationTypeAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit instances that app/di registers: JSON goes through Moshi, which finds the
 * committed adapters of api/request and api/response, plus the code-type adapters of api/.
 */
object RetrofitFactory {

    @JvmStatic
    fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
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
