/*
 * Supplies empty beforeTextChanged and onTextChanged bodies, so subclasses must implement only
 * afterTextChanged, which stays abstract.
 */
package app.feature.listener

import android.text.TextWatcher

abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
}
