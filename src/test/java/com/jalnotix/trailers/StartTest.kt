/*
 * Checks the app as launched. MyApplication must expose the running Application and its context.
 * The package's launcher intent must name MainActivity or a subclass of it, and that activity,
 * built from the intent, must fill its list with 43 rows: the about row first, then the trailer
 * names.
 */
package com.jalnotix.trailers

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startsFromTheLauncherActivityAndShowsTheTrailerList() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MyApplication.instance)
        assertSame(app.applicationContext, MyApplication.context)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws if the launcher activity is not a MainActivity, which fails the test
        // before any build.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(MainActivity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        val adapter = activity.findViewById<ListView>(R.id.list).adapter
        assertEquals(43, adapter.count)
        assertEquals("About", adapter.getItem(0))
        assertEquals("19XX", adapter.getItem(1))
        assertEquals("Pang3", adapter.getItem(42))
    }
}
