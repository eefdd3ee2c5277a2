/*
 * Shows an error on the NPWP field while typing: one message when it is empty, another when it is
 * shorter than 15 characters, and none otherwise.
 */
package app.deposit.click

import com.elvera.mbanking.databinding.ActivityDepositoFormInputBinding
import com.elvera.mbanking.R

/**
 * Validates the NPWP number while it is typed.
 */
class NpwpValidator(
    private val binding: ActivityDepositoFormInputBinding
) : (String) -> Unit {

    override fun invoke(input: String) {
        binding.etNomorNpwp.showErrorMessage(
            when {
                input.isEmpty() -> R.string.nomor_npwp_harus_diisi
                // Longer input also passes.
                input.length >= 15 -> null
                else -> R.string.nomor_npwp_harus_15_digit
            },
            false
        )
    }
}
