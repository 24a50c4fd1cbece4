package com.dalbevan.testing

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app in its host, as a launcher would: Robolectric has created the application from
 * the manifest; this brings up the backend stand-in, starts the manifest's launcher activity with
 * a launcher's intent, lets its looper run and prints what the screen shows.
 * Run it with the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        // Runs before the activity is built, so the backend and providers are ready when it first
        // asks for them.
        Host.start()
        val application = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Gives answers started during setup time to arrive before the screen is described.
        Host.runFor(2000)
        println("\n=== ${activity.title} (${launcher.simpleName}) ===\n" + Screen.describe(activity) + "\n")
    }
}
