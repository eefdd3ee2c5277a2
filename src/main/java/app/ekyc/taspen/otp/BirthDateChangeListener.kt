/*
 * On each text change, runs validateMinLength on inputFirst with no message and no length, then
 * refreshes the submit button; the typed text itself goes unused.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding

class BirthDateChangeListener(
    private val fragment: PersonalDataFragment,
    private val binding: FragmentPersonalDataTaspenBinding
) : (String) -> Unit {
    override fun invoke(input: String) {
        fragment.validateMinLength(binding.inputFirst, null, null)
        fragment.updateSubmitButton()
    }
}
