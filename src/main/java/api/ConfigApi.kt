/*
 * Fetches static JSON documents by GET and returns each one parsed straight into its model type.
 * There is no ApiResponse wrapper and no session header. Every call carries the fixed header
 * Non-Use-Basic-Auth:true. Two calls take their whole relative path from the caller; the rest use
 * fixed file paths below the base URL.
 */
package api

import com.ixvano.android.dcarshare.api.response.CampaignHomeBannerInfo
import com.ixvano.android.dcarshare.api.response.ChokunoriLongPlanTips
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout
import com.ixvano.android.dcarshare.api.response.ErrorPage
import com.ixvano.android.dcarshare.api.response.JapaneseEraName
import com.ixvano.android.dcarshare.api.response.Notices
import com.ixvano.android.dcarshare.api.response.RemoteAppConfig
import com.ixvano.android.dcarshare.api.response.Status
import com.ixvano.android.dcarshare.api.response.UnreservableResponse
import com.ixvano.android.dcarshare.api.response.WhiteList

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ConfigApi {

    /**
     * With encoded = true the value is inserted as is, so slashes stay separators and existing
     * escapes are not encoded again. For example, "dir/file.json" resolves to two segments below
     * the base URL.
     */
    @GET("{path}")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getWhiteList(
        @Path("path", encoded = true) path: String
    ): WhiteList

    @GET("app/detailSearchLayout.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getDetailSearchLayout(): DetailSearchLayout

    @GET("app/japaneseEraNameList.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getJapaneseEraNames(): JapaneseEraName

    /**
     * The same raw-path rule as getWhiteList applies here; only the parsed result type differs.
     */
    @GET("{path}")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getCampaignHomeBanner(
        @Path("path", encoded = true) path: String
    ): CampaignHomeBannerInfo

    @GET("app/remoteAppConfig.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getRemoteAppConfig(): RemoteAppConfig

    @GET("app/chokunoriLongPlanTips.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getChokunoriLongPlanTips(): ChokunoriLongPlanTips

    @GET("static/quanorex/unreservable_info.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getUnreservableInfo(): UnreservableResponse

    @GET("app/errorPage.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getErrorPage(): ErrorPage

    @GET("service/dr0090/status.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getStatus(): Status

    @GET("portal/notices.json")
    @Headers("Non-Use-Basic-Auth:true")
    suspend fun getNotices(): Notices
}
