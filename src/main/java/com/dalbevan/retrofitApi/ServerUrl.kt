/*
 * Holds the server root that other classes build request URLs on; base picks production.
 */
package com.dalbevan.retrofitApi

object ServerUrl {

    private const val production : String = "https://api-server.example/"
    private const val staging : String = "https://api-server-staging.example/"

    const val base : String = production

}
