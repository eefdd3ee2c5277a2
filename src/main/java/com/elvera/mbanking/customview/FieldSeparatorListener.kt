package com.elvera.mbanking.customview

import app.util2.groupWithSpaces

/**
 * Keeps MNCNewEditText's text in blocks of separator characters split by spaces ("1234567890"
 * with 4 gives "1234 5678 90"). The grouped text is written back only when it differs, so the
 * change it causes comes back here once and stops.
 */
class FieldSeparatorListener(
    private val separator: Int,
    private val editText: MNCNewEditText
) : (String) -> Unit {
    override fun invoke(text: String) {
        val grouped = text.groupWithSpaces(separator)
        if (grouped != text) {
            editText.setText(grouped)
            editText.setEditTextSelection(grouped.length)
        }
    }
}
