/*
 * Passes each encrypted passcode it receives straight to the setting activity's block/unblock
 * request submission.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardSettingActivity

class SettingPasscodeHandler(private val activity: DebitCardSettingActivity) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        DebitCardSettingActivity.submitBlockUnblockRequest(activity, encryptedPasscode)
    }
}
