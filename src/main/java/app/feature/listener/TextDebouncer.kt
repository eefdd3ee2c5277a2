package app.feature.listener

import android.widget.TextView
import java.util.Objects
import java.util.concurrent.TimeUnit

object TextDebouncer {
    /**
     * Observe a number of fields and notifies the listener after a grace period if no further changes
     * are made. If changes are continuing then the listener is notified when the fields are settled.
     *
     * @param listener listener to notify of input events
     * @param fields   fields to observe changes on
     * @return [p.c.n.b] representing watching
     */
    fun observeFields(listener: TextInputListener, vararg fields: TextView): io.reactivex.disposables.Disposable {
        // Only this method emits into changes, through the watcher below.
        val changes = io.reactivex.subjects.PublishSubject.create<Boolean>()
        // A single watcher is shared by all fields, so edits in any of them feed the same stream.
        val watcher = TextChangeEmitter(changes)
        for (field in fields) {
            // The watcher stays attached to each field. Disposing the returned handle does not
            // remove it.
            field.addTextChangedListener(watcher)
        }
        // The listener is handed in here and again to TrueResultConsumer, so it is notified at
        // both stages of the stream.
        val distinctChanges = changes.subscribeOn(io.reactivex.schedulers.Schedulers.io()).distinctUntilChanged()
            .map(FalseResultMapper(listener))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = io.reactivex.schedulers.Schedulers.computation()
        // These throw NullPointerException with the given message before the pipeline is built.
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // wait 800 ms without further changes before notifying
        return distinctChanges.debounce(800L, unit, scheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(TrueResultConsumer(listener))
    }
}
