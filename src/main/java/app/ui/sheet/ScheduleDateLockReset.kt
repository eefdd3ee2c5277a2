/*
 * Calls setInactive(true) on the second edit field, then has the ScheduleSheet re-check its
 * arrange button, in that order.
 */
package app.ui.sheet

import app.ui.binding.EditFieldsBinding
import kotlin.jvm.functions.Function0

class ScheduleDateLockReset(
    private val binding: EditFieldsBinding,
    private val parent: ScheduleSheet
) : Function0<Unit> {
    override fun invoke() {
        binding.secondEditText.apply {
            setInactive(true)
        }
        parent.updateArrangeButton()
    }
}
