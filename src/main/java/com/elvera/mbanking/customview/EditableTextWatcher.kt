package com.elvera.mbanking.customview

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes each change of MNCNewEditText's body to onTextChange with the new text, the start of the
 * change and the length it replaced.
 */
class EditableTextWatcher(
    private val onTextChange: (s: CharSequence, start: Int, before: Int) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChange(s ?: "", start, before)
    }

    override fun afterTextChanged(s: Editable?) {}
}
