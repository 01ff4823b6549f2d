package com.jalnotix.trailers

import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class LoadAd
/**
 * Każde utworzenie obiektu tworzy nową reklamę interstitial i zaczyna ją ładować.
 */
private constructor() {

    // Every construction replaces the shared ad and starts loading it, so the previous instance is
    // dropped.
    init {
        sInterstitialAd = newInterstitialAd()
        loadInterstitial()
    }

    /**
     * Ustawianie reklamy.
     * Pozwala ustawić ID interstitial ad
     * @return zaktualizowana wartość reklamy
     */
    private fun newInterstitialAd(): InterstitialAd {
        // The !! throws if the application context is null.
        val interstitialAd = InterstitialAd(MyApplication.context!!)
        interstitialAd.adUnitId = MyApplication.context!!.getString(R.string.ad_interstitial)
        interstitialAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // nic
            }

            // Shows the ad on load only when show-on-load is on and the load did not come from
            // updateAd. The update flag is then cleared for the next load either way.
            override fun onAdLoaded() {
                if (sShowOnLoad) {
                    // jeśli nie jest to dodatkowo update
                    if (!sIsUpdate) {
                        showInterstitial()
                    }
                }
                sIsUpdate = false
            }

            // Closing an ad preloads the next one silently.
            override fun onAdClosed() {
                updateAd()
            }
        }
        return interstitialAd
    }

    companion object {

        // Initial interstitial ad
        private lateinit var sInterstitialAd: InterstitialAd
        var sShowOnLoad: Boolean = false
        var sIsUpdate = false

        /**
         * Sprawdzanie czy ad jest aktualny, w innym przypadku loads a new ad
         *
         * @return aktualizowana wartość
         */
        fun getAd(): InterstitialAd {
            // If the current ad has not finished loading, a fresh one is started and returned
            // while still loading.
            if (::sInterstitialAd.isInitialized && sInterstitialAd.isLoaded) {
                return sInterstitialAd
            }
            LoadAd()
            return sInterstitialAd
        }

        fun updateAd() {
            // The flag must be set before construction so the onAdLoaded of this load sees it.
            sIsUpdate = true
            LoadAd()
        }

        private fun loadInterstitial() {
            sInterstitialAd.loadAd(AdRequest.Builder().build())
        }

        fun showInterstitial() {
            if (sInterstitialAd.isLoaded) {
                sInterstitialAd.show()
            } else {
                Toast.makeText(MyApplication.context, "Ad did not load", Toast.LENGTH_SHORT).show()
            }
        }

        fun setShowOnLoad(showOnLoad: Boolean) {
            sShowOnLoad = showOnLoad
        }
    }

}
