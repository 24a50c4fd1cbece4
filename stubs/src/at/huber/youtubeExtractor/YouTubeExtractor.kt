// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor). The video site can't be reached:
// an http(s) link comes back as the stream for itags 22 and 18, anything else as nothing (null, null),
// always through onExtractionComplete on the main thread.
package at.huber.youtubeExtractor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

abstract class YouTubeExtractor(context: Context) {

    protected abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?)

    fun extract(youtubeLink: String) {
        val handler = Handler(Looper.getMainLooper())
        if (!youtubeLink.startsWith("http://", ignoreCase = true) && !youtubeLink.startsWith("https://", ignoreCase = true)) {
            handler.post { onExtractionComplete(null, null) }
            return
        }
        val files = SparseArray<YtFile>()
        files.put(22, YtFile(youtubeLink))
        files.put(18, YtFile(youtubeLink))
        handler.post { onExtractionComplete(files, VideoMeta()) }
    }
}

class YtFile internal constructor(val url: String)

class VideoMeta internal constructor()
