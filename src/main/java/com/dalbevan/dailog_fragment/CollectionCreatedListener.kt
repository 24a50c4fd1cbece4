/*
 * Declares a callback with no arguments that signals a collection was created.
 */
package com.dalbevan.dailog_fragment

interface CollectionCreatedListener {
    fun onCollectionCreated()
}
