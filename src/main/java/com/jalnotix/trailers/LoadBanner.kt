package com.jalnotix.trailers

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Banner
 */
class LoadBanner(adView: AdView) {


    private fun loadBanner(adView: AdView) {

        val builder = AdRequest.Builder()

        val testAdRequest = builder.build()

        adView.loadAd(testAdRequest)
    }

    /**
     * Constructing the object is enough to request a banner into the given view.
     */
    init {
        loadBanner(adView)
    }

}
