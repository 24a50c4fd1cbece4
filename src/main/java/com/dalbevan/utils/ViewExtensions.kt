/*
 * Small extensions for views: trimmed EditText input, hiding the soft keyboard, and reading or
 * setting a TimePicker's hour and minute across API levels.
 */
package com.dalbevan.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TimePicker

fun EditText.trimmedText(): String {
    return text.trim().toString()
}

fun View.forceHideKeyboard() {
    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The root view's window token lets any view in the window close the keyboard; flag 0 adds no
    // extra hide conditions.
    inputManager.hideSoftInputFromWindow(rootView.windowToken, 0)
}

@SuppressLint("NewApi", "Deprecation")
fun TimePicker.setHourCompat(hour: Int) {
    // API 23 added the hour and minute properties; older releases only have the deprecated
    // currentHour and currentMinute, which the lint suppressions allow.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.hour = hour
    } else {
        currentHour = hour
    }
}

@SuppressLint("NewApi", "Deprecation")
fun TimePicker.setMinuteCompat(minute: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.minute = minute
    } else {
        currentMinute = minute
    }
}

@SuppressLint("NewApi", "Deprecation")
fun TimePicker.getHourCompat(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        hour
    } else {
        currentHour
    }
}

@SuppressLint("NewApi", "Deprecation")
fun TimePicker.getMinuteCompat(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        minute
    } else {
        currentMinute
    }
}
