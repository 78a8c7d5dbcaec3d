/*
 * Hosts the startup screen: it inflates fragment_splash, subscribes to the StartupViewModel's
 * navigation, error and URL events, and then calls initialize. SplashHandler kind 0 acts on the
 * navigation event and kind 1 on the URL event, while SplashErrorHandler takes the errors and
 * passes them on through sessionViewModel. Both view models are scoped to the activity through
 * SplashFragmentActivityProvider, so the activity sees the same instances and their state outlives
 * this fragment.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ToggleBaseBinding
import app.quanorex.viewmodel.StartupViewModel
import app.quanorex.viewmodel.ToastErrorViewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.SplashErrorHandler
import app.ui.handlers.SplashFragmentActivityProvider
import app.ui.handlers.SplashHandler
import com.ixvano.android.dcarshare.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The start screen: runs the startup checks and moves on to the screen they choose, or passes
 * their error on to the activity.
 */
class SplashFragment : BaseQuanoRexFragment() {

    /** Shared with the activity, which retries the checks after an InitializeError. */
    private val startupViewModel: StartupViewModel by activityViewModel(
        ownerProducer = SplashFragmentActivityProvider(this, 0) as () -> FragmentActivity
    )

    /** Read by SplashErrorHandler, which posts the startup errors to it. */
    @JvmField
    val sessionViewModel: Lazy<ToastErrorViewModel> =
        activityViewModel(ownerProducer = SplashFragmentActivityProvider(this, 1) as () -> FragmentActivity)

    /**
     * Holds the inflated binding, set in onCreateView and cleared in onDestroyView.
     */
    private var binding: ToggleBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val splashBinding: ToggleBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        binding = splashBinding
        return splashBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null icon event is skipped, so the navigation handler only ever receives a real value.
        val navigateHandler = SplashHandler(this, 0)
        startupViewModel.dialogIconEvent.observe(viewLifecycleOwner) { if (it != null) navigateHandler.invoke(it) }
        val errorHandler = SplashErrorHandler(this)
        startupViewModel.errorEvent.observe(viewLifecycleOwner) { errorHandler.invoke(it) }
        // The sorry page, when the server's status check refuses the app.
        val urlHandler = SplashHandler(this, 1)
        startupViewModel.urlEvent.observe(viewLifecycleOwner) { if (it != null) urlHandler.invoke(it) }
        // Called last, after all three observers are attached, so whatever the checks post lands
        // on observers that are already registered.
        startupViewModel.initialize()
    }

    override fun onDestroyView() {
        // Cleared before super, so nothing reached from this fragment keeps the view tree once
        // destruction starts.
        binding = null
        super.onDestroyView()
    }
}
