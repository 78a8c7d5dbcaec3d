/*
 * Dispatches events from a multiple-web-view dialog fragment to Android APIs, with kind choosing
 * the reaction. invoke ignores null, casts the value to the type that kind expects, and then
 * requests permissions, starts activities, opens pickers or the picture menu, reports errors and
 * toasts through MainActivity's error handler, or navigates. Kind 0 stores the pending tab index
 * on the fragment before launching the permission request.
 */
package app.ui.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ToastType
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment
import app.navigation.FragmentNavigator
import timber.log.Timber

/**
 * Observer callbacks of [MultipleWebViewDialogFragment]; [kind] selects which callback this instance handles.
 */
class MultipleWebViewHandler(val fragment: MultipleWebViewDialogFragment, val kind: Int) : (Any?) -> Unit {

    /**
     * A value of the wrong type for a kind fails at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The view model's events start out null (as WebViewFragment's observeNonNull skips).
        if (value == null) return
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val permissions = pair.first as List<String>
                // The tab index is stored before the permission dialog opens.
                fragment.pendingTabIndex = (pair.second as Number).toInt()
                fragment.permissionLauncher.launch(permissions.toTypedArray())
            }
            1 -> {
                val pair = value as Pair<*, *>
                val intent = pair.first as Intent
                val url = pair.second as String
                Timber.d("startActivity: $url")
                // Only ActivityNotFoundException is caught, and it is reported together with the
                // URL; any other failure propagates.
                try {
                    fragment.startActivity(intent)
                    Timber.d("activity started")
                } catch (e: ActivityNotFoundException) {
                    fragment.messageViewModel.reportStartupError(url)
                }
            }
            2 -> {
                // Without a binding the picture menu is not opened at all.
                val anchor = fragment.binding?.selectPictureAnchor ?: return
                // The anchor is moved to the stored (x, y) margins so the menu appears at that
                // point; without a stored position it keeps its previous place.
                fragment.uiState?.let { position ->
                    val params = anchor.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = position.first.toInt()
                    params.topMargin = position.second.toInt()
                    anchor.layoutParams = params
                }
                (fragment.requireActivity() as MainActivity).openSelectPictureMenu(anchor)
            }
            3 -> {
                fragment.fileChooserLauncher.launch(value as Intent)
            }
            4 -> {
                fragment.pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            5 -> {
                // Unlike kind 1, this start is not guarded against a missing activity.
                fragment.startActivity(value as Intent)
            }
            6 -> {
                FragmentNavigator.navigateBack(fragment)
            }
            7 -> {
                fragment.setOverlayVisibility(value as Int)
            }
            8 -> {
                (fragment.requireActivity() as MainActivity).getErrorHandler().postError(value as ErrorType)
            }
            9 -> {
                (fragment.requireActivity() as MainActivity).getErrorHandler().postToast(value as ToastType)
            }
            // Kinds 10 and 11 both open the date and time picker for the page's request URL.
            10, 11 -> {
                FragmentNavigator.navigate(fragment, WebViewDirections(value as String))
            }
            12 -> {
                FragmentNavigator.navigate(fragment, ActionToIdmUnlockFragment(value as IdmUnlockArgs))
            }
            else -> {
                // Every kind from 13 upward, and any negative kind, opens IDM registration.
                FragmentNavigator.navigate(fragment, ActionToIdmRegistrationFragment(value as IdmRegistrationArgs))
            }
        }
    }
}
