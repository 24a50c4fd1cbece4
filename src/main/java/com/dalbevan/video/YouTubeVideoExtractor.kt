/*
 * Adapts YouTubeExtractor to a per-call lambda: extractVideoUrls stores the callback and starts
 * extract, and onExtractionComplete hands the files and metadata to whichever callback was stored
 * last, so a second call replaces the first.
 */
package com.dalbevan.video

import android.app.Activity
import android.util.SparseArray

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

import javax.inject.Inject

class YouTubeVideoExtractor @Inject constructor(activity: Activity) : YouTubeExtractor(activity) {

    private var callback: ((SparseArray<YtFile>?, VideoMeta?) -> Unit)? = null

    override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) {
        callback?.invoke(ytFiles, videoMeta)
    }

    fun extractVideoUrls(youtubeUrl: String, callback: (SparseArray<YtFile>?, VideoMeta?) -> Unit) {

        this.callback = callback
        extract(youtubeUrl)
    }

}
