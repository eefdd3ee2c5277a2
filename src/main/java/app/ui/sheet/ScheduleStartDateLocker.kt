/*
 * Calls setInactive(true) on the second edit field, without asking any sheet to update a button.
 */
package app.ui.sheet

import app.ui.binding.EditFieldsBinding
import kotlin.jvm.functions.Function0

class ScheduleStartDateLocker(
    private val binding: EditFieldsBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.secondEditText.apply {
            setInactive(true)
        }
    }
}
