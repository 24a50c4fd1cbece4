/*
 * Application class; Hilt injects oneSignalFacade during super.onCreate, so OneSignal is
 * initialised only after injection has finished.
 */
package com.dalbevan

import com.dalbevan.notification.OneSignalFacade
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var oneSignalFacade: OneSignalFacade

    override fun onCreate() {
        super.onCreate()
        initOneSignalSdk()
    }

    private fun initOneSignalSdk() {
        // OneSignal Initialization
        oneSignalFacade.init(this)
    }
}
