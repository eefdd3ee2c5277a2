/*
 * Shows a non-cancelable bottom sheet with an editable name, prefilled from the given name and
 * trimmed to its first word of at most 20 characters, and reports the result through
 * AddFavoriteListener. The submit button is enabled only while the field is non-empty;
 * isNameFilled checks this once at setup and again on each text change. Submitting passes the
 * field's text to onNameSubmitted, and the close icon calls onClose; both then dismiss the sheet.
 */
package app.ui.sheet

import app.format.setClickListener
import com.elvera.mbanking.databinding.EditTextCountBinding
import app.util2.firstNameWithInitial
import com.elvera.mbanking.R

class AddFavoriteSheet2(name: String, callback: AddFavoriteListener) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, EditTextCountBinding>() {

    val favoriteName : String = name
    val favoriteCallback = callback
    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun createBinding() = EditTextCountBinding.inflate(layoutInflater)

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        binding.apply {
            countEditText.setFilter(getString(R.string.recepient_regex))
            var name = ""
            // Keep only the first word of the name, at most 20 characters
            try {
                name = favoriteName.firstNameWithInitial()
                // For example, "Alexandria S" splits into "Alexandria" and "S", and "Alexandria"
                // is kept; a single 25-letter word without a space is cut to its first 20
                // characters.
                if (" " in name) {
                    val nameSplitIntoFirstLastRongkongan = name.split(" ")
                    name = if (nameSplitIntoFirstLastRongkongan.get(0).length <= 20) {
                        nameSplitIntoFirstLastRongkongan.get(0)
                    } else {
                        nameSplitIntoFirstLastRongkongan.get(0).substring(0, 20)
                    }
                } else {
                    if (name.length > 20) {
                        name = name.substring(0, 20)
                    }
                }
            } catch (e: Exception) {
                // Any exception during trimming leaves the field empty, so the submit button
                // starts disabled.
                name = ""
            }
            countEditText.text = name
            // This runs after the text is set so the initial button state matches the prefilled
            // name, because the change listener is attached only below.
            submitButton.isEnabled = isNameFilled

            submitButton.setClickListener {
                        favoriteCallback.onNameSubmitted(countEditText.text)
                        bottomSheet.dismiss()
            }
            countEditText.setOnTextChangeListener { _ ->
                submitButton.isEnabled = isNameFilled
            }

            closeIcon.setClickListener {
                favoriteCallback.onClose()
                bottomSheet.dismiss()
            }
        }
    }

    val isNameFilled: Boolean
        get() = binding.run {
            !countEditText.text.isNullOrEmpty()
        }
    /**
     * Callers implement this to receive either the submitted name or the close event.
     */
    interface AddFavoriteListener {
        fun onNameSubmitted(name: String)
        fun onClose()
    }
}
