package app.feature.listener

import android.text.Editable

/**
 * For each edit Android calls onTextChanged before afterTextChanged, so every keystroke sends
 * false and then true to changes.onNext.
 */
class TextChangeEmitter(_changes: io.reactivex.subjects.PublishSubject<Boolean>) : TextWatcherAdapter() {
    val changes: io.reactivex.subjects.PublishSubject<Boolean>

    init {
        changes = _changes
    }

    override fun afterTextChanged(text: Editable) {
        changes.onNext(true)
    }

    /**
     * Replaces the adapter's empty body so the false value is sent before the true one.
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        changes.onNext(false)
    }
}
