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

import ka.f_2
import ka.k
import ka.s

/**
 * None of these calls takes a session. Each sends the fixed header string
 * "Non-Use-Basic-Auth:true", so adding a call here means repeating that header line.
 */
interface ConfigApi {

    /**
     * The whole relative path comes from the caller through the "{path}" template. The encoded
     * flag is set on the path parameter, so the caller's string is used as given.
     */
    @f_2("{path}")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getWhiteList(
        @s("path", encoded = true) path: String
    ): WhiteList

    @f_2("app/detailSearchLayout.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getDetailSearchLayout(): DetailSearchLayout

    @f_2("app/japaneseEraNameList.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getJapaneseEraNames(): JapaneseEraName

    /**
     * This shares the "{path}" template with getWhiteList. Only the declared return type tells the
     * two apart.
     */
    @f_2("{path}")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getCampaignHomeBanner(
        @s("path", encoded = true) path: String
    ): CampaignHomeBannerInfo

    @f_2("app/remoteAppConfig.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getRemoteAppConfig(): RemoteAppConfig

    @f_2("app/chokunoriLongPlanTips.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getChokunoriLongPlanTips(): ChokunoriLongPlanTips

    /**
     * The fixed file paths sit under different roots ("app/", "static/", "service/", "portal/"),
     * so they cannot be folded into one prefix.
     */
    @f_2("static/quanorex/unreservable_info.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getUnreservableInfo(): UnreservableResponse

    @f_2("app/errorPage.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getErrorPage(): ErrorPage

    @f_2("service/dr0090/status.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getStatus(): Status

    @f_2("portal/notices.json")
    @k("Non-Use-Basic-Auth:true")
    suspend fun getNotices(): Notices
}
