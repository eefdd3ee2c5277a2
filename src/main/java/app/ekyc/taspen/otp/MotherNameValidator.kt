/*
 * On each text change, asks validateMinLength to check tvMotherName against a minimum of 2 using
 * the maiden-name error text, then refreshes the submit button.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding

class MotherNameValidator(
    private val fragment: PersonalDataFragment,
    private val binding: FragmentPersonalDataTaspenBinding
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.validateMinLength(
            binding.tvMotherName,
            fragment.getString(R.string.mothers_maiden_error),
            2
        )
        fragment.updateSubmitButton()
    }
}
