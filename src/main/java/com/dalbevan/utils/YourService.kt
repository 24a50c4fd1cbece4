package com.dalbevan.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by the home screen; it has no work of its own, so it stops as soon as it starts.
 */
class YourService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stopping with this startId leaves the service running if a newer start request has come
        // in.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
