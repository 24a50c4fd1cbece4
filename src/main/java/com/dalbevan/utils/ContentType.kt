/*
 * Holds the JSON media type string as a compile-time constant.
 */
package com.dalbevan.utils

object ContentType {
    const val JSON = "application/json"
}
