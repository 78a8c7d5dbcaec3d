/*
 * Starts a returning user's app with a launch intent built from an app-scheme link that carries a
 * latitude and longitude. It then checks that navigation settles on the home destination with the
 * map centred on those coordinates.
 */
package com.ixvano.android.dcarshare.ui.fragment

import androidx.navigation.fragment.NavHostFragment
import com.bratetor.android.zms.maps.model.LatLng
import com.ixvano.android.dcarshare.R
import launcher.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start command with -Dstart.uri= of the app's own link (its launch scheme): a returning
 * user's app opens on the home screen with the map at the link's position.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkStartTest : ReturningUserTest() {

    @Test
    fun aLaunchLinkLandsOnTheMapAtItsPosition() {
        val link = "dcmdcs://com.ixvano.dcs/search/map?lat=35.0116&lon=135.7681"
        val activity = launchReturningUser(intent = StartApp.startIntent(RuntimeEnvironment.getApplication(), link))
        // The wait passes only once home reports its map ready and centred on the link's position,
        // so the assertions below never read a centre taken before the map existed.
        waitFor { homeOf(activity)?.takeIf { it.isMapReady }?.mapCenter == LatLng(35.0116, 135.7681) }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
        assertEquals(LatLng(35.0116, 135.7681), homeOf(activity)!!.mapCenter)
    }
}
