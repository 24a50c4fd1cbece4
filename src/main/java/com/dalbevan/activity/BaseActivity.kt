package com.dalbevan.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that need nothing beyond AppCompat: the splash screen and the video
 * player.
 */
abstract class BaseActivity : AppCompatActivity()
