package app.util3

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads the document a web page offers (WebViewActivity's download listener) with the
 * system DownloadManager into the public Downloads folder, under [fileName], sending the page's
 * user agent.
 */
class DownloadTask(
    private val context: Context,
    private val url: String,
    private val fileName: String,
    private val userAgent: String
) {
    fun execute() {
        val request = DownloadManager.Request(Uri.parse(url.trim()))
            .addRequestHeader("User-Agent", userAgent)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }
}
