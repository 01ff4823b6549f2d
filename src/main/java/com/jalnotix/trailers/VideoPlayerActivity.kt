/*
 * Shows a YouTube video, named by the "vid" intent extra, between two banner ads; the video is
 * queued to load once the player reports it is ready.
 */
package com.jalnotix.trailers

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class VideoPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.video)

        // This request serves only the top banner loaded below.
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adViewTop = findViewById<AdView>(R.id.ad_view_top)
        adViewTop.loadAd(adRequest)

        val adViewBottom = findViewById<AdView>(R.id.ad_view_bottom)
        LoadBanner(adViewBottom)

        configureVideoView()
    }

    private fun configureVideoView(){
        val vid = intent.getStringExtra("vid")
        // Observing the activity lifecycle lets the player view follow its start, stop and destroy
        // events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view))

        findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(
            object: AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Loading waits for onReady because the player accepts no commands before
                    // then; 0f starts playback at the beginning.
                    youTubePlayer.loadVideo(vid, 0f)
                }
            })
    }
}
