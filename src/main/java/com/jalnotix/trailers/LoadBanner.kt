/*
 * Constructing it immediately starts a load of a default ad request into the given banner view.
 */
package com.jalnotix.trailers

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Banner
 */
class LoadBanner(adView: AdView) {


    private fun loadBanner(adView: AdView) {

        adView.loadAd(AdRequest.Builder().build())
    }

    init {
        loadBanner(adView)
    }

}
