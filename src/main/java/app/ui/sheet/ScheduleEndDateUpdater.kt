/*
 * Puts the chosen string into the second edit text and marks that field inactive. It then asks the
 * schedule sheet to update its arrange button.
 */
package app.ui.sheet

import app.ui.binding.EditFieldsBinding

class ScheduleEndDateUpdater(
    private val binding: EditFieldsBinding,
    private val presenter: ScheduleSheet
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        binding.secondEditText.setText(p1)
        binding.secondEditText.setInactive(true)
        presenter.updateArrangeButton()
    }
}
