/*
 * Drives MainActivity under Robolectric. start() builds the activity through setup(), and click()
 * performs a list item click on a row view the adapter builds, as a tap would. Each test then
 * reads what the activity left behind: the latest toast, the latest AlertDialog, the shared
 * preferences or the next started activity. Row 0 is the about entry. Each later row is expected
 * to start VideoPlayerActivity with that row's video id and to start a silent ad preload.
 */
package com.jalnotix.trailers

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.click(position: Int) {
        val list = findViewById<ListView>(R.id.list)
        // getView builds the row for the position, so a click works even on rows that are off
        // screen, such as 42. The id passed is just the position.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    @Test
    fun showsTheRowsAndTheWelcomeToast() {
        val list = start().findViewById<ListView>(R.id.list)
        assertEquals("19XX", (list.adapter.getView(1, null, list) as TextView).text)
        assertEquals("Clic en publicidad para colaborar con la app. NOS AYUDA MUCHO!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cookiesNoticeShowsUntilClosedWithItsButton() {
        start()
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Cookies", shadowOf(notice).title)
        // The negative button is the notice's close. Idling runs anything the click posted before
        // the preference is read.
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("localPreferences", Context.MODE_PRIVATE)
        // With a default of true, a missing key would fail this check, so the close must have
        // written false.
        assertFalse(preferences.getBoolean("isFirstRun", true))

        // Clears the recorded dialogs, so a null below can only mean that the second start showed
        // no notice.
        ShadowAlertDialog.reset()
        start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aboutRowOpensTheAboutDialogAndStartsNothing() {
        val activity = start()
        activity.click(0)
        val about = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.app_name), (shadowOf(about).view as TextView).text)
        assertEquals(activity.getString(R.string.close), about.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        // Null means the about row started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pickingATrailerStartsThePlayerAndASilentPreload() {
        val activity = start()
        for ((row, vid) in listOf(1 to "CK5xGN1hPJE", 26 to "DLSpQpQ9IUA", 42 to "uXFiHziodAA")) {
            // Cleared each round, so the check below proves that this click started the preload.
            LoadAd.sIsUpdate = false
            activity.click(row)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
            assertEquals(vid, started.getStringExtra("vid"))
            assertTrue("preload started as an update", LoadAd.sIsUpdate)
            // Lets the preload land. It is expected to stay loaded, because an update is not
            // shown.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("loaded and not shown", LoadAd.getAd().isLoaded)
        }
    }
}
