/*
 * Stores the application and its context in companion fields during onCreate, then initializes
 * Mobile Ads; both fields stay null until onCreate runs.
 */
package com.jalnotix.trailers

import android.app.Application
import android.content.Context

import com.google.android.gms.ads.MobileAds

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        MobileAds.initialize(context, getString(R.string.ad_app_id))
    }

    companion object {
        var instance: MyApplication? = null
            private set

        var context: Context? = null
            private set
    }
}
