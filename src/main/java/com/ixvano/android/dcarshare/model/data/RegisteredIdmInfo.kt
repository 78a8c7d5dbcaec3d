/*
 * Reads a member detail response into a flat IDM record, taking imei and idm from the first
 * idmInfo entry of the first detail.
 */
package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.api.response.MemberDetailResponse
import timber.log.Timber

/**
 * 端末連携領域に登録済みのIDM情報
 */
data class RegisteredIdmInfo (
    // IMEI
    val imei: String = "",
    // IDM
    val idm: String = "",
    // IDM情報バージョンNo
    val infoVersionNo: Int = 0,
    // IDM情報登録状況
    		//false：未登録
    		//true：登録済み
    val registered: Boolean = false
    ) {

    companion object {
        /**
         * [MemberDetailResponse]から生成
         */
        fun createFromApiResponse(data: MemberDetailResponse): RegisteredIdmInfo {
            // A null or empty detail list gives the all-default instance.
            val instance = data.detail?.firstOrNull() ?: return RegisteredIdmInfo()
            var imei = ""
            var idm = ""
            // An empty idmInfo makes first() throw; the exception is logged and imei and idm stay
            // empty.
            try {
                imei = instance.idmInfo.first().imei ?: ""
                idm = instance.idmInfo.first().idmValue ?: ""
            } catch (ex: Exception) {
                Timber.e(ex)
            }
            // registered is true when any idmInfo entry, not only the first, has idmType AUTO.
            return RegisteredIdmInfo(
                imei =imei,
                idm =idm,
                infoVersionNo = instance.infoVersionNo,
                registered = instance.idmInfo.any { it.idmType == "AUTO" },
            )
        }
    }
}
