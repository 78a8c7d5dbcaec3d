/*
 * Runs the IDM check for registration and maps each failing status to stage 8 with a matching
 * ErrorType on the view model. Only NOT_REGISTERED leads on to registration. In that case
 * MemberRegistrationJob is launched in viewModelScope with the fields of the check's record, so
 * handle returns without waiting for the job to finish.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.exception.FelicaGetIdmException
import app.quanorex.viewmodel.IdmChecker.CheckStatus
import app.quanorex.viewmodel.MemberRegistrationJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IdmRegistrationHandler(
    private val viewModel: RegistrationViewModel
) {
    suspend fun handle() {
        // The stage is reset to 0 before the check, so each call starts from the same stage
        // whatever an earlier call left behind.
        viewModel.stage.value = 0

        val check = viewModel.checker.check()
        when (check.status) {
            CheckStatus.NOT_SUPPORT -> {
                viewModel.stage.value = 8
                viewModel.errors.value = ErrorType.IdmNotSupport
            }
            CheckStatus.GET_ERROR -> {
                viewModel.stage.value = 8
                viewModel.errors.value = ErrorType.IdmGetError("", false, check.error as FelicaGetIdmException)
            }
            // NOT_REGISTERED, and any status not listed here, leaves stage and errors untouched.
            // Registration for NOT_REGISTERED is started after this when block.
            CheckStatus.NOT_REGISTERED -> {}
            CheckStatus.REGISTERED -> {
                viewModel.stage.value = 8
                viewModel.errors.value = ErrorType.IdmRegistered
            }
            CheckStatus.AUTH_ERROR -> {
                viewModel.stage.value = 8
                viewModel.errors.value = ErrorType.AuthenticationError
            }
            CheckStatus.BUSINESS_ERROR -> {
                viewModel.stage.value = 8
                viewModel.errors.value = ErrorType.IdmDetailApiErrorForRegistration
            }
            else -> {}
        }

        if (check.status == CheckStatus.NOT_REGISTERED) {
            // A NOT_REGISTERED result without a record ends the call with stage still 0 and no
            // error set.
            val record = check.record ?: return

            // The job is launched rather than awaited, so its lifetime follows viewModelScope and
            // not this suspend call.
            viewModel.viewModelScope.launch {
                MemberRegistrationJob(viewModel, record.imei, record.idmValue, record.dPointCardState, record.isLinked, record.cardType).invoke()
            }
        }
    }
}
