/*
 * Turns web view fragment events into navigation, permission requests and activity launches,
 * chosen by a fixed integer action id given at construction. Each instance is invoked as a
 * one-argument function. The payload type it expects depends on the id, and a payload of the wrong
 * type throws ClassCastException at the cast. Several branches save the web view state before
 * navigating and then clear the matching event in the shared view model so it is not handled
 * twice. Any id outside 0 to 21 falls through to the date-time picker.
 */
package app.ui.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.FragmentNavigator
import app.ui.LectureModalFragmentArgs
import app.ui.ReturnCompletionFragmentArgs
import app.ui.ReturnConfirmationFragmentArgs
import app.ui.SkbUseStartDialogAction
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ToastType
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs
import com.ixvano.android.dcarshare.model.data.LectureModalArgs
import com.ixvano.android.dcarshare.model.data.ReturnCompletionArgs
import com.ixvano.android.dcarshare.model.data.ReturnConfirmationArgs
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment
import kotlin.jvm.internal.Lambda
import timber.log.Timber

class FragmentActionHandler(val fragment: WebViewFragment, val actionId: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Returns nothing; every effect goes through fragment, its shared view model or
     * FragmentNavigator. Only ids 1, 2, 14, 16 and 17 null out an event after navigating.
     */
    override fun invoke(data: Any?) {
        when (actionId) {

            0 -> {
                val path = data as String
                FragmentNavigator.navigate(fragment, DatePickerNavAction(path))
            }
            1 -> {
                WebViewFragment.saveWebViewState(fragment)
                FragmentNavigator.navigate(fragment, WebViewToIdmUnlockAction(data as IdmUnlockArgs))
                // Taken: the next web view would otherwise get it again and reopen the screen.
                fragment.sharedViewModel.idmUnlockEvent.value = null
            }
            2 -> {
                WebViewFragment.saveWebViewState(fragment)
                FragmentNavigator.navigate(
                    fragment,
                    ActionWebViewToIdmRegistration(data as IdmRegistrationArgs)
                )
                fragment.sharedViewModel.unusedEvent3.value = null
            }
            3 -> {
                // Saves the web view state into a fresh Bundle held by the shared view model. When
                // binding or its web view is null, nothing is saved, but the dialog still opens.
                fragment.binding?.webView?.let { webView ->
                    Timber.d("")
                    Bundle().also {
                        webView.saveState(it)
                        fragment.sharedViewModel.restoredState = it
                    }
                }

                FragmentNavigator.navigate(fragment, SkbUseStartDialogAction(false))
            }
            4 -> {
                // The request code is kept in savedStatus before the launcher starts, and the
                // permission list is passed to it as an array.
                val (permissions, requestCode) = data as Pair<List<String>, Int>
                fragment.savedStatus = requestCode
                fragment.cameraLauncher.launch(permissions.toTypedArray())

            }
            5 -> {
                FragmentNavigator.navigate(fragment, R.id.action_webViewFragment_to_reservationListDialogFragment)
            }
            6 -> {

                val (intent, schemeName) = data as Pair<Intent, String>
                Timber.d("startActivity: $schemeName")
                // When no activity can handle the intent, the exception is caught and the scheme
                // name is reported through the shared view model.
                try {
                    fragment.startActivity(intent)
                    Timber.d("")

                } catch (e: ActivityNotFoundException) {
                    fragment.sharedViewModel.reportStartupError(schemeName)
                }
            }
            7 -> {
                val visibility = data as Int
                fragment.handleNavigationEvent(visibility)
            }
            8 -> {
                val activity = fragment.parentActivity
                val menu = activity.getCurrentFragment()

                // Nothing happens while a MultipleWebViewDialogFragment is the current fragment.
                // Ids 9 and 10 use the same check.
                val isSkipEvent = (menu is MultipleWebViewDialogFragment)
                if (isSkipEvent.not()) {
                    fragment.binding?.contentView?.let { anchorView ->
                        fragment.webState?.apply {
                            val (screenPoint, relativePoint) = this
                            anchorView.layoutParams =
                                (anchorView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginStart = screenPoint.toInt()
                                    topMargin = relativePoint.toInt()
                                }
                        }
                        fragment.parentActivity.openSelectPictureMenu(anchorView)
                    }
                }
            }
            9 -> {
                val activity = fragment.parentActivity
                val menu = activity.getCurrentFragment()

                val isSkipEvent = (menu is MultipleWebViewDialogFragment)
                if (isSkipEvent.not()) {
                    (data as Intent).apply {

                        val intent = this
                        fragment.filePickerLauncher.launch(intent)
                    }

                }
            }
            10 -> {

                val activity = fragment.parentActivity
                val menu = activity.getCurrentFragment()

                val isSkipEvent = (menu is MultipleWebViewDialogFragment)
                if (isSkipEvent.not()) {
                    // Asks the photo picker for images only; other media types are not offered.
                    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    fragment.permissionLauncher.launch(request)
                }
            }
            11 -> {
                val intent = data as Intent
                fragment.startActivity(intent)
            }
            12 -> {
                val intent = data as Intent
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.text_title_select_app)))
            }
            13 -> {
                val isStartedScreen = (data as Boolean)
                val activity = fragment.parentActivity
                val menu = activity.getCurrentFragment()

                // Acts only when a WebViewFragment is current. true goes back, and false opens the
                // map dialog.
                if (menu is WebViewFragment) {
                    if (isStartedScreen) {
                        FragmentNavigator.navigateBack(fragment)
                    } else {
                        FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_webViewFragment_to_mapDialogFragment))
                    }
                }
            }
            14 -> {
                WebViewFragment.saveWebViewState(fragment)
                val path = data as String

                FragmentNavigator.navigate(fragment, AboutAppFragmentAction(path, false))
                // Taken: the web view that about goes back to would otherwise get it again and
                // reopen about.
                fragment.sharedViewModel.backScreenEvent.value = null
            }
            15 -> {
                val args = (data as ReturnConfirmationArgs)
                FragmentNavigator.navigate(
                    fragment,
                    ReturnConfirmationFragmentArgs(args)
                )
            }
            16 -> {
                val args = (data as ReturnCompletionArgs)
                FragmentNavigator.navigate(fragment, ReturnCompletionFragmentArgs(args))
                fragment.sharedViewModel.returnCompletionEvent.value = null
            }
            17 -> {
                val args = (data as LectureModalArgs)
                FragmentNavigator.navigate(fragment, LectureModalFragmentArgs(args))
                fragment.sharedViewModel.lectureModalEvent.value = null
            }
            18 ->{
                val error = (data as ErrorType)
                fragment.navigator.value.postError(error)
            }
            19 ->{
                val toast = (data as ToastType)
                fragment.navigator.value.postToast(toast)
            }
            20 -> {
                // true pops back; false does nothing.
                val isSkipEvent = (data as Boolean)
                if (isSkipEvent) {
                    FragmentNavigator.navigateBack(fragment)
                }
            }
            21 -> {
                // true shows navigation with View.VISIBLE and false hides it with View.GONE. Id 7
                // passes a visibility value directly instead.
                val isSkipEvent = (data as Boolean)
                if (isSkipEvent) {
                    fragment.handleNavigationEvent(View.VISIBLE)
                } else {
                    fragment.handleNavigationEvent(View.GONE)
                }
            }
            else -> {
                // Covers every id not listed above, so an unknown id must carry a String payload.
                FragmentNavigator.navigate(fragment, DateTimePickerNavAction(data as String))
            }
        }
        return
    }
}
