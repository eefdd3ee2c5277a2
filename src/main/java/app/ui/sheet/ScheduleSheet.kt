/*
 * Bottom sheet for arranging a scheduled transfer. It has a type field (one-time or recurring), a
 * start-date field, an end-date field used only for recurring schedules, and an arrange button.
 * createBinding looks the views up by id and fails fast on the first one missing. setupContent
 * then wires pickers to the fields, prefills them from initialData when editing, and hands the
 * chosen dates to the callback. Picking a type toggles the end field and clears both dates, and
 * each change re-runs updateArrangeButton, which enables the button only when every visible
 * required field has text.
 */
package app.ui.sheet

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.show
import app.model.GeneralOptionModel
import m.i.a.w.schedule.ScheduleType
import m.i.a.w.schedule.MelmeRenExistModel
import app.ui.binding.EditFieldsBinding
import app.util2.getRecurrenceLabel
import app.util3.AppHelper
import app.util3.showDatePickerPage
import app.util3.showDateRollerPicker
import app.util3.showMonthYearPicker
import app.util3.showMonthYearRollerPicker
import app.util3.DateFormats
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The callback gets the start and end field texts on arrange, or onClose when the close icon is
 * tapped. initialData, when given, fills the fields for editing an existing schedule.
 */
class ScheduleSheet(
    internal val callback: ScheduleCallback,
    private val initialData: MelmeRenExistModel? = null
) : BaseSheetFragment<ScheduleSheet, EditFieldsBinding>() {

    interface ScheduleCallback {
        /**
         * Receives the field texts as displayed, not reparsed dates; endDate is the end field's
         * text even while that field is hidden.
         */
        fun onArrange(startDate: String, endDate: String)

        fun onClose()
    }

    /**
     * Views are checked in a fixed order (button, end date, start date, type, close icon,
     * subtitle, title), so the exception names the first one in that order that the layout lacks;
     * the root must be a ConstraintLayout or the cast throws.
     */
    override fun createBinding(): EditFieldsBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_scheduled_transfer_new, null, false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.btn_arrange_schedule
        val submitButton = view.findViewById<Button>(R.id.btn_arrange_schedule)
        if (submitButton != null) {
            missingId = R.id.edt_schedule_end_date
            val secondEditText = view.findViewById<MNCNewEditText>(R.id.edt_schedule_end_date)
            if (secondEditText != null) {
                missingId = R.id.edt_schedule_start_date
                val firstEditText = view.findViewById<MNCNewEditText>(R.id.edt_schedule_start_date)
                if (firstEditText != null) {
                    missingId = R.id.edt_schedule_type
                    val thirdEditText = view.findViewById<MNCNewEditText>(R.id.edt_schedule_type)
                    if (thirdEditText != null) {
                        missingId = R.id.img_close
                        val iconImage = view.findViewById<ImageView>(R.id.img_close)
                        if (iconImage != null) {
                            missingId = R.id.subTitleMelmeRen
                            val subtitleText = view.findViewById<TextView>(R.id.subTitleMelmeRen)
                            if (subtitleText != null) {
                                missingId = R.id.titleMelmeRen
                                val titleText = view.findViewById<TextView>(R.id.titleMelmeRen)
                                if (titleText != null) {
                                    return EditFieldsBinding(
                                        view as ConstraintLayout,
                                        submitButton,
                                        secondEditText,
                                        firstEditText,
                                        thirdEditText,
                                        iconImage,
                                        subtitleText,
                                        titleText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        // Back press and outside taps can't dismiss the sheet, so in this class it closes only
        // through the close icon or the arrange button, and both paths report to the callback.
        bottomSheet.setCancelable(false)
        // Each option's code is the enum name and its title the localized label; the type field
        // shows titles, while updateForTypeName expects codes.
        val scheduleTypes = listOf(
            GeneralOptionModel(ScheduleType.ONE_TIME.name, getRecurrenceLabel(ScheduleType.ONE_TIME, requireContext())),
            GeneralOptionModel(ScheduleType.RECURRING.name, getRecurrenceLabel(ScheduleType.RECURRING, requireContext()))
        )

        val binds = binding as EditFieldsBinding
        binds.apply {
            iconImage.setClickListener {
                bottomSheet.dismiss()
                callback.onClose()
            }

            // updateArrangeButton enables this button only once the required fields are filled;
            // tapping it dismisses first, then reports the start and end texts.
            submitButton.setClickListener {
                bottomSheet.dismiss()
                callback.onArrange(firstEditText.getText(), secondEditText.getText())
            }

            // auto-select first item once
            thirdEditText.setText(getRecurrenceLabel(ScheduleType.ONE_TIME, requireContext()))

            // toggle 2 or 3 fields
            fun updateForTypeName(typeName: String) {
                // valueOf throws IllegalArgumentException on an unknown name, so the catch makes
                // such a name fall back to ONE_TIME.
                val type = try { ScheduleType.valueOf(typeName) } catch (e: Exception) { ScheduleType.ONE_TIME }
                // RECURRING shows the end field and retitles the start field. ONE_TIME hides the
                // end field with GONE, which is what drops it from updateArrangeButton's required
                // list.
                when (type) {
                    ScheduleType.RECURRING -> {
                        secondEditText.show()
                        firstEditText.setFieldTitle(this@ScheduleSheet.getString(R.string.every_date))
                    }
                    ScheduleType.ONE_TIME -> {
                        secondEditText.visibility = View.GONE
                        firstEditText.setFieldTitle("Tanggal")
                    }
                }
                // Both dates are cleared on every type choice, even a re-pick of the same type, so
                // a date set with one type's picker never carries into the other.
                firstEditText.setText("")
                secondEditText.setText("")
            }

            thirdEditText.setOnEditTextClickCallback {
                // The preselected option passed is the field's current text, or ONE_TIME's enum
                // name when the field is empty.
                thirdEditText.showOptionSheet(
                    optionList = scheduleTypes,
                    selectedOption = if (thirdEditText.getText().isNotEmpty())
                        thirdEditText.getText() else ScheduleType.ONE_TIME.name,
                    title = this@ScheduleSheet.getString(R.string.search_default_text),
                    subTitle = this@ScheduleSheet.getString(R.string.txt_transfer_type_input),
                    onSubmit = { sel ->
                    thirdEditText.setText(sel.title)
                    // sel.code is the enum name, while sel.title is the label shown in the field.
                    updateForTypeName(sel.code)
                    updateArrangeButton(this@ScheduleSheet)
                    })
            }

            firstEditText.setOnEditTextClickCallback {
                val fragmentManager = parentFragmentManager
                // The calendar picker is used when the field shows ONE_TIME's label.
                // Otherwise a roller picker is shown, limited to today onward.
                if (thirdEditText.getText() == getRecurrenceLabel(ScheduleType.ONE_TIME, requireContext())) {
                    showDatePickerPage(
                        targetField = firstEditText,
                        dateFromSystem = true,
                        fromLabelPicker = false,
                        fragmentManager = fragmentManager
                    ) {
                        // After a calendar pick, both date fields are marked active and the button
                        // is checked again.
                        secondEditText.setInactive(false)
                        firstEditText.setInactive(false)
                        updateArrangeButton(this@ScheduleSheet)
                    }
                } else {
                    showDateRollerPicker(firstEditText, context, true, restrictMinToToday = true)
                }
            }

            // The rollers write the dates straight into the fields: the button is checked again then.
            firstEditText.setOnTextChangeListener { updateArrangeButton(this@ScheduleSheet) }
            secondEditText.setOnTextChangeListener { updateArrangeButton(this@ScheduleSheet) }

            secondEditText.setOnEditTextClickCallback {
                // Same fallback as updateForTypeName: text that is no type's label counts as
                // ONE_TIME.
                val type = try {
                    // first throws NoSuchElementException when no type's label equals the field
                    // text, and the catch turns that into ONE_TIME.
                    ScheduleType.values().first { getRecurrenceLabel(it, requireContext()) == thirdEditText.getText() }
                } catch (e: Exception) {
                    ScheduleType.ONE_TIME
                }
                // Recurring end dates use the month-year roller. Otherwise the month-year picker
                // opens with days before today blocked and marks the field active once a date is
                // picked.
                if (type == ScheduleType.RECURRING) {
                    showMonthYearRollerPicker(secondEditText, context)
                } else {
                    showMonthYearPicker(
                        secondEditText,
                        restrictMinToToday = true,
                        parentFragmentManager
                    ) { secondEditText.setInactive(false) }
                }
            }

            //jika dari edit maka set text
            initialData?.let {
                // Prefill writes the field texts directly and never calls updateForTypeName, so
                // the values set here are not cleared afterwards.
                val type = it.scheduleType
                thirdEditText.setText(getRecurrenceLabel(type, requireContext()))
                thirdEditText.setInactive(false)
                val targetField: MNCNewEditText
                val dateString: String?
                val formatTo: String
                // ONE_TIME puts transferDate into the start field in the dd MMMM yyyy pattern
                // (day, full month name, four-digit year). RECURRING shows the end field, copies
                // everyDate unchanged into the start field and reformats endDate into the end
                // field.
                if (type == ScheduleType.ONE_TIME) {
                    targetField = firstEditText
                    dateString = it.transferDate
                    formatTo = "dd MMMM yyyy"
                } else {
                    firstEditText.setFieldTitle(requireContext().getString(R.string.every_date))
                    secondEditText.show()
                    firstEditText.setText(it.everyDate.orEmpty())
                    targetField = secondEditText
                    dateString = it.endDate
                    formatTo = DateFormats.UNDIAN_AFTER_FORMAT
                }
                val formatFrom = DateFormats.SCHEDULED_TRANSFER_AFTER_FORMAT
                // falls back to the raw value when it can't be parsed
                targetField.setText(if (dateString.isNullOrEmpty()) {
                    ""
                } else {
                    try {
                        // Both SimpleDateFormat instances use the device's default locale for
                        // parsing and for month names; only ParseException is caught.
                        val date = SimpleDateFormat(formatFrom).parse(dateString)
                        val format = SimpleDateFormat(formatTo)
                        date?.let { parsed -> format.format(parsed) }.toString()
                    } catch (e: ParseException) {
                        AppHelper.logException(e)
                        dateString
                    }
                })
            }
        }
    }

    /**
     * Returns this so the generic base class gets the concrete sheet type.
     */
    override val sheet: ScheduleSheet get() = this

    /** [updateArrangeButton] for this sheet, as the field helpers call it. */
    fun updateArrangeButton() = updateArrangeButton(this)

    /** Re-checks the arrange button once a helper has set the type or a date. */
    fun invokeArrange() = updateArrangeButton(this)

    /**
     * Required fields are the type and start fields, plus the end field while it is VISIBLE;
     * isBlank makes whitespace-only text count as empty. For example, RECURRING with type and
     * start filled but no end date keeps the button disabled, while ONE_TIME with type and start
     * filled enables it.
     */
    private fun updateArrangeButton(sheet: ScheduleSheet) {
        val binding = sheet.binding as EditFieldsBinding
        val submitBtn = binding.submitButton
        val dateFields = if (binding.secondEditText.visibility == View.VISIBLE) {
            listOf(
                binding.thirdEditText,
                binding.firstEditText,
                binding.secondEditText
            )
        } else {
            listOf(
                binding.thirdEditText,
                binding.firstEditText

            )
        }

        val allFilled = dateFields.all {text ->
            !text.text.isBlank()
        }
        submitBtn.setButtonEnabled(allFilled)
    }
}
