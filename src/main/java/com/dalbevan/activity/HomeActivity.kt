package com.dalbevan.activity

/**
 * Keys for intent extras passed between activities.
 */
const val TITLE_KEY = "TITLE_KEY"
const val HEADER_IMAGE_URL_KEY = "HEADER_IMAGE_URL_KEY"
const val COLLECTION_ID_KEY = "COLLECTION_ID_KEY"
const val DEEPLINK_DATA = "DEEPLINK_DATA"
const val DEEPLINK_TYPE = "DEEPLINK_TYPE"
