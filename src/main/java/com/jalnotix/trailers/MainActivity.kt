/*
 * Shows a fixed list of titles and, when a row is tapped, either opens an about dialog (row 0) or
 * opens VideoPlayerActivity with a "vid" extra chosen by the row's position. onCreate builds the
 * list, turns on show-on-load in LoadAd and installs the click listener. Each video tap starts the
 * player and then calls LoadAd.updateAd, so a new interstitial is loaded without being shown when
 * the load finishes. One Intent held in videos is reused for every tap, with its extra overwritten
 * each time. onStart shows a cookie notice until the user closes it with its button once, and
 * records that in shared preferences.
 */
package com.jalnotix.trailers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast

class MainActivity : Activity() {

    /**
     * Created once in onCreate and reused by every tap. Every case writes the same "vid" key, so
     * each putExtra replaces the previous value and the player receives only the id set just
     * before startActivity.
     */
    internal lateinit var videos: Intent
    /**
     * The order matters: setContentView must run before findViewById, and videos is assigned
     * before the listener that reads it is installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        this.videos = Intent(this, VideoPlayerActivity::class.java)


        // Row order is the contract with the when block below: index 0 is the about entry and
        // index n maps to case n in onItemClick. Inserting, removing or reordering a title here
        // shifts every later video unless the cases are renumbered to match. The array has 43
        // entries, positions 0 to 42.
        val values = arrayOf("About", "19XX", "King of fighters", "Metal Slug 2", "Metal Slug X", "Cadillac & Dinosaurs", "Ghost'n shouls",
                "Double Dragon", "Street hop", "88games *", "Captain America *", "Golden Axe *", "Marvel vs Street Fighters *", "Samurai showdown *",
                "Street fighter 2", "Street fighter alpha 3", "Teenager Ninja turtles", "The punisher", "The simpson", "akkanvader", "Bubble booble 2",
                "Bubble booble", "Bubble booble simphony", "Metal Slug 3", "Miss bubble 2", "Snow Bros 2", "Super booble booble", "The winter booble",
                "Act fancer", "Akuma joe dracula", "Alien storm", "Arkanoid", "Batman", "Blade master", "Bump and jump", "Magic sword", "Mahjong gakuen",
                "Metal slug", "Meteoroids", "Pacland", "Pacman", "Pang", "Pang3")

        // The lookup searches the activity_main layout set just above, so it must stay after
        // setContentView.
        val view = findViewById<ListView>(R.id.list)

        // ArrayAdapter given only a layout id expects R.layout.custom_textviews to be a single
        // TextView, into which it writes each string.
        val adapter = ArrayAdapter<String>(baseContext, R.layout.custom_textviews, values)

        view.adapter = adapter


        // The toast is shown on every onCreate, so it also appears again when the activity is
        // recreated.
        Toast.makeText(this@MainActivity, "Clic en publicidad para colaborar con la app. NOS AYUDA MUCHO!",
                Toast.LENGTH_SHORT).show()


        // A transparent cache colour hint keeps the list background visible while scrolling.
        view.setCacheColorHint(Color.TRANSPARENT)
        // LoadAd.onAdLoaded shows an interstitial only when this flag is true and the load was not
        // started by updateAd. The flag lives in LoadAd's companion, so it stays set for the whole
        // process after the first onCreate.
        LoadAd.setShowOnLoad(true)


        // A new listener is installed on each onCreate. The position it receives is the row's
        // index in values.
        view.onItemClickListener = object : AdapterView.OnItemClickListener {

            // For an ArrayAdapter, id equals position, so only position is needed to pick the
            // branch.
            override fun onItemClick(parent: AdapterView<*>, clickedView: View, position: Int, id: Long) {

                when (position) {


                    // The about row neither starts the player nor reloads an ad.
                    0 -> this@MainActivity.onAbout()

                    // Tapping the second row ("19XX", position 1) sets vid to the string below,
                    // replacing whatever an earlier tap stored, and then launches the player.
                    1 -> {

                        this@MainActivity.videos.putExtra("vid", "CK5xGN1hPJE")

                        // startActivity only queues the launch. The player opens after this
                        // listener returns, by which time updateAd below has already begun a new
                        // interstitial load.
                        startActivity(this@MainActivity.videos)
                        // updateAd sets LoadAd.sIsUpdate to true and constructs a new LoadAd,
                        // which replaces the shared interstitial and starts loading it. When that
                        // load completes, onAdLoaded skips showing it and resets sIsUpdate. If the
                        // load fails instead, sIsUpdate stays true until a later load completes.
                        LoadAd.updateAd()
                    }
                    2 -> {

                        this@MainActivity.videos.putExtra("vid", "F7ww1VKQUWg")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    3 -> {

                        this@MainActivity.videos.putExtra("vid", "tHcKlpgLK0U")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    4 -> {

                        this@MainActivity.videos.putExtra("vid", "huztF7Dhjho")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    5 -> {

                        this@MainActivity.videos.putExtra("vid", "auQKPQupQV0")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    6 -> {

                        this@MainActivity.videos.putExtra("vid", "7qEHGDWRCxw")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    7 -> {

                        this@MainActivity.videos.putExtra("vid", "TadkqeAh58s")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    8 -> {

                        this@MainActivity.videos.putExtra("vid", "PStLsttDiQo")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    // Positions 9 to 13 are the titles marked with an asterisk in values. They are
                    // handled exactly like the unmarked rows: set vid, start the player, refresh
                    // the ad.
                    9 -> {

                        this@MainActivity.videos.putExtra("vid", "kAcOsD_NDA4")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    10 -> {

                        this@MainActivity.videos.putExtra("vid", "MCfKfmBxVmg")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    11 -> {

                        this@MainActivity.videos.putExtra("vid", "MaP_rNTqVnU")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    12 -> {

                        this@MainActivity.videos.putExtra("vid", "J9lMfVuo0j0")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    13 -> {

                        this@MainActivity.videos.putExtra("vid", "-R4apYUeaA0")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    14 -> {

                        this@MainActivity.videos.putExtra("vid", "kTQa6Qob_AE")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    15 -> {

                        this@MainActivity.videos.putExtra("vid", "8Qo1xfs1n1g")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    16 -> {

                        this@MainActivity.videos.putExtra("vid", "RsFmmdCoQj4")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    17 -> {

                        this@MainActivity.videos.putExtra("vid", "_Qb7CRifm7U")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    18 -> {

                        this@MainActivity.videos.putExtra("vid", "ZsExQuqQ5VQ")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    19 -> {

                        this@MainActivity.videos.putExtra("vid", "baEZWP1plO8")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    20 -> {

                        this@MainActivity.videos.putExtra("vid", "eVPZOgRImRg")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    21 -> {

                        this@MainActivity.videos.putExtra("vid", "2OES3Z1cjQ4")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    22 -> {

                        this@MainActivity.videos.putExtra("vid", "L1K3ed4f--M")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    23 -> {

                        this@MainActivity.videos.putExtra("vid", "qNzffu9AAcQ")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    24 -> {

                        this@MainActivity.videos.putExtra("vid", "T6cANyAWaIs")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    25 -> {

                        this@MainActivity.videos.putExtra("vid", "lFnurniBY90")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    26 -> {

                        this@MainActivity.videos.putExtra("vid", "DLSpQpQ9IUA")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    27 -> {

                        this@MainActivity.videos.putExtra("vid", "K-_s8mzPT5s")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    28 -> {

                        this@MainActivity.videos.putExtra("vid", "nafar2Nezdo")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    29 -> {

                        this@MainActivity.videos.putExtra("vid", "PQ-DGoWhSl8")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    30 -> {

                        this@MainActivity.videos.putExtra("vid", "c6UHOL6ROU0")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    31 -> {

                        this@MainActivity.videos.putExtra("vid", "4_m1F8KJ1Kc")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    32 -> {

                        this@MainActivity.videos.putExtra("vid", "B05cwHk9dMc")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    33 -> {

                        this@MainActivity.videos.putExtra("vid", "obdJEpPy7Uc")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    34 -> {

                        this@MainActivity.videos.putExtra("vid", "7kKeif2Z2f4")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    35 -> {

                        this@MainActivity.videos.putExtra("vid", "WQDE5mOJN6g")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                    36 -> {

                        this@MainActivity.videos.putExtra("vid", "XOB6IISgl7s")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    37 -> {

                        this@MainActivity.videos.putExtra("vid", "EsVUwB8Y98Y")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    38 -> {

                        this@MainActivity.videos.putExtra("vid", "-ziHZJ5jpOI")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    39 -> {

                        this@MainActivity.videos.putExtra("vid", "PteweDhQBZ4")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    40 -> {

                        this@MainActivity.videos.putExtra("vid", "rLxPwDFTP4M")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    41 -> {

                        this@MainActivity.videos.putExtra("vid", "UZNAma0RUAw")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }

                    // Position 42 is the last entry of values ("Pang3"). A title appended to
                    // values needs its own case 43 with the same three steps, or its tap will not
                    // reach a matching branch.
                    42 -> {

                        this@MainActivity.videos.putExtra("vid", "uXFiHziodAA")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }


                    else -> {
                        Toast.makeText(this@MainActivity.applicationContext,
                                "En breve m\uFFFDs videos.\n SI EL VIDEO FALLA CARGA EL TRAILER",
                                Toast.LENGTH_SHORT).show()
                        this@MainActivity.videos.putExtra("vid", "exVPNUyA5E8")

                        startActivity(this@MainActivity.videos)
                        LoadAd.updateAd()
                    }
                }

            }
        }

    }

    /**
     * Inflates aboutview without a parent, so layout params on its root view are not applied. It
     * is shown in a dialog whose only button just logs; AlertDialog dismisses itself after a
     * button click, so no explicit dismiss is needed.
     */
    private fun onAbout() {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.aboutview, null)
        AlertDialog.Builder(this).setView(view)
                .setNegativeButton(getString(R.string.close), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        Log.d(TAG, "Close pressed")
                    }
                }).show()
    }

    /**
     * onStart runs each time the activity becomes visible, including when returning from the
     * player, so the first-run check repeats on every return.
     */
    override fun onStart() {
        super.onStart()

        // MODE_PRIVATE: only this app reads the preferences file.
        val sharedPreferences = getSharedPreferences("localPreferences", Context.MODE_PRIVATE)
        // The default of true means a missing key, as on a fresh install or after app data is
        // cleared, counts as a first run. The notice keeps appearing on every onStart until the
        // key is stored as false.
        if (sharedPreferences.getBoolean("isFirstRun", true)) {
            // Only the button writes isFirstRun false, using commit, which writes synchronously.
            // Dismissing the dialog another way, such as the back key or a tap outside, leaves the
            // flag true, so the notice appears again on the next onStart.
            AlertDialog.Builder(this)
                    .setTitle("Cookies")
                    .setMessage("To give you the best possible experience, this APP uses cookies")
                    .setNegativeButton("Close message") { dialog, which ->
                        sharedPreferences.edit().putBoolean("isFirstRun", false).commit()

                    }.show()
        }

    }

    /**
     * TAG is the log tag passed to Log.d by the close handler in onAbout.
     */
    companion object {

        /** Constant to use in the Log.  */
        protected val TAG: String? = null
    }
}
