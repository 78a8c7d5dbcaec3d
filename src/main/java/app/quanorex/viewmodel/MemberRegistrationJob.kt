/*
 * Registers a member, or updates one, with IDm data through vm.serviceRepository. It reports the
 * outcome through the view model's events, with errorEvent set VISIBLE during the call and GONE
 * afterwards. A non-null response status counts as an error. Otherwise, with a returnUrl, the API
 * code becomes a result string that is passed to ScreenUrlSuffixBuilder. Without a returnUrl,
 * resultEvent receives whether the code was Ok.
 */
package app.quanorex.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.Logger
import com.ixvano.android.dcarshare.api.request.RegisterMemberRequest
import com.ixvano.android.dcarshare.api.request.UpdateMemberRequest
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.DPointCardState
import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MemberRegistrationJob(
    private val vm: UrlViewModel,
    private val idm: String,
    private val idmCode: String,
    private val cardState: DPointCardState,
    private val isUpdate: Boolean,
    private val memberNumber: Int?,
    private val returnUrl: String?,
    private val callbackScreen: String?,
) {
    suspend operator fun invoke() {
        val r = vm.serviceRepository
        // runCatching turns any thrown exception from the request into the onFailure branch. That
        // branch reports IdmEntryError.
        runCatching {
            vm.errorEvent.setValue(View.VISIBLE)
            val idmInfo = RegisterMemberRequest.IdmInfo(idm, idmCode, cardState)
            if (!isUpdate) {
                r.registerMember(RegisterMemberRequest(idmInfo))
            } else {
                // memberNumber is passed through as is and may be null.
                r.updateMember(UpdateMemberRequest(idmInfo, memberNumber))
            }
        }.fold(
            onSuccess = { res ->
                if (res.status != null) {
                    // Only status 403 maps to AuthenticationError. Any other non-null status, such
                    // as 500, maps to IdmEntryError.
                    if (res.status == 403) {
                        vm.screenEvent.setValue(ErrorType.AuthenticationError)
                    } else {
                        vm.screenEvent.setValue(ErrorType.IdmEntryError)
                    }
                } else {
                    if (returnUrl != null) {
                        // For example, a code equal to ApiResultCode.Ok.rawValue gives "100". Any
                        // other code logs the message and gives "101".
                        val result = if (res.code == ApiResultCode.Ok.rawValue)
                            "100" else {
                            Logger.logDebug(res.message)
                            "101"
                        }
                        // This is launched as a separate coroutine, so errorEvent is set to GONE
                        // without waiting for the builder to finish.
                        vm.viewModelScope.launch {
                            (ScreenUrlSuffixBuilder(
                                vm,
                                returnUrl,
                                callbackScreen,
                                result,
                                null
                            ) as suspend CoroutineScope.() -> Unit)(this)
                        }
                    } else {
                        vm.resultEvent.setValue((res.code == ApiResultCode.Ok.rawValue))
                    }
                }
                vm.errorEvent.setValue(View.GONE)
            },
            onFailure = {
                vm.screenEvent.setValue(ErrorType.IdmEntryError)
                vm.errorEvent.setValue(View.GONE)
                Logger.logError()
            }
        )
    }
}
