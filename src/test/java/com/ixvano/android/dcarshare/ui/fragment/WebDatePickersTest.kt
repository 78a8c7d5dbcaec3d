/*
 * Drives the date and date-time pickers that a web page opens through dcmdcs links, for a
 * returning user on My Page under Robolectric. Each test launches through openMyPage and has the
 * page go to a showDatePicker or showDateTimePicker link. It then waits for the dialog fragment
 * among the nav host's children, reads or turns its NumberPicker wheels and presses the OK view.
 * The result is read as the last script the shadow web view evaluated, and as the nav destination,
 * which must be back on webViewFragment. The default time zone is swapped before each test and
 * restored after it, so the pickers are read on a device away from Japan's zone.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.View
import android.webkit.WebView
import android.widget.NumberPicker
import androidx.navigation.fragment.NavHostFragment
import app.skb.AppPreferences
import app.skb.DetailSearchViewModel
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.threeten.bp.LocalDateTime
import java.util.TimeZone

/**
 * The web screens' date pickers for a returning user against the stand-in server: where a page
 * asks for a date, the picker opens on it (in the eras the server gives at the start) and the
 * picked date reaches the page (a year turned past the page's maximum comes back to it); a date
 * and time picked for a page's search start reaches the page and the search period.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebDatePickersTest : ReturningUserTest() {

    /**
     * Set by openMyPage; navHost and shown read it, so each test must call openMyPage before
     * anything else.
     */
    private lateinit var activity: MainActivity

    /**
     * Captured when JUnit builds the test instance, which is before abroad changes the default, so
     * back can restore the device's own zone.
     */
    private val timeZone = TimeZone.getDefault()

    /** The pickers read the page's times in Japan's time zone, also on a device set to another. */
    @Before
    fun abroad() = TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"))

    /**
     * Puts back the zone saved in timeZone, so later tests in the same process are not left on
     * Auckland.
     */
    @After
    fun back() = TimeZone.setDefault(timeZone)

    /**
     * Looked up on every read rather than kept, so it follows the activity that openMyPage
     * launched last.
     */
    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The last fragment of type T in the nav host's child manager, or null while there is none;
     * taking the last matters when a dialog fragment sits over the web view fragment.
     */
    private inline fun <reified T> shown(): T? = navHost.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The web view of the page the returning user opens (their my page). */
    private fun openMyPage(): WebView {
        activity = launchReturningUser()
        // Home's view must exist before My Page is navigated to; the My Page URL comes from the
        // home view model.
        waitFor { homeOf(activity)?.view != null }
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        // The binding stays null until the fragment's view is created, so the web view can only be
        // read after this wait; the !! below relies on it.
        waitFor { shown<WebViewFragment>()?.binding != null }
        return shown<WebViewFragment>()!!.binding!!.webView
    }

    @Test
    fun aDatePickedForAPageReachesIt() {
        val webView = openMyPage()
        // the eras come from the server at the start
        waitFor { get<AppPreferences>(AppPreferences::class.java).getEraName(0) != null }

        // The page asks for a birth date between 1950 and 2010, showing 15 May 1990.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showDatePicker?elementId=birthday" +
            "&minimumDate=1950-01-01&maximumDate=2010-12-31&date=1990-05-15"))
        // The link is handled asynchronously, so the dialog fragment is looked up only once it is
        // added and its dialog shows.
        waitFor { shown<DatePickerDialogFragment>()?.dialog?.isShowing == true }
        val dialog = shown<DatePickerDialogFragment>()!!.requireDialog()
        // The era wheel lists only the eras that the page's range from 1950 to 2010 crosses, which
        // gives two values here.
        val era = dialog.findViewById<NumberPicker>(R.id.era_picker_number_picker)!!
        // from 昭和 (1950) to 平成 (2010); 1990 is 平成 2
        assertEquals(listOf("昭和", "平成"), era.displayedValues.toList())
        // The wheel's value is an index into displayedValues, not an era; with the list of two,
        // index 1 is 平成.
        assertEquals("平成", era.displayedValues[era.value])
        // Year within the era: 1990 less 1988 gives 平成 2.
        assertEquals(2, dialog.findViewById<NumberPicker>(R.id.year_picker_number_picker)!!.value)
        assertEquals(5, dialog.findViewById<NumberPicker>(R.id.month_picker_number_picker)!!.value)
        val day = dialog.findViewById<NumberPicker>(R.id.day_picker_number_picker)!!
        assertEquals(15, day.value)

        // Setting value directly does not call the picker's change listener, so the 20 in the
        // answer shows that OK reads the wheels' own values.
        day.value = 20
        // The OK view's click hands the picked date to the page and closes the dialog.
        dialog.findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()

        // Arguments in order: element id, era name, western year, year of the era, month, day, all
        // as strings; 1990 still goes with 平成 2.
        val answer = "notifyInputDate('birthday','平成','1990','2','5','20')"
        waitFor { shadowOf(webView).lastEvaluatedJavascript == answer }
        assertEquals(answer, shadowOf(webView).lastEvaluatedJavascript)
        // Once the dialog is gone, the web view fragment is the current destination again.
        waitFor { navHost.navController.currentDestination?.id == R.id.webViewFragment }
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aYearTurnedPastThePagesMaximumComesBackToIt() {
        val webView = openMyPage()
        waitFor { get<AppPreferences>(AppPreferences::class.java).getEraName(0) != null }
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showDatePicker?elementId=birthday" +
            "&minimumDate=1950-01-01&maximumDate=2010-12-31&date=2005-06-10"))
        waitFor { shown<DatePickerDialogFragment>()?.dialog?.isShowing == true }
        val dialog = shown<DatePickerDialogFragment>()!!.requireDialog()
        val year = dialog.findViewById<NumberPicker>(R.id.year_picker_number_picker)!!
        // 2005 is 平成 17 (2005 less 1988). The year is then turned through setValueInternal with
        // notify true, which calls the change listener as a user's turn of the wheel does; plain
        // setValue would not.
        assertEquals(17, year.value)

        // The user turns the year wheel to 平成 25 (2013), past the page's maximum.
        ReflectionHelpers.callInstanceMethod<Unit>(year, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, 25), ClassParameter.from(Boolean::class.javaPrimitiveType, true))

        // back to the maximum, 31 December 平成 22 (2010)
        assertEquals(22, year.value)
        // Month and day follow the year to the maximum, 12 and 31, although the page showed June
        // 10.
        assertEquals(12, dialog.findViewById<NumberPicker>(R.id.month_picker_number_picker)!!.value)
        assertEquals(31, dialog.findViewById<NumberPicker>(R.id.day_picker_number_picker)!!.value)
    }

    @Test
    fun aTimePickedForAPagesSearchStartReachesItAndTheSearchPeriod() {
        val webView = openMyPage()

        // The page asks for a start between 10 and 20 January 2030 in quarter hours, showing 12
        // January 10:30.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showDateTimePicker?elementId=start&type=start" +
            "&minimumDateTime=2030-01-10%2000:00&maximumDateTime=2030-01-20%2023:45" +
            "&dateTime=2030-01-12%2010:30&minuteInterval=15"))
        // The date-time dialog is a different fragment type from the date picker's, so shown looks
        // for DateTimePickerDialogFragment.
        waitFor { shown<DateTimePickerDialogFragment>()?.dialog?.isShowing == true }
        val dialog = shown<DateTimePickerDialogFragment>()!!.requireDialog()
        // The day wheel has one label per day of the range, with its weekday; 12 January 2030 is a
        // Saturday, so its label ends in (土).
        val day = dialog.findViewById<NumberPicker>(R.id.day_picker)!!
        val hour = dialog.findViewById<NumberPicker>(R.id.hour_picker)!!
        // The minute wheel's value is an index into its labels, stepped by minuteInterval 15, so
        // 30 is read through displayedValues.
        val minute = dialog.findViewById<NumberPicker>(R.id.minute_picker)!!
        // Read while the default zone is Auckland: the page's 10:30 on the 12th still shows as the
        // 12th at 10, not moved to the device's zone.
        assertEquals("1月12日 (土)", day.displayedValues[day.value])
        assertEquals(10, hour.value)
        assertEquals("30", minute.displayedValues[minute.value])

        // Set without notifying, as for the day; the 11 must reach both the page and the search
        // period.
        hour.value = 11
        dialog.findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()

        // Arguments in order: element id, year, month, day, hour, minute, all as strings, with no
        // era.
        val answer = "notifyInputDateTime('start','2030','1','12','11','30')"
        waitFor { shadowOf(webView).lastEvaluatedJavascript == answer }
        assertEquals(answer, shadowOf(webView).lastEvaluatedJavascript)
        // The same 11:30 is the first of DetailSearchViewModel's searchPeriod, read from Koin; the
        // minute stays 30, untouched by the change of hour.
        assertEquals(LocalDateTime.of(2030, 1, 12, 11, 30),
            get<DetailSearchViewModel>(DetailSearchViewModel::class.java).searchPeriod!!.first)
        waitFor { navHost.navController.currentDestination?.id == R.id.webViewFragment }
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
    }
}
