/*
 * Applies a chosen schedule type to the schedule form: writes its title into the third field,
 * clears the first two fields and marks the third inactive. The first field is shown only for the
 * recurring type. The second field's title switches between the every-date and transfer-on-date
 * strings.
 */
package app.ui.sheet

import app.format.setVisible
import app.model.GeneralOptionModel
import m.i.a.w.schedule.ScheduleType
import app.ui.binding.EditFieldsBinding
import com.elvera.mbanking.R

class ScheduleTypeBinder(
    private val binding: EditFieldsBinding,
    private val parent: ScheduleSheet
) : Function1<GeneralOptionModel, Unit> {
    override fun invoke(item: GeneralOptionModel) {
        binding.thirdEditText.setText(item.title)
        // Clearing both fields drops values that were entered for the previously chosen type.
        binding.secondEditText.setText("")
        binding.firstEditText.setText("")

        binding.thirdEditText.setInactive(true)

        binding.firstEditText.setVisible(item.code == ScheduleType.RECURRING.name)

        if (item.code == ScheduleType.RECURRING.name) {
            (parent.binding as EditFieldsBinding).secondEditText.setFieldTitle(
                parent.requireContext().getString(R.string.every_date)
            )
        } else {
            (parent.binding as EditFieldsBinding).secondEditText.setFieldTitle(
                parent.requireContext().getString(R.string.transfer_on_date)
            )
        }

        // Called last, so it runs after the new type, the cleared fields and the updated
        // visibility are in place.
        parent.invokeArrange()
    }

}
