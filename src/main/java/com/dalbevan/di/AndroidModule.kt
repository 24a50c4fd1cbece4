/*
 * Hilt module that builds a NotificationManagerCompat from the application context for injection.
 */
package com.dalbevan.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object AndroidModule {

    /**
     * Unscoped, so each injection point gets its own NotificationManagerCompat.from call.
     */
    @Provides
    fun providesNotificationManagerCompat(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}
