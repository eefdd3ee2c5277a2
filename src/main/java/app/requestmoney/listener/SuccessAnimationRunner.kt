/*
 * Callback that plays R.raw.checklist_yellow on the constructor binding's lottieChecklistYellow
 * via playAfterFadeOut. The fade-out layout comes from the activity's own binding, which must also
 * be a DropDownBinding.
 */
package app.requestmoney.listener

import app.format.playAfterFadeOut
import com.elvera.mbanking.databinding.DropDownBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity

class SuccessAnimationRunner(
    private val binding: DropDownBinding,
    private val activity: RequestMoneySuccessActivity
) : () -> Unit {
    override fun invoke() {
        binding.lottieChecklistYellow.playAfterFadeOut(
            (activity.binding as DropDownBinding).layoutSuccessTransition,
            R.raw.checklist_yellow
        )
    }
}
