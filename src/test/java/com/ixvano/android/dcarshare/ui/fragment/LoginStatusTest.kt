/*
 * Launches member m0005 and checks that home's login status check shows the account message and
 * signs the member out. The server's own status is read with signedIn. A second launch in the same
 * process is then expected to settle into a guest's home.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.View
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * The login status that home checks on each start: a member whose account is no longer available
 * (the seed's M0005, user status ANA) is told so and signed out, and the next start is a guest's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginStatusTest : ReturningUserTest() {

    /** Whether the app server still takes [session] as signed in. */
    private fun signedIn(session: String): Boolean {
        // Port 18080 is the one the base class starts AppServerStub on. The call goes straight to
        // the server, bypassing the app.
        val status = URL("http://127.0.0.1:18080/api/app/login/status").openConnection() as HttpURLConnection
        status.setRequestProperty("X-User-Session", session)
        // A plain text search of the JSON body for the flag set to true. Any other answer counts
        // as signed out.
        return status.inputStream.bufferedReader().readText().contains("\"dQuanoRexLoginFlag\":true")
    }

    @Test
    fun aMemberWhoseAccountIsNotAvailableIsSignedOutAtStart() {
        // Checks the session is valid before launch, so signing it out can only be the app's
        // doing.
        assertTrue(signedIn("stub-session-m0005"))
        val activity = launchReturningUser(member = "m0005")
        val message = activity.getString(R.string.errorMsg_account)
        // The message and the server's sign-out arrive at different times, so one wait covers
        // both.
        waitFor { activity.binding.attentionView.textView.text.toString() == message && !signedIn("stub-session-m0005") }
        assertEquals(message, activity.binding.attentionView.textView.text.toString())
        assertTrue(!signedIn("stub-session-m0005"))

        // the next start: the login status is a guest's, and so is home, its footer with the login action
        activity.finish()
        // The same member cookie is written again, but the server has ended that session, so the
        // status comes back as a guest's.
        val next = launchReturningUser(member = "m0005")
        var home: HomeFragment? = null
        // (the login flags' holder outlives the first start in this process: wait for the new status)
        waitFor {
            home = homeOf(next)
            // isSettled makes sure the map is ready. Pair(false, false) is the value expected for
            // a guest.
            isSettled(home) && home!!.homeViewModel.stationMarkState.pairLiveData.value == Pair(false, false)
        }
        assertEquals(Pair(false, false), home!!.homeViewModel.stationMarkState.pairLiveData.value)
        assertEquals(View.VISIBLE, home!!.mainBinding!!.footerBinding.root.visibility)
    }
}
