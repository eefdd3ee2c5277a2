/*
 * Applies a picked start date: writes it into the second field, marks that field inactive, then
 * calls the parent's invokeArrange.
 */
package app.ui.sheet

import app.ui.binding.EditFieldsBinding

class StartDateSelectedHandler(
    private val binding: EditFieldsBinding,
    private val parent: ScheduleSheet
) : Function1<String, Unit> {
    override fun invoke(date: String) {
        binding.secondEditText.setText(date)
        binding.secondEditText.setInactive(true)
        parent.invokeArrange()
    }
}
