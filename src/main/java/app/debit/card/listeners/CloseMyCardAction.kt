/*
 * No-argument callback that closes MyCardActivity when invoked.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

/**
 * `() -> Unit` finishing the activity.
 */
class CloseMyCardAction(private val activity: MyCardActivity) : () -> Unit {
    override fun invoke() { activity.finish() }
}
