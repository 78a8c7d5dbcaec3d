package com.ixvano.android.dcarshare.ui.fragment

import android.content.Context
import android.media.AudioManager
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The car share panel of a car in use (layout_toyota_share_in_use), wired as its stub inflates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShareInUseTest : ReturningUserTest() {

    @Test
    fun theVolumeSliderOfTheInUsePanelSetsTheMusicVolume() {
        // The seed's first member holds car share reservation R0001; the app has started its use.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("TOYOTAShareReserveId", "R0001").putBoolean("TOYOTAShareInUse", true).commit()
        val activity = launchReturningUser("m0001")
        waitFor { homeOf(activity)?.mainBinding != null }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnResume(activity)
        waitFor { homeOf(activity)?.reservationBinding != null }

        val slider = homeOf(activity)!!.reservationBinding!!.contentBinding.useCondition.sliderView
        slider.value = 5f
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
