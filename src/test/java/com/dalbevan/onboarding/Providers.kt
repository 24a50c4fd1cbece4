package com.dalbevan.onboarding

import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment

/**
 * The host's part that Robolectric leaves out: Android creates an app's content providers when its
 * process starts (Picasso.get() needs its own provider's context); here each manifest provider is
 * created by asking for it once.
 */
object Providers {

    fun start() {
        val application = RuntimeEnvironment.getApplication()
        val providers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers
        for (provider in providers.orEmpty()) application.contentResolver.acquireContentProviderClient(provider.authority)?.close()
    }
}
