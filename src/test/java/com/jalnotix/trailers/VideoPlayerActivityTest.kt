/*
 * Follows a trailer pick from MainActivity into VideoPlayerActivity and checks the activity's two
 * banners and its YouTube player. With no real network or page, the test fires the network
 * callbacks the activity registered. It then finds the player's WebView and calls the JavaScript
 * bridge itself. After that, the player is expected to send the page a script that loads the
 * picked video. A second test checks LoadBanner on its own, taking the stub AdView's "Ad" text as
 * proof that a load was requested.
 */
package com.jalnotix.trailers

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.ads.AdView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    /**
     * Depth-first search for the first WebView under the view, at any depth. Returns null if there
     * is none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsBothBannersAndLoadsThePickedVideoOnceThePlayerIsReady() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<ListView>(R.id.list)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        // Passes on the intent that MainActivity started, so the player gets the row-1 video id.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        assertEquals("Ad", activity.findViewById<AdView>(R.id.ad_view_top).text)
        assertEquals("Ad", activity.findViewById<AdView>(R.id.ad_view_bottom).text)
        // The cast works because the stub AppCompatActivity holds a LifecycleRegistry.
        assertEquals(1, (activity.lifecycle as LifecycleRegistry).observerCount)

        // The host's part: the network comes up, then YouTube's page reports through the bridge.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Tells each callback the activity registered that a network came up.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = webViewIn(activity.findViewById(R.id.youtube_player_view))!!
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Called in the order the page would report them: the IFrame API first, then the player.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        // lastLoadedUrl is the last script sent to the page, and it must carry the row-1 video id.
        assertEquals("javascript:loadVideo('CK5xGN1hPJE',0.0)", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun loadBannerRequestsABannerIntoItsView() {
        val adView = AdView(RuntimeEnvironment.getApplication(), null)
        // The constructor does the load, so the new object is not kept.
        LoadBanner(adView)
        assertEquals("Ad", adView.text)
    }
}
