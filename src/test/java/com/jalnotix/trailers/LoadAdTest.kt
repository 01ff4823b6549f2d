/*
 * Checks LoadAd's interstitial handling against the stub InterstitialAd. In the stub, a load
 * finishes only when the main looper is idled, and show() clears isLoaded. Each test drives LoadAd
 * through its static calls and then idles the looper. It then reads isLoaded: false after a load
 * means the ad was shown on load, and true means it was kept.
 */
package com.jalnotix.trailers

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoadAdTest {

    // LoadAd's state is static and Robolectric keeps it between tests: each test starts as a fresh
    // start, with no ad made yet.
    @Before
    fun freshStart() {
        // The field is private, so it is reached by reflection. set(null, null) works because the
        // field is static.
        LoadAd::class.java.getDeclaredField("sInterstitialAd").apply { isAccessible = true }.set(null, null)
        LoadAd.sIsUpdate = false
        LoadAd.setShowOnLoad(false)
    }

    /**
     * Runs what was posted to the main looper, which is where the stub finishes a load. Without
     * this call, isLoaded stays false.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun updateAdLoadsANewAdWithoutShowingIt() {
        LoadAd.setShowOnLoad(true)
        LoadAd.updateAd()
        idle()
        assertTrue(LoadAd.getAd().isLoaded)
    }

    @Test
    fun getAdStartsALoadShownOnLoadAndReturnsALoadedAd() {
        LoadAd.setShowOnLoad(true)
        val shown = LoadAd.getAd()
        // The load is only posted, so it has not landed yet.
        assertFalse(shown.isLoaded)
        idle()
        assertFalse("shown on load, so used up", shown.isLoaded)

        LoadAd.setShowOnLoad(false)
        val kept = LoadAd.getAd()
        // Show-on-load used the first ad up, so a new one is expected.
        assertNotSame(shown, kept)
        idle()
        assertTrue(kept.isLoaded)
        assertSame(kept, LoadAd.getAd())
    }

    @Test
    fun showInterstitialWithoutALoadedAdToasts() {
        LoadAd.updateAd()
        // With no idle in between, the update's load is still pending here, which is why a toast
        // is expected.
        LoadAd.showInterstitial()
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closingAnAdPreloadsTheNextSilently() {
        LoadAd.setShowOnLoad(true)
        val closed = LoadAd.getAd()
        idle()
        // The stub never closes an ad, so the test plays the user's close through LoadAd's
        // listener.
        closed.adListener.onAdClosed()
        idle()
        val next = LoadAd.getAd()
        assertNotSame(closed, next)
        assertTrue(next.isLoaded)
    }

    @Test
    fun anUpdateLoadedWhileShowOnLoadIsOffLeavesTheNextLoadShown() {
        LoadAd.updateAd()
        idle()
        // This is turned on only after the update has loaded, yet the next load is expected to be
        // shown.
        LoadAd.setShowOnLoad(true)
        LoadAd.showInterstitial()
        val shown = LoadAd.getAd()
        idle()
        assertFalse("shown on load, so used up", shown.isLoaded)
    }
}
