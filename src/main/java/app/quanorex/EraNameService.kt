package app.quanorex

import api.ConfigApi
import retrofit2.HttpException
import com.ixvano.android.dcarshare.model.data.AppConfig
import java.net.HttpURLConnection

class EraNameService(
    val api: ConfigApi,
    val settings: AppConfig
) {

    /**
     * Returns only the list from the response, dropping its status.
     */
    suspend fun loadEraNames() = api.getJapaneseEraNames().list

    /**
     * A successful status call means the session is valid; the body is ignored.
     */
    suspend fun checkSession(): Boolean {
        return try {
            api.getStatus()
            true
        } catch (e: HttpException) {
            // only a 403 answer is reported as false; any other error is passed on
            if (e.code() != HttpURLConnection.HTTP_FORBIDDEN) throw e
            false
        }
    }
}
