/*
 * A bottom sheet that lets the user pick a credit card from a list or type one in, then reports
 * the choice through SelectionListener. Fragment arguments set the starting tab, the preselected
 * account and a JSON list of accounts, which becomes masked AccountDetail entries. The two tab
 * methods set mode and restyle the tabs, and each ends in updateConfirmState, which enables submit
 * from selectedAccount in LIST mode or inputValid in INPUT mode. A separately inflated AlertDialog
 * view is built once per instance and reused, and onAccountClick fills the selection and closes
 * that dialog.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model.AccountDetail
import app.ui.adapter.AccountAdapter
import app.ui.binding.HelpFormBinding
import app.util3.AppHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R
import com.elvera.mbanking.help.GoEditText
import app.util.AppUtils
import org.json.JSONArray

@SuppressLint("InflateParams")
class CcPaymentSheet : BaseSheetFragment<CcPaymentSheet, ViewBinding>(), View.OnClickListener, AccountAdapter.OnAccountClickListener {
    interface SelectionListener {
        fun onClose()
        fun onSelected(flag: String, value: String)
    }

    /**
     * These lazies inflate the dialog view once per fragment instance, so the same view object
     * survives view recreation; that is why onDestroyView detaches it from its old parent.
     */
    val dialogBuilder by lazy { AlertDialog.Builder(activity) }
    val dialogInflater by lazy { activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    val dialogView by lazy { dialogInflater.inflate(R.layout.alert_mnc_rekening, null) }
    val recyclerView by lazy { dialogView.findViewById<RecyclerView>(R.id.recycRekening) }
    val closeButton by lazy { dialogView.findViewById<ImageView>(R.id.imgClose) }
    val noAccountLayout by lazy { dialogView.findViewById<RelativeLayout>(R.id.relaNoRek) }
    val noAccountText by lazy { dialogView.findViewById<TextView>(R.id.noAccountTxtView) }

    /**
     * The cast succeeds because createBinding returns a HelpFormBinding; any other binding type
     * would throw ClassCastException on first access.
     */
    private val bindingData: HelpFormBinding
        get() = binding as HelpFormBinding

    enum class Mode { LIST, INPUT }
    var mode = Mode.LIST
    var listener: SelectionListener? = null
    /**
     * An empty string means no account is chosen, and updateConfirmState treats it that way in
     * LIST mode.
     */
    var selectedAccount: String = ""
    /**
     * Only read by updateConfirmState in INPUT mode; within this class it is only ever set to
     * false, in setupContent.
     */
    var inputValid: Boolean = false
    @JvmField var dialog: AlertDialog? = null
    @JvmField var accounts: MutableList<AccountDetail> = mutableListOf()

    override val sheet: CcPaymentSheet get() = this

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the reused dialog view so it can be attached again later
        dialogView?.let { v ->
            val parent = v.parent
            (parent as? ViewGroup)?.removeView(v)
        }
    }

    /**
     * Each of the six views is checked before building the binding, and a missing one raises
     * NullPointerException naming its resource; the root must be a LinearLayout or the cast
     * throws.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_cc_payment, null, false)
        val id_btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        val id_etInputCC = view.findViewById<GoEditText>(R.id.etInputCC)
        val id_ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val id_tvListCC = view.findViewById<TextView>(R.id.tvListCC)
        val id_tvTabInput = view.findViewById<TextView>(R.id.tvTabInput)
        val id_tvTabList = view.findViewById<TextView>(R.id.tvTabList)
        if (id_btnSubmit == null)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnSubmit)))
        if (id_etInputCC == null)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.etInputCC)))
        if (id_ivClose == null)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivClose)))
        if (id_tvListCC == null)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvListCC)))
        if (id_tvTabInput == null)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTabInput)))
        if (id_tvTabList == null)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTabList)))
        return HelpFormBinding(
            view as LinearLayout,
            id_btnSubmit,
            id_etInputCC,
            id_ivClose,
            id_tvListCC,
            id_tvTabInput,
            id_tvTabList,
        )
    }

    /**
     * Runs the argument handling before wiring listeners, so the mode and submit state are set
     * from the arguments before any click can arrive.
     */
    override fun setupContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AppHelper.setDialogBackground(bottomSheet)
        }
        // When arguments are absent, neither show method runs here, so the tabs and submit button
        // keep their layout defaults while mode stays LIST.
        arguments?.let { bundle ->
            val rawAccountList = bundle.getString("listCC")
            val initialAccount = bundle.getString("accountCC")
            val flagTAB = bundle.getString("flagTAB")

            // String?.equals returns false for a null flag, so a missing flagTAB or any value
            // other than "List" opens the input tab.
            if (flagTAB.equals("List")) {
                selectedAccount = initialAccount.toString()
                bindingData.tvListCC.text = AppHelper.maskCardNumber(initialAccount)
                inputValid = false
                // With a non-empty preselected account this enables submit, because showListMode
                // ends in updateConfirmState and selectedAccount was just set.
                showListMode()
            } else {
                showInputMode()
            }

            // The account list is replaced only when listCC is present; malformed JSON makes
            // JSONArray throw JSONException, and an entry without "acc_no" makes getString throw.
            if (!rawAccountList.isNullOrEmpty()) {
                accounts = mutableListOf()
                val jsonArray = JSONArray(rawAccountList)
                repeat(jsonArray.length()) { index ->
                    val accountNo = jsonArray.getJSONObject(index).getString("acc_no")
                    val maskedAccount = AppHelper.maskCardNumber(accountNo)
                    // The raw number is kept as accNo for reporting, and the masked form in
                    // maskingAccNo is what the list shows.
                    accounts.add(AccountDetail(accountNo, "", "").apply { maskingAccNo = maskedAccount })
                }
            }
        }

        bindingData.etInputCC.addPasteListener(CardNumberFormatListener(bindingData))
        bindingData.etInputCC.addTextChangedListener(SpacingTextWatcher(bindingData, this))

        bindingData.btnSubmit.setOnClickListener(this)
        bindingData.tvListCC.setOnClickListener(this)
        bindingData.tvTabList.setOnClickListener(this)
        bindingData.tvTabInput.setOnClickListener(this)
        bindingData.ivClose.setOnClickListener(this)

        // The dialog is created here but only shown elsewhere; its window is made transparent so
        // the inflated layout supplies its own background.
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)

        dialog = dialogBuilder.create()
        AppUtils.setWindowColor(dialog?.window, Color.TRANSPARENT)

        // The !! throws if the reused dialog layout lacks these views.
        noAccountText!!.text = getString(R.string.anda_tidak_memiliki_kartu_kredit)
        closeButton!!.setOnClickListener(DialogHideClickListener(this))
    }

    /**
     * Swaps the tab colours and backgrounds, shows the edit field in place of the list text, then
     * recomputes whether submit is allowed.
     */
    fun showInputMode() {
        mode = Mode.INPUT
        bindingData.apply {
            tvTabInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            tvTabInput.background = ContextCompat.getDrawable(requireContext(), R.drawable.rekening_select)

            tvTabList.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkSlateBlue))
            tvTabList.background = ContextCompat.getDrawable(requireContext(), R.drawable.rekening_diselect)

            tvListCC.visibility = View.GONE
            etInputCC.visibility = View.VISIBLE
        }
        updateConfirmState()
    }
    
    fun showListMode() {
        mode = Mode.LIST
        bindingData.apply {
            tvTabInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkSlateBlue))
            tvTabInput.background = ContextCompat.getDrawable(requireContext(), R.drawable.rekening_diselect)

            tvTabList.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            tvTabList.background = ContextCompat.getDrawable(requireContext(), R.drawable.rekening_select)

            tvListCC.visibility = View.VISIBLE
            etInputCC.visibility = View.GONE
        }
        updateConfirmState()
    }

    /**
     * Dismisses the dialog only while it is showing, and enables submit directly rather than
     * through updateConfirmState, since a click means an account now exists.
     */
    override fun onAccountClick(account: AccountDetail?) {
        selectedAccount = account?.accNo.toString()
        bindingData.tvListCC.text = account?.maskingAccNo
        dialog?.takeIf { it.isShowing }?.dismiss()
        setConfirmEnabled(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                // Only notifies the listener; the sheet itself is not dismissed here.
                listener?.onClose()
            }
            R.id.tvListCC -> {
                val eventRunnable = ListRefreshRunnable(this)
                // The activity is checked first because requireActivity throws once the fragment
                // is detached, and a finishing activity is skipped.
                if (activity != null && !requireActivity().isFinishing) {
                    requireActivity().runOnUiThread(eventRunnable)
                }
            }
            R.id.tvTabList -> {
                showListMode()
            }
            R.id.tvTabInput -> {
                showInputMode()
            }
            R.id.btnSubmit -> {
                when (mode) {
                    // Clears the typed number before reporting, so returning to the input tab
                    // starts empty.
                    Mode.LIST -> {
                        bindingData.etInputCC.setText("")
                        listener?.onSelected("List", selectedAccount)
                    }
                    Mode.INPUT -> {
                        // Clearing the selection means that switching back to LIST leaves submit
                        // disabled even though tvListCC still shows the earlier masked number.
                        selectedAccount = ""
                        val raw = AppHelper.filterInput(bindingData.etInputCC.text.toString(), "integer")
                        listener?.onSelected("Input", raw)
                    }
                }
            }
        }
    }

    /**
     * For example, in LIST mode with selectedAccount "" the button is disabled, and after
     * onAccountClick sets it to a number, the button is enabled.
     */
    fun updateConfirmState() {
        val enabled = when (mode) {
            Mode.LIST -> selectedAccount.isNotEmpty()
            Mode.INPUT -> inputValid
        }
        setConfirmEnabled(enabled)
    }

    /**
     * Alongside isEnabled, the background is swapped between the normal and the faded drawable so
     * the state is visible.
     */
    fun setConfirmEnabled(enabled: Boolean) = bindingData.run {
        if (enabled) {
            btnSubmit.isEnabled = true
            btnSubmit.setBackgroundResource(R.drawable.button)
        } else {
            btnSubmit.isEnabled = false
            btnSubmit.setBackgroundResource(R.drawable.button_opacity)
        }
    }
}
