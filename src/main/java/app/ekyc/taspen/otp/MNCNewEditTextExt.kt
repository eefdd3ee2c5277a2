package app.ekyc.taspen.otp

import com.elvera.mbanking.customview.MNCNewEditText

/**
 * Shows (or, with null, hides) the field's error line; with setCursorAtEnd the cursor goes after
 * the text.
 */
fun MNCNewEditText.showFieldError(message: String?, setCursorAtEnd: Boolean = false) {
    setErrorMessage(message)
    if (setCursorAtEnd) setEditTextSelection(getText().length)
}

/** The opposite of [MNCNewEditText.isInvalid]: has text and shows no message line. */
fun MNCNewEditText.isValid(): Boolean = !isInvalid()
