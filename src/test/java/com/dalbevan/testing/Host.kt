package com.dalbevan.testing

import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The host's part, which Android and the backend's machine would play on a device: the backend
 * stand-in (stubs/backend) running, Retrofit answering on the main looper, the app's content
 * providers created, and time for the main looper to run.
 */
object Host {

    val backendDir = File(System.getProperty("backend.dir", "target/backend"))

    /**
     * All of the host's part before a screen opens.
     */
    fun start() {
        startBackend()
        retrofitCallbacksOnMainLooper()
        startProviders()
    }

    /**
     * Starts the backend stand-in unless one already listens on this machine; the JVM stops it on
     * exit.
     */
    @Synchronized
    fun startBackend() {
        if (listening()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-cp", System.getProperty("gson.jar"), "stubs/backend/Backend.java", backendDir.path)
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        while (true) {
            val line = output.readLine() ?: throw IllegalStateException("the backend stand-in did not start")
            if (line.contains("backend ready")) break
        }
        // The rest of the output is drained so the child never blocks on a full pipe. The thread
        // is a daemon so it doesn't keep the test JVM alive.
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
    }

    private fun listening() = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 443), 500) }
        true
    } catch (e: Exception) {
        false
    }

    /**
     * Retrofit delivers callbacks on the main looper only where java.vm.name is "Dalvik", as on a
     * device. OkHttp's platform is chosen first, under the JVM's own name, then Retrofit's.
     */
    fun retrofitCallbacksOnMainLooper() {
        // Must come before the property changes, or OkHttp would pick its Android platform.
        okhttp3.internal.platform.Platform.get()
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            // Loading the class here makes Retrofit choose its platform now, while the name still
            // reads Dalvik.
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
    }

    /**
     * Android creates an app's content providers as its process starts (Picasso.get() takes its
     * context from its own); Robolectric creates one only when it is first asked for, so each
     * provider in the manifest is asked for once.
     */
    fun startProviders() {
        val application = RuntimeEnvironment.getApplication()
        val providers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers
        // An authority with no provider gives null and is skipped. Closing the client leaves the
        // created provider in place.
        for (provider in providers.orEmpty()) application.contentResolver.acquireContentProviderClient(provider.authority)?.close()
    }

    /**
     * Lets the main looper run until the condition holds: answers from the backend arrive on other
     * threads and are posted to it.
     */
    fun waitUntil(timeoutMillis: Long = 15000, condition: () -> Boolean) {
        runUntil(timeoutMillis, condition) || throw AssertionError("timed out waiting")
    }

    /**
     * Lets the main looper run for a while, so that answers already under way arrive.
     */
    fun runFor(millis: Long) {
        // The condition never holds, so this always runs the full time, plus up to one more round
        // of about 20 ms.
        runUntil(millis) { false }
    }

    private fun runUntil(timeoutMillis: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Runs the tasks due now. The condition is checked after each round, so it is checked
            // at least once even with a timeout of 0.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}
