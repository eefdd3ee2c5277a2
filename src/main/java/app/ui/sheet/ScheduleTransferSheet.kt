/*
 * Lets the user set when a transfer runs: either once on a chosen date (ACCORDING), or repeatedly
 * on a day of the month until an expiry month (RECURRING). The choice is handed back through
 * listener. setupContent calls setupState, which either prefills the form from the fragment
 * arguments and locks the period selector, or clears all state. It then calls setupViews, which
 * routes every clickable view to onClick. The handlers switch scheduleMode and open pickers whose
 * callbacks receive this sheet, and handleSubmitAction reads scheduleMode, dateAccording, expDate,
 * scheduleId and the recurring-day text to build the listener call.
 */
package app.ui.sheet

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import com.elvera.mbanking.databinding.ScheduleSheetBinding
import app.ui.listener.TransferBankSelectListener
import app.util3.AppHelper
import com.elvera.mbanking.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ScheduleTransferSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ScheduleSheetBinding>(), View.OnClickListener {
    
    /** 1. LISTENER INTERFACE */
    interface ScheduleListener {
        fun onAccountSelected(expiredDate: String, dateRepeat: String, paymentType: String, startDate: String)
    }

    /** 2. ENUMS */
    enum class ScheduleMode { ACCORDING, RECURRING, NOIDENTIFICATION }

    /**
     * Starts as NOIDENTIFICATION, in which submit sends nothing; setupState switches it to
     * ACCORDING before any click can arrive.
     */
    var scheduleMode = ScheduleMode.NOIDENTIFICATION

    companion object {
        /** 4. CONSTANTS */
        const val INITIAL_VALUE = 0

        /**
         * Closes the sheet's period dialog only when it exists and is showing, then drops the
         * reference so a repeated call does nothing.
         */
        @JvmStatic
        fun dismissDialog(sheet: ScheduleTransferSheet) {
            val dialog = sheet.currentDialog
            if (dialog != null && dialog.isShowing) {
                sheet.currentDialog!!.dismiss()
                sheet.currentDialog = null
            }
        }
    }

    /** 5. VIEW BINDING & UI REFS */
    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment get() = this

    override fun createBinding(): ScheduleSheetBinding = ScheduleSheetBinding.inflate(layoutInflater)

    /** 6. CICLO DE VIDA */
    override fun setupContent() {
        // 1. Configuración inicial principal
        setupState()
        // 2. Configuración de listeners de Views
        setupViews()
    }

    /** 8. LISTA DE EVENTOS */
    override fun onClick(v: View?) {
        // A null view or an id outside these six does nothing.
        when (v?.id) {
            R.id.ivClose -> handleCloseClick()
            R.id.tvPeriodTime -> handlePeriodSelection()
            R.id.tvDateRecurring -> handleRepeatDateSelection()
            R.id.tvChooseExpDateRecurring -> handleExpiryDateSelection()
            R.id.tvChooseDateAccording -> handleAccordingDateSelection()
            R.id.btnSubmit -> handleSubmitAction()
        }
    }

    /**
     * Receives the submitted schedule; the close and submit handlers cast it to
     * TransferBankSelectListener, so another implementation throws ClassCastException there.
     */
    @JvmField var listener: ScheduleListener? = null
    var currentDialog: Dialog? = null

    /** Dismisses the period dialog, if it is showing. */
    fun dismissDialog() = dismissDialog(this)

    /** 3. ESTADO INTERNO */
    @JvmField var dateAccording: String? = ""
    var dateRecurring: String? = ""
    @JvmField var expDate: String? = ""
    var scheduleId: String? = ""
    
    @JvmField var isFormReady: Boolean = false
    @JvmField var isArgsLoaded: Boolean = false

    /**
     * Both picker fragments are created once on first use and reused for every later click;
     * setupState attaches their result listeners.
     */
    val monthYearPicker: DatePickerDialogFragment by lazy { DatePickerDialogFragment() }
    val datePicker: DatePickerDialogFragment by lazy { DatePickerDialogFragment() }

    /** PUBLIC API & HELPERS */
    
    private fun setupState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) AppHelper.setDialogBackground(bottomSheet)
        
        scheduleMode = ScheduleMode.ACCORDING

        // Arguments mean an existing schedule is being edited: its values fill the form and submit
        // is enabled at once.
        arguments?.let { bundle ->
            val category = bundle.getString("keyCategory")
            val dateRepeat = bundle.getString("keyDateRepeat")
            val expDateStr = bundle.getString("keyExpDate")
            scheduleId = bundle.getString("keySchedID")

            // The period selector is locked while editing, so the stored mode cannot be switched.
            binding.tvPeriodTime.isEnabled = false
            
            isArgsLoaded = true
            isFormReady = true
            setSubmitEnabled(true)

            // A null category fails this check and falls through to the recurring branch.
            if (category.equals("SCHEDULED")) {
                scheduleMode = ScheduleMode.ACCORDING
                dateAccording = expDateStr
                // dateRecurring gets the same value; showDatePickerDialog later parses it as the
                // lower bound of the editable range.
                dateRecurring = expDateStr
                showAccordingDate(dateAccording.toString())
            } else {
                scheduleMode = ScheduleMode.RECURRING
                // Keeps the first four characters, so the value must have at least four; for
                // example, a value starting 2503 leaves 2503.
                expDate = expDateStr?.substring(0, 4)
                showRecurringDate(dateRepeat.toString(), expDateStr.toString())
            }
        } ?: run {
            isArgsLoaded = false
            isFormReady = false
            dateRecurring = ""
            dateAccording = ""
            expDate = ""
            scheduleId = ""
        }
        datePicker.listener = YearSelectedListener(this)
        monthYearPicker.listener = MonthSelectedListener(this)
    }

    private fun setupViews() {
        binding.ivClose.setOnClickListener(this)
        binding.tvPeriodTime.setOnClickListener(this)
        binding.tvDateRecurring.setOnClickListener(this)
        binding.tvChooseExpDateRecurring.setOnClickListener(this)
        binding.tvChooseDateAccording.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    private fun handleCloseClick() {
        // Does nothing when no listener is set; otherwise it closes the listener activity's
        // transferFeeFragment and unticks cbScheduled.
        listener?.run { 
            val activity = ( this as TransferBankSelectListener).activity
            activity.transferFeeFragment.dismiss()
            activity.cbScheduled.isChecked = false
        }
    }

    private fun handlePeriodSelection() {
        showPeriodDialog()
    }

    private fun handleRepeatDateSelection() {
        scheduleMode = ScheduleMode.RECURRING
        // The picker receives its mode key and the day currently shown, so it can open on that
        // day.
        datePicker.arguments = Bundle().apply {
            putString("KEY", "date")
            putString("keyDateRepeat", binding.tvDateRecurring.text as String)
        }
        datePicker.show(requireActivity().supportFragmentManager, "MonthYearPickerDialog")
    }

    private fun handleExpiryDateSelection() {
        scheduleMode = ScheduleMode.RECURRING
        // expDate, reset to empty for a new schedule, tells the picker which month and year to
        // start from.
        monthYearPicker.arguments = Bundle().apply {
            putString("KEY", "monthyear")
            putString("keyExpDate", expDate)
        }
        monthYearPicker.show(requireActivity().supportFragmentManager, "MonthYearPickerDialog")
    }

    private fun handleAccordingDateSelection() {
        showDatePickerDialog()
    }

    private fun handleSubmitAction() {
        var dateReccFormat: String
        var expDateFormat: String

        StringBuilder("onclick: ").append(scheduleMode)
            .append(", dateExpAccording: ").append(dateAccording).toString()

        // ACCORDING sends "00" first and the chosen date second, while RECURRING sends the padded
        // day and then the padded expiry; the arguments are positional, so their order must match
        // what the receiver reads.
        if (scheduleMode === ScheduleMode.ACCORDING) {
            listener?.let {
                (it as TransferBankSelectListener).onAccountSelected("00", dateAccording.toString(), "According", scheduleId.toString())
            }
        } else if (scheduleMode === ScheduleMode.RECURRING) {
            StringBuilder("this: ").append(scheduleMode).append(", expdate: ").append(expDate).toString()
            // Both values are padded so that single-digit values become two digits, e.g. "7"
            // becomes "07".
            dateReccFormat = padWithZero(binding.tvDateRecurring.text.toString())
            expDateFormat = padWithZero(expDate.toString())
            listener?.let {
                (it as TransferBankSelectListener).onAccountSelected(dateReccFormat, expDateFormat, "Recurring", scheduleId.toString())
            }
        }
    }

    fun updateSubmitState() {
        // Enables submit only when both flags are true; without arguments both start false, so
        // this leaves it disabled.
        val readyState = isArgsLoaded && isFormReady
        setSubmitEnabled(readyState)
    }

    /**
     * Pads only a one-character string: "5" gives "05", while "12" and an empty string come back
     * unchanged.
     */
    fun padWithZero(str: String) = if (str.length == 1) "0$str" else str

    fun setSubmitEnabled(enabled: Boolean) {
        // The background and the enabled flag are changed together, so the button's look matches
        // whether it accepts clicks.
        if (enabled) {
            binding.btnSubmit.setBackgroundResource(R.drawable.button)
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.button_opacity)
            binding.btnSubmit.isEnabled = false
        }
    }

    private fun showPeriodDialog() {
        val task = ShowPeriodDialogTask(this)
        // activity is checked first because requireActivity throws once the fragment is detached;
        // the task is skipped while the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) requireActivity().runOnUiThread(task)
    }

    val formatter: app.util3.AppHelper by lazy { app.util3.AppHelper() }

    fun showAccordingDate(date: String) {
        binding.tvPeriodTime.setText(getString(R.string.according_to_date))
        // Without a date, only the mode label and section visibility change, and the chooser keeps
        // its previous text.
        if (!date.isNullOrBlank()) {
            binding.tvChooseDateAccording.setText(formatter.formatDateByType(date, "ymd"))
        }
        binding.llDateAccording.visibility = android.view.View.VISIBLE
        binding.llDateRecurring.visibility = android.view.View.GONE
    }

    fun showRecurringDate(dateRecurring: String, expDate: String) {
        binding.tvPeriodTime.setText(getString(R.string.recurring))
        // The texts are filled only when both values are present; the expiry keeps its first four
        // characters and is formatted with type "ym".
        if (!expDate.isNullOrBlank() && !dateRecurring.isNullOrBlank()) {
            binding.tvDateRecurring.setText(dateRecurring)
            val expYear = expDate.substring(0, 4)
            binding.tvChooseExpDateRecurring.setText(formatter.formatDateByType(expYear, "ym"))
        }
        binding.llDateAccording.visibility = android.view.View.GONE
        binding.llDateRecurring.visibility = android.view.View.VISIBLE
    }

    val calendar: Calendar by lazy { Calendar.getInstance() }
    
    private fun showDatePickerDialog() {
        // Starts from the current time, replaced by the chosen date when one exists; its fields
        // are read before the range arithmetic below moves it.
        val cal = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyMMdd")
        
        val dAccording = dateAccording.toString()
        var date: Date

        if (!dAccording.isBlank()) {
            // dateAccording must be in yyMMdd form or parse throws; "250315" gives day 15, MONTH 2
            // (months count from zero, as DatePickerDialog expects) and year 2025.
            date = simpleDateFormat.parse(dAccording)!!
            cal.time = date
        }
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)

        val pickerDialog = DatePickerDialog(
                requireActivity(),
                android.R.style.Theme_Holo_Light_Dialog,
                DateSelectedListener(this),
                year,
                month,
                day
        )
        
        // With no date yet, the range runs from the same time tomorrow to twelve months from now:
        // the calendar moves forward a year for the maximum, back again, then one day on for the
        // minimum.
        if (dAccording.isBlank()) {
            cal.add(Calendar.MONTH, +12)
            pickerDialog.datePicker.maxDate = cal.timeInMillis
            cal.add(Calendar.MONTH, -12)
            cal.add(Calendar.DAY_OF_MONTH, +1)
            pickerDialog.datePicker.minDate = cal.timeInMillis
        } else if (arguments != null) {
            val rec = Calendar.getInstance()
            date = simpleDateFormat.parse(dateRecurring.toString())!!
            rec.time = date
            pickerDialog.datePicker.minDate = rec.timeInMillis
            rec.add(Calendar.MONTH, +12)
            pickerDialog.datePicker.maxDate = rec.timeInMillis
        } else {
            // A date already chosen on a new schedule gets the same one-year maximum, with the
            // minimum 100 ms short of one day ahead and never earlier than the current time.
            var now = Calendar.getInstance()
            now.add(Calendar.MONTH, +12)
            pickerDialog.datePicker.maxDate = now.timeInMillis
            now.add(Calendar.MONTH, -12)
            now.add(Calendar.DAY_OF_MONTH, +1)
            now.add(Calendar.MILLISECOND, -100)
            
            if (now.timeInMillis <= System.currentTimeMillis()) {
                pickerDialog.datePicker.minDate = System.currentTimeMillis()
            } else {
                pickerDialog.datePicker.minDate = now.timeInMillis
            }
        }
        pickerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pickerDialog.show()
    }
}
