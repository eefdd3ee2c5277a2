/*
 * On a tap, reads the new passcode from the binding and opens CreatePinFragment with it under
 * "passcode" as step 6, shown through the given fragment.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.View
import com.elvera.mbanking.databinding.FragmentCreatePasscodeNewBinding
import com.elvera.mbanking.R

class PasscodeSubmitHandler2(
    private val fragment: CreatePasscodeFragment,
    private val binding: FragmentCreatePasscodeNewBinding
) : Function1<@ParameterName(name = "it") View, Unit> {
    override fun invoke(view: View) {
        val result = binding.etPasscodeNew.getText()
        val bundle = Bundle()
        bundle.putString("passcode", result)
        val targetFragment = CreatePinFragment()
        targetFragment.arguments = bundle
        fragment.showFragmentInActivity(targetFragment, R.string.taspen, 6)

    }
}
