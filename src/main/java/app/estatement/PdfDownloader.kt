/*
 * Downloads a PDF through the system download manager and opens it when done. downloadPdf records
 * the URL, builds a file name, reads a decrypted stored value and hands them to a DownloadTask on
 * a single background thread. Both the completion broadcast and the 20-second timer act only on
 * downloadId, which nothing here sets to a real id. Each path either passes a view intent to the
 * callback or reports an error. setDownloadCallback must run before either path fires, because the
 * callback is lateinit.
 */
package app.estatement

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.util3.RealmHelper
import app.util3.AppHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PdfDownloader(@JvmField internal val context: Context) : BroadcastReceiver() {

    internal lateinit var downloadCallback: DownloadCallback
    val downloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    val loadingDialog by lazy { AppHelper() }
    private val secureStorage by lazy {
        RealmHelper(
            RealmHelper.openRealm(context)
        )
    }
    /**
     * -1 marks no active download; while it holds, onReceive ignores broadcasts and cancelDownload
     * does nothing.
     */
    @JvmField var downloadId = -1L
    private var currentUrl = ""
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs for 20 seconds with one-second ticks that do nothing; only the finish matters.
     */
    @JvmField var timeoutTimer: CountDownTimer = object : CountDownTimer(20000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // A download that is still pending, running, paused or failed after 20 seconds is
            // reported as a timeout and removed.
            if (queryDownloadStatus() != DownloadManager.STATUS_SUCCESSFUL) {
                AppHelper.recordException(RuntimeException("Download PDF Timeout"))
                downloadCallback.onDownloadError("Download PDF Timeout")
                loadingDialog.dismissDialog()
                cancelDownload()
                downloadId = -1L
            }
        }
    }

    fun downloadPdf(url: String, fileName: String, hasTimeStamp: Boolean = true) {
        currentUrl = url
        val sdf = SimpleDateFormat("ddMMyyyyHHmm", Locale.getDefault())
        val currentDateAndTime = sdf.format(Date())
        // The ddMMyyyyHHmm stamp adds twelve digits, so "stmt" becomes "stmt-" plus those digits
        // plus ".pdf"; without the stamp it is "stmt.pdf".
        val fileNameFormat =
            if (hasTimeStamp) "$fileName-${currentDateAndTime}.pdf" else "$fileName.pdf"
        val prefValue = secureStorage.getDecryptedPref("363a")
        executor.execute(
            DownloadTask(
                url,
                this,
                prefValue,
                fileNameFormat
            )
        )
    }

    fun queryDownloadStatus(): Int {
        // The status flags are ORed, so a row in any state matches; only the id narrows the
        // result.
        val query = DownloadManager.Query().setFilterById(downloadId).setFilterByStatus(DownloadManager.STATUS_FAILED or DownloadManager.STATUS_PAUSED or
                DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_SUCCESSFUL)
        return downloadManager.query(query).let { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            } else {
                // No row yields 0, which matches none of the statuses the callers check.
                INITIAL_STATE
            }
        }
    }

    fun cancelDownload() {
        if (downloadId != -1L) {
            downloadManager.remove(downloadId)
            downloadId = -1L
        }
    }

    fun setDownloadCallback(callback: DownloadCallback) {
        this.downloadCallback = callback
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (downloadId == -1L) return
        // A finish broadcast for any other download, e.g. an earlier one, is not ours.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return

        // Any status other than success, including a missing row, goes to the error branch, which
        // also removes the download.
        if (queryDownloadStatus() == DownloadManager.STATUS_SUCCESSFUL) {
            try {
                // If resolving the file URI or handing over the intent throws, the error goes to
                // onDownloadFailed together with the URL.
                val uri = downloadManager.getUriForDownloadedFile(downloadId)
                val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                downloadCallback.openPdf(openFileIntent)
            } catch (e: Exception) {
                downloadCallback.onDownloadFailed(e.message.toString(), currentUrl)
                AppHelper.recordException(e)
            } finally {
                // The dialog is dismissed and the timer stopped whether or not opening succeeded,
                // so the timeout cannot later report this download.
                loadingDialog.dismissDialog()
                timeoutTimer.cancel()
            }
        } else {
            loadingDialog.dismissDialog()
            downloadCallback.onDownloadError("e-statement download unsuccessful")
            timeoutTimer.cancel()
            cancelDownload()
            AppHelper.recordException(RuntimeException("e-statement download unsuccessful"))
        }
    }

    interface DownloadCallback {
        fun openPdf(intent: Intent)
        fun onDownloadError(message: String)
        fun onDownloadFailed(message: String, url: String)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
