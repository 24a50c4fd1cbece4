/*
 * Lists the deeplink kinds, each matched by its lowercase payload string.
 */
package com.dalbevan.deeplink

enum class DeeplinkType(val value: String) {
    VIDEO("video"),
    PDF("pdf"),
    AUDIO("audio"),
    HOME("home"),
    COLLECTION("collection")
    ;

    companion object {
        /**
         * Exact, case-sensitive match; "Video" returns null.
         */
        fun parse(string: String): DeeplinkType? {
            return values()
                .firstOrNull { string == it.value }
        }
    }
}
