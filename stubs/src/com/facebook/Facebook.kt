// Stand-in for the Facebook SDK's sign-in types (com.facebook). See com.facebook.login.LoginManager.
package com.facebook

import android.content.Intent

class CallbackManager private constructor() {

    /** The stand-in opens no sign-in screen, so no activity result is its own. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class AccessToken internal constructor(val token: String)
