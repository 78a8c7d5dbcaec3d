package com.ixvano.android.dcarshare.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.IdmRegistrationType
import com.ixvano.android.dcarshare.common.ScreenId
import app.databinding.TripleButtonHeaderBinding
import errordialog.ErrorDialogFragment
import logholder.LoggerHolder
import navutil.navigateBack
import navutil.navigateSafely
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.IdmRegistrationArgs2
import app.quanorex.viewmodel.UrlViewModel
import viewutil.setOnClickListeners

/**
 * 鍵登録画面のFragmentクラス
 */
internal class IdmRegistrationFragment : BaseQuanoRexFragment() {
    private var binding: TripleButtonHeaderBinding? = null
    /**
     * Screen ids are read from the request URL's query and stay null when the parameter is
     * missing.
     */
    private var backScreenId: String? = null
    private var offNextScreenId: String? = null
    private var onNextScreenId: String? = null
    private var nextScreenId: String? = null
    private var businessOperatorId: String? = null

    override fun getScreenName(): String {
        return TITLE
    }

    private val args: IdmRegistrationArgs2 by navArgs()

    private val registrationViewModel: UrlViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[UrlViewModel::class.java]
    }
    private val detailViewModel: DetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[DetailViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is done in onAttach so the ids are in place before the view and its observers are
        // created.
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
            registrationViewModel.urlEvent.observe(viewLifecycleOwner) {
                if (it) {
                    startTimer()
                } else {
                    stopTimer()
                }
            }
            registrationViewModel.resultEvent.observe(viewLifecycleOwner) {
                navigateNext()
            }
            registrationViewModel.screenEvent.observe(viewLifecycleOwner) {
                // The ON/OFF status clears the branch that doesn't apply: ON clears onNextScreenId
                // and anything else, including null, clears offNextScreenId.
                if (it?.status == ApiResponseCode.Dr0063.Status.ON) {
                    onNextScreenId = null
                } else {
                    offNextScreenId = null
                }
            }
            registrationViewModel.errorEvent.observe(viewLifecycleOwner) {
                goBack()
            }

            headerBinding.commonHeaderIconBack.setOnClickListeners {
                goBack()
            }
            headerBinding.title.text = getString(R.string.idm_registration_title)
            // Assigned inside apply, so the root returned below is the view that was just
            // inflated.
            binding = this

            if (args.request.type == IdmRegistrationType.MainOnly) {
                secondButton.visibility = View.VISIBLE
                secondButton.setOnClickListeners {
                    // The disable path clears onNextScreenId, so a later navigateNext can't use
                    // the enable destination.
                    onNextScreenId = null
                    registrationViewModel.disableIdm(offNextScreenId, null, businessOperatorId)
                }
            } else {
                firstButton.visibility = View.VISIBLE
                firstButton.setOnClickListeners {
                    // 登録
                    registrationViewModel.enableIdm(args.request.property)
                }
                thirdButton.visibility = View.VISIBLE
                thirdButton.setOnClickListeners {
                    // 登録スキップ
                    navigateNext()
                }
            }
        }
        // The view is taken from the binding set in apply; it is non-null once inflation has
        // finished.
        return binding?.root
    }

    override fun exitFragment() {
        goBack()
    }

    /**
     * 戻る遷移の場合のAPI取得処理。戻り先に合わせた処理を行う。
     */
    fun goBack() {
        val backScreenId = backScreenId
        when {
            // A back press is ignored while the overlay is showing, so a request in progress isn't
            // interrupted.
            overlayVisibility == View.VISIBLE -> {
            }
            // When opened from Home, MyPage or IdmUnlock, this screen pops normally and skips the
            // server lookup.
            args.request.sourceScreen == ScreenId.Home.rawValue ||
                args.request.sourceScreen == ScreenId.MyPage.rawValue ||
                args.request.sourceScreen == ScreenId.IdmUnlock.rawValue
            -> {
                navigateBack()
            }
            // Otherwise the back destination comes from the server, and it needs the id from the
            // URL.
            backScreenId != null -> {
                registrationViewModel.getScreenUrl(
                    backScreenId,
                    businessOperatorId,
                )
            }
            else -> {
                // With no way back, a warning is logged and the error dialog is shown instead of
                // the user being stuck.
                LoggerHolder.logger.w()
                navigateSafely(ErrorDialogFragment.action(1, null, true))
            }
        }
    }

    /**
     * 遷移先解決の上、次画面へ画面遷移
     */
    fun navigateNext() {
        // Home and MyPage ask for the IMEI directly; other sources need a next screen id from the
        // URL.
        when (args.request.sourceScreen) {
            ScreenId.Home.rawValue, ScreenId.MyPage.rawValue -> {
                registrationViewModel.requestImei()
            }
            else -> {
                val onNextScreenId = onNextScreenId
                if (onNextScreenId != null) {
                    registrationViewModel.getImeiRequestUrl(
                        onNextScreenId,
                        businessOperatorId,
                    )
                } else {
                    // With no next screen id, a warning is logged and the screen stays as it is.
                    LoggerHolder.logger.w()
                }
            }
        }
    }

    companion object {
        const val TITLE = "スマートフォンでの鍵登録"
    }
}
