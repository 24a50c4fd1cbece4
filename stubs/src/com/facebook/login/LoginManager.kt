// Stand-in for the Facebook SDK's log-in (com.facebook.login). No sign-in service is reached: a log-in
// completes on the main thread through the registered callback, with the access token
// "signin-" + this device's Settings.Secure.ANDROID_ID, which the backend stand-in accepts.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {

    private var callback: FacebookCallback<LoginResult>? = null

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        val token = "signin-" + Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // Posted, so a callback registered after this call still gets the result.
        Handler(Looper.getMainLooper()).post { callback?.onSuccess(LoginResult(AccessToken(token))) }
    }

    /**
     * callbackManager is ignored here; the SDK delivers results through its onActivityResult.
     */
    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

class LoginResult internal constructor(val accessToken: AccessToken)
