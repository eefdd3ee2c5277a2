/*
 * Appends timestamped lines to a per-day text file in a log-motion folder under the app's first
 * external media directory. The writer is opened on the first log call and then reused, so that
 * call's date fixes the file name for as long as the process keeps logging.
 */
package app.ui.callbacks

import app.util.AppUtils
import com.elvera.mbanking.utils.BaseLangguage
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileLogger {
    var writer: FileWriter? = null
    var dateFormat: DateFormat? = null
    private var logFile: File? = null

    /**
     * Tag "END" writes a blank-line separator and ignores s. Any other tag writes "HH:mm:ss > tag:
     * s", and a null s is written as "null". If opening fails, writer stays null, the !! below
     * throws, the catch swallows it, and the next call tries to open the file again.
     */
    fun log(tag: String, s: String?) {
        if (writer == null) {
            try {
                val dir = File(
                    "${BaseLangguage.appContext.externalMediaDirs[0]}${File.separator}log-motion"
                )
                if (!dir.exists())
                    dir.mkdirs()
                logFile = File(dir, createLogFileName())
                if (!logFile!!.exists()) {
                    logFile!!.createNewFile()
                }
                // Append mode keeps earlier entries from the same day.
                writer = FileWriter(logFile!!, true)
                writer!!.flush()

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            }
            val currentDate: String = dateFormat!!.format(Date(System.currentTimeMillis()))
            if (tag == "END") {
                writer!!.append("\n\n")
            } else {
                writer!!.append(currentDate).append(" > $tag: ").append(s).append("\n")
            }
            writer!!.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Yields log_yyyy-MM-dd.txt for the current day in the default locale.
     */
    fun createLogFileName(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = dateFormat.format(Date(System.currentTimeMillis()))
        return AppUtils.newBuilder("log_")
            .append(currentDate).append(".txt").toString()
    }

}
