// ScreenUrlResolver and ImeiRequestLauncher are suspend lambdas of arity 2 (a SuspendLambda and a
// Function2), which is what a suspend CoroutineScope.() -> Unit is at run time: the casts the
// compiler sees as never succeeding do succeed.
@file:Suppress("CAST_NEVER_SUCCEEDS")

package com.ixvano.android.dcarshare.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.IdmRegistrationType
import com.ixvano.android.dcarshare.common.ScreenId
import app.databinding.TripleButtonHeaderBinding
import app.navigation.FragmentNavigator
import timber.log.Timber
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.IdmRegisteredCallback
import app.ui.handlers.IdmRegistrationArgs2
import app.ui.handlers.IdmRegistrationCallback
import app.ui.handlers.IdmRegistrationProvider
import app.quanorex.viewmodel.ImeiRequestLauncher
import app.quanorex.viewmodel.ScreenUrlResolver
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.UrlViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observeNonNull
import util.setOnSingleClickListener

/**
 * 鍵登録画面のFragmentクラス
 */
internal class IdmRegistrationFragment : BaseQuanoRexFragment() {
    /**
     * Assigned inside the apply block of onCreateView; its root is what that method returns.
     */
    private var binding: TripleButtonHeaderBinding? = null
    /**
     * Value of dr0063BackScreenId from the request URL, or null if it is absent; goBack resolves
     * it into the previous screen.
     */
    private var backScreenId: String? = null
    /**
     * Set from dr0063OffNextScreenId in onAttach; null when the parameter is missing.
     */
    @JvmField
    var offNextScreenId: String? = null
    /**
     * From dr0063OnNextScreenId; navigateNext uses it for every source screen other than Home and
     * MyPage.
     */
    private var onNextScreenId: String? = null
    /**
     * Reads dr0064NextScreenId, the same key IdmUnlockFragment reads for its own nextScreenId.
     */
    @JvmField
    var nextScreenId: String? = null
    /**
     * BusinessOperatorId from the URL, passed along with backScreenId in goBack and with
     * onNextScreenId in navigateNext.
     */
    @JvmField
    var businessOperatorId: String? = null

    override val screenName: String = TITLE

    val args: IdmRegistrationArgs2 by navArgs()

    // UrlViewModel and ToastErrorViewModel take constructor arguments, so they come from Koin:
    // the first is scoped to this fragment, the second shared with the activity.
    val registrationViewModel: UrlViewModel by viewModel()
    @JvmField
    val detailViewModel: Lazy<ToastErrorViewModel> = activityViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Parsed on each attach, so the fields are refreshed if the fragment attaches again.
        // Example: a URL ending in ?dr0063BackScreenId=A&BusinessOperatorId=B sets backScreenId to
        // A and businessOperatorId to B, and leaves the other three fields null.
        Uri.parse(args.request.url).let {
            backScreenId = it.getQueryParameter("dr0063BackScreenId")
            offNextScreenId = it.getQueryParameter("dr0063OffNextScreenId")
            onNextScreenId = it.getQueryParameter("dr0063OnNextScreenId")
            nextScreenId = it.getQueryParameter("dr0064NextScreenId")
            businessOperatorId = it.getQueryParameter("BusinessOperatorId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        DataBindingUtil.inflate<TripleButtonHeaderBinding>(
            inflater,
            R.layout.fragment_idm_registration,
            container,
            false,
        ).apply {
            // The URL of the next screen opens in the web view, a registration result goes on to
            // the next screen, an error is shown by the activity, and a visibility value shows or
            // hides the progress.
            observeNonNull(registrationViewModel.urlEvent, viewLifecycleOwner) {
                // Codes 0, 1 and 2 of IdmRegistrationCallback serve the URL, screen and error
                // events; the result event has its own IdmRegisteredCallback.
                IdmRegistrationCallback(this@IdmRegistrationFragment, 0).invoke(it)
            }
            observeNonNull(registrationViewModel.resultEvent, viewLifecycleOwner) {
                IdmRegisteredCallback(this@IdmRegistrationFragment).invoke(it)
            }
            observeNonNull(registrationViewModel.screenEvent, viewLifecycleOwner) {
                IdmRegistrationCallback(this@IdmRegistrationFragment, 1).invoke(it)
            }
            observeNonNull(registrationViewModel.errorEvent, viewLifecycleOwner) {
                IdmRegistrationCallback(this@IdmRegistrationFragment, 2).invoke(it)
            }

            // The header image runs IdmRegistrationProvider code 0; codes 1 to 3 go to the buttons
            // chosen below.
            headerBinding.image.setOnSingleClickListener(IdmRegistrationProvider(this@IdmRegistrationFragment, 0))
            headerBinding.title.text = getString(R.string.idm_registration_title)
            binding = this

            // MainOnly shows only the second button, with code 2. Any other type shows the first
            // button (code 1) and the third button (code 3, skip). Buttons not made visible here
            // keep the visibility the layout gives them.
            if (args.request.type == IdmRegistrationType.MainOnly) {
                secondButton.visibility = View.VISIBLE
                // 登録
                secondButton.setOnSingleClickListener(IdmRegistrationProvider(this@IdmRegistrationFragment, 2))
            } else {
                firstButton.visibility = View.VISIBLE
                // 登録
                firstButton.setOnSingleClickListener(IdmRegistrationProvider(this@IdmRegistrationFragment, 1))
                thirdButton.visibility = View.VISIBLE
                // 登録スキップ
                thirdButton.setOnSingleClickListener(IdmRegistrationProvider(this@IdmRegistrationFragment, 3))
            }
        }
        return binding?.root
    }

    /**
     * Sends the base class's exit request through the same back logic that onRegistrationError
     * uses.
     */
    override fun exitFragment() {
        goBack()
    }

    /**
     * 戻る遷移の場合のAPI取得処理。戻り先に合わせた処理を行う。
     */
    fun goBack() {
        // Copied to a local so that the non-null smart cast holds when it is passed into the
        // launched block.
        val backScreenId = backScreenId
        // Branch order matters: a visible overlay blocks everything, and the Home, MyPage and
        // IdmUnlock sources go back through the navigator even when a backScreenId is set.
        // Example: source Home with backScreenId X pops the back stack, and X is never used.
        when {
            overlayVisibility == View.VISIBLE -> {
            }
            args.request.sourceScreen == ScreenId.Home.rawValue ||
                args.request.sourceScreen == ScreenId.MyPage.rawValue ||
                args.request.sourceScreen == ScreenId.IdmUnlock.rawValue
            -> {
                FragmentNavigator.navigateBack(this)
            }
            backScreenId != null -> {
                // The work runs in the view model's scope, so it keeps going if the fragment's
                // view is destroyed while it waits.
                registrationViewModel.viewModelScope.launch(
                    block = ScreenUrlResolver(registrationViewModel, backScreenId, businessOperatorId, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // With no way back, a warning is logged.
                Timber.w("")
            }
        }
    }

    /**
     * Called when the user closes the dialog of a failed registration (IdmEntryError or
     * IdmDetailApiErrorForRegistration); the screen goes back as on a back press.
     */
    fun onRegistrationError() {
        goBack()
    }

    /**
     * 遷移先解決の上、次画面へ画面遷移
     */
    fun navigateNext() {
        // Home and MyPage launch ImeiRequestLauncher with no screen or operator id. Every other
        // source needs onNextScreenId and sends it together with businessOperatorId.
        when (args.request.sourceScreen) {
            ScreenId.Home.rawValue, ScreenId.MyPage.rawValue -> {
                registrationViewModel.viewModelScope.launch(
                    block = ImeiRequestLauncher(registrationViewModel, null, null, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Local copy for the smart cast, as in goBack.
                val onNextScreenId = onNextScreenId
                if (onNextScreenId != null) {
                    registrationViewModel.viewModelScope.launch(
                        block = ImeiRequestLauncher(registrationViewModel, onNextScreenId, businessOperatorId, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Nothing is launched, so the screen stays where it is.
                    Timber.w("")
                }
            }
        }
    }

    companion object {
        const val TITLE = "スマートフォンでの鍵登録"
    }
}
