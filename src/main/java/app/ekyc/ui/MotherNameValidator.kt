/*
 * Resets the mother's name field, then flags an error for any value under three characters, for
 * example "Al".
 */
package app.ekyc.ui

import com.elvera.mbanking.R

class MotherNameValidator(private val fragment: BirthDateFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.motherNameInputLayout.validate(false)
        if (it.length < 3) {
            fragment.binding.motherNameInputLayout.validate(true)
            fragment.binding.motherNameInputLayout.setErrorInput(fragment.getString(R.string.error_mother))
        }
        fragment.updateButtonState()
    }
}
