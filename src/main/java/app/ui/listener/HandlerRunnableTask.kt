/*
 * A TimerTask that, on each timer run, posts the runnable to the handler's thread.
 */
package app.ui.listener

import android.os.Handler
import java.util.TimerTask

class HandlerRunnableTask(private val handler: Handler, private val runnable: Runnable) : TimerTask() {
    override fun run() {
        handler.post(runnable)
    }
}
