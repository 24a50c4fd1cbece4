package com.dalbevan.email

import android.util.Patterns
import javax.inject.Inject

/**
 * The class holds no state, so a new instance per injection changes nothing.
 */
class EmailValidator @Inject constructor() {

    /**
     * Callers trim the text and check it for blankness first.
     */
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
