/*
 * Shows scheduled transfers for one source account at a time. On creation it requests the schedule
 * list through the presenter. Results come back through the MelmeRenDetailView callbacks:
 * showConfirmation stores every schedule in scheduleTransfers, and showSchedules builds the
 * account sheet. Each account picked in the sheet filters that stored list and toggles the title,
 * list and empty state. Back navigation returns to TransferNewActivity. The presenter is paused in
 * onStop and cleared in onDestroy.
 */
package com.elvera.mbanking.view.melmeren

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.format.hide
import app.format.setVisible
import app.format.show
import app.melmeren.view.BackPressListener
import app.melmeren.view.ScheduleEditClickListener
import app.melmeren.view.ScheduleResultListener
import app.melmeren.view.ScheduleSelectionListener
import app.melmeren.view.MelmeRenDetailView
import app.feature.listener.RequestStatus
import app.billing.model.ScheduleCreateTransferResult
import app.model.AccountDetail
import app.presenter.pin.ScheduleApi
import app.ui.adapter.MelmeRenAdapter
import com.elvera.mbanking.databinding.RecyclerListBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.SourceAccountSheet2
import app.util2.groupWithSpaces
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity
import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.ResultResp
import m.i.a.w.schedule.UpdateScheduleTransferListResp
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MelmeRenListActivity : BaseViewBindingActivity<RecyclerListBinding>(),
    MelmeRenDetailView {

    /**
     * newIntent stores the flag that initViews reads and onBackPressCallback forwards to
     * TransferNewActivity.
     */
    companion object {
        private const val EXTRA_IS_FROM_SUCCESS_SCREEN = "extra_is_from_success_screen"
        fun newIntent(context: Context, isFromSuccessScreen: Boolean): Intent {
            return Intent(context, MelmeRenListActivity::class.java).apply {
                putExtra(EXTRA_IS_FROM_SUCCESS_SCREEN, isFromSuccessScreen)
            }
        }
    }

    /**
     * This activity is passed as the presenter's parameter so the presenter can drive the view
     * callbacks below.
     */
    private val presenter: ScheduleApi by inject { parametersOf(this) }
    private val adapter by lazy { MelmeRenAdapter() }
    private val apiService: RealmHelper by inject()
    /**
     * Replaced on every showSchedules call; the selection callbacks go through this field to
     * dismiss the current sheet.
     */
    @JvmField var accountDialog: SourceAccountSheet2? = null
    /**
     * Unfiltered list from the last non-null showConfirmation. It stays empty until then, so an
     * account picked earlier always shows the empty state.
     */
    private var scheduleTransfers = emptyList<ResultResp>()
    /**
     * Written by showSchedules and read by initListeners, which attaches the field's click
     * callback only while this is false.
     */
    private var isSingleAccount = false
    private var isFromSuccessScreen = false

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScheduleResultListener(this)
    )

    override fun createBinding(): RecyclerListBinding {
        return RecyclerListBinding.inflate(layoutInflater)
    }

    /**
     * The adapter and its listener are set before the fetch, so results arriving later always find
     * them in place.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        presenter.start()
        binding.recyclerView.apply {
            adapter = this@MelmeRenListActivity.adapter
        }
        adapter.listener = ScheduleSelectionListener(this)
        fetchScheduleList()
        isFromSuccessScreen = intent.getBooleanExtra(EXTRA_IS_FROM_SUCCESS_SCREEN, false)
    }

    /**
     * If reading the stored value throws, the exception is only recorded and the request still
     * goes out with an empty JSON object.
     */
    fun fetchScheduleList() {
        val jsonString = JSONObject()
        try {
            jsonString.put("c318", apiService.getDecryptedPref("c318"))
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        presenter.getScheduleList(jsonString)
    }

    /**
     * A null account list is treated as empty. The sheet receives the field's current text and the
     * accounts serialized to a JSON string.
     */
    override fun showSchedules(schedules: List<AccountDetail>?) {
        val accountList = schedules.orEmpty()
        accountDialog = SourceAccountSheet2.create(
            getString(R.string.no_rekening),
            getString(R.string.please_select_account_number),
            binding.inputField.getText(),
            Gson().toJson(accountList)
        )
        accountDialog?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
            override fun onItemSelected(data: AccountDetail) {
                accountDialog?.dismiss()
                binding.inputField.setText(data.accNo.groupWithSpaces())
                // This compares against the raw accNo, while the field shows it grouped with
                // spaces.
                val schedule = scheduleTransfers.filter { it.sourceAccNo == data.accNo }
                binding.titleText.setVisible(schedule.isNotEmpty())
                binding.recyclerView.setVisible(schedule.isNotEmpty())
                binding.emptyState.setVisible(schedule.isEmpty())
                // These texts replace the select-account prompt that showConfirmation may have
                // set.
                binding.emptyState.setEmptyStateTitle(getString(R.string.no_schedule_transfer))
                binding.emptyState.setEmptyStateSubTitle(getString(R.string.no_schedule_transfer_sub_title))
                adapter.setItems(schedule)
            }

            override fun onReload() {
                // Reload restarts at HomeActivity and finishes every activity of this task
                // affinity.
                startActivity(Intent(this@MelmeRenListActivity, HomeActivity::class.java))
                finishAffinity()
            }

            override fun onClose() {
                accountDialog?.dismiss()
                binding.inputField.setInactive(true)
            }
        })
        // With exactly one account, its number goes straight into the field and the flag becomes
        // true. With zero or several accounts, the field is left alone and the flag becomes false.
        val showSelectAccSheet = accountList.size == 1
        if (showSelectAccSheet) {
            val account = accountList[0]
            binding.inputField.setAccountNumber(account.accNo.groupWithSpaces())
        }
        isSingleAccount = showSelectAccSheet
    }

    override fun showLoading() {
        tools.showLoading(this@MelmeRenListActivity)
    }

    override fun hideLoading() {
        tools.dismissDialog()
    }

    override fun showDialog(message: String, requestType: RequestStatus?) {
        showMessageDialog(
            tools = tools,
            message = message,
            errorImage = R.drawable.ic_broken_heart,
        )
    }

    override fun showError(e: Throwable?) {
        // A null error is replaced by an empty Throwable so the dialog always gets an instance.
        showErrorDialog(tools = tools, error = e ?: Throwable())
    }

    override fun initListeners() {
        binding.toolbar.setOnToolbarDrawableStartClick(BackPressListener(this))
        if (!isSingleAccount) {
            binding.inputField.setOnEditTextClickCallback(ScheduleEditClickListener(this))
        }
    }

    /**
     * If items or its results is null, nothing changes and the previous list and screen stay as
     * they were.
     */
    override fun showConfirmation(items: ScheduleTransferListResp?) {
        items?.results?.let { schedule ->
            this.scheduleTransfers = schedule
            if (binding.inputField.getText().isNotEmpty()) {
                val scheduleItems = schedule.filter {
                    // Spaces are stripped from the displayed number before matching, for example
                    // "12 34" becomes "1234".
                    it.sourceAccNo == binding.inputField.getText().replace(" ", "")
                }
                binding.titleText.setVisible(scheduleItems.isNotEmpty())
                binding.recyclerView.setVisible(scheduleItems.isNotEmpty())
                binding.emptyState.setVisible(scheduleItems.isEmpty())
                adapter.setItems(scheduleItems)
            } else {
                // With no account chosen yet, the empty state is reused as a prompt to select one.
                // titleText is left untouched.
                binding.emptyState.run {
                    setEmptyStateTitle(getString(R.string.select_account_number))
                    setEmptyStateSubTitle(getString(R.string.select_account_number_info))
                    show()
                }
                binding.recyclerView.hide()
            }
        }
    }

    override fun showDeleteResult(item: ScheduleCreateTransferResult?) {
    }

    override fun showCancelResult(items: UpdateScheduleTransferListResp?) {
    }

    override fun showDetail(items: DeleteScheduleTransferListResp?) {
    }

    override fun onBackPressCallback() {
        val intent = Intent(this, TransferNewActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing TransferNewActivity in the task and removes
        // the activities above it, this one included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("extra_is_should_hit_from_schedule", isFromSuccessScreen)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clear()
    }

    /**
     * Pausing on every stop means the presenter is paused whenever the screen leaves view, not
     * only at destruction.
     */
    override fun onStop() {
        super.onStop()
        presenter.pause()
    }
}
