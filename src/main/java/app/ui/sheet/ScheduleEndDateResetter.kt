/*
 * When invoked, sets the binding's second edit text back to inactive.
 */
package app.ui.sheet

import app.ui.binding.EditFieldsBinding

class ScheduleEndDateResetter(private val binding: EditFieldsBinding) : Function0<Unit> {
    override fun invoke() {
        binding.secondEditText.setInactive(true)
    }
}
