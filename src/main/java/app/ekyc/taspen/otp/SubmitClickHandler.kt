/*
 * On click, turns loading on and asks the view model to submit passCode, the confirmation PIN text
 * and two entries decoded from ekycPrefs. The fragment's result callbacks turn loading off.
 */
package app.ekyc.taspen.otp

import android.view.View
import com.elvera.mbanking.databinding.FragmentCreatePinNewBinding

class SubmitClickHandler(
    private val fragment: CreatePinFragment,
    private val binding: FragmentCreatePinNewBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setLoading(true)
        fragment.getViewModel().submitPassCode(
            fragment.passCode,
            binding.confirmationPinInputLayout.text,
            fragment.ekycPrefs.getDecodedString("ekyc_ktp_taspen"),
            fragment.ekycPrefs.getDecodedString("ekyc_selfie_taspen")
        )
    }
}
