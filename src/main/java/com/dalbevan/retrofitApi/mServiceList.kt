/*
 * Collects full endpoint URLs as compile-time constants built by appending paths to
 * ServerUrl.base, which must end in a slash for the joins to form valid paths. ServiceClient's
 * annotations spell out their own URLs and do not read these constants.
 */
package com.dalbevan.retrofitApi

object mServiceList {

    /**
     * Changing ServerUrl.base changes every constant below, since each is folded from it at
     * compile time.
     */
    const val Base_URL = ServerUrl.base

    const val home = Base_URL+"home"

    const val onboard = Base_URL+"onboard"

    const val login = Base_URL+"user/login"
    const val register = Base_URL+"user/signup"
    const val user = Base_URL+"user"
    const val request_password_reset = Base_URL+"user/request-password-reset"
    const val reset_password = Base_URL+"user/reset-password"


    const val media = Base_URL+"media"

    const val affirmations = Base_URL+"affirmations"

    const val collections = Base_URL+"collections"
    const val collections_my = Base_URL+"collections/my"

    const val default_ = Base_URL+"photos/default"
    const val photos = Base_URL+"photos"

    const val random = Base_URL+"affirmations/random"

    const val reminders = Base_URL+"reminders"

}
