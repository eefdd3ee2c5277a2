/*
 * Validates a name as it is typed, flags entries shorter than three characters, and then refreshes
 * the parent's button state.
 */
package app.ekyc.ui

import com.elvera.mbanking.R

class NameInputCallback(private val parent: BirthDateFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        with(parent) {
            // Clears any earlier error first, so a valid entry such as "Ana" shows none, while
            // "Al" gets the error again.
            binding!!.nameInputLayout.validate(false)
            if (value.length < 3) {
                binding!!.nameInputLayout.validate(true)
                binding!!.nameInputLayout.setErrorInput(getString(R.string.error_name))
            }
            updateButtonState()
        }
    }
}
