/*
 * Shows a read-only review of registration data passed in through the intent, and handles
 * presenter callbacks as a CalroRenResultView. initViews reads a CalroRenModel parcelable from the
 * "motion_pay_model" extra and fills the review rows. initListeners hands the toolbar back action,
 * the continue button and the confirmation checkbox to listener classes that receive this activity
 * or its binding. When showHeader is called, a success dialog appears whose OK button clears a
 * stored flag and restarts the task at HomeActivity. The injected presenter is stopped on pause
 * and destroyed with the activity.
 */
package com.elvera.mbanking.view.calroren

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.util2.handleActivityError
import app.util2.showErrorToast
import com.elvera.mbanking.databinding.ActivityMpreviewDataBinding
import com.elvera.mbanking.databinding.AlertSuccessButtonBinding
import app.feature.listener.RequestStatus
import app.view.calroren.CalroRenResultView
import app.view.calroren.ReviewCheckListener
import app.view.calroren.ReviewDataBackListener
import app.view.calroren.ReviewDataSubmitListener
import app.motion.pay.callback.CalroRenView
import calroren.response.LinkStatusModel
import calroren.response.OccupationModel
import calroren.response.RegistrationModel
import calroren.response.UserDataModel
import app.util3.SecurePrefs
import app.ui.listener.BaseViewBindingActivity
import app.format.DialogButtonClickListener
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.calroren.model.CalroRenModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MPReviewDataActivity : BaseViewBindingActivity<ViewBinding>(), CalroRenResultView {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Null until initViews runs, and stays null when the extra is missing or of another type, so
     * the review rows keep their layout defaults.
     */
    var calroRenModel: CalroRenModel? = null

    /**
     * Koin resolves the presenter lazily on first use and passes this activity as its parameter,
     * so the presenter can call back into the view methods below.
     */
    val presenter: CalroRenView by inject { parametersOf(this) }

    /**
     * Created on first access; in this class it is only written, in the success dialog's OK
     * handler.
     */
    private val sharedPrefs: SecurePrefs by lazy { SecurePrefs(this, "calroRenSharedPref") }

    /**
     * Left empty, so category results are ignored on this screen.
     */
    override fun showCategories(data: List<OccupationModel>) {

    }
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.hideLoading()
        }
    }

    override fun showHeader(data: RegistrationModel) {
        val title = getString(R.string.mp_msg_success_title)
        val message = getString(R.string.mp_msg_success_body)
        // Runs on OK: the NEW_TASK and CLEAR_TASK flags drop the whole back stack, so Back cannot
        // return to this review. The link-status flag is reset to false before HomeActivity
        // starts.
        val btnClick: (View) -> Unit = {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            sharedPrefs.putBoolean("Is Hit CalroRen Link Status", false)
            startActivity(intent)
            finish()
        }
        val dialogBinding: AlertSuccessButtonBinding = AlertSuccessButtonBinding.inflate(LayoutInflater.from(this))
        val mBuilder = AlertDialog.Builder(this)
        mBuilder.setView(dialogBinding.root)
        // Without cancel, Back and outside taps cannot close the dialog, so leaving the screen
        // goes through the OK handler and its navigation.
        mBuilder.setCancelable(false)
        val mAlertDialog = mBuilder.create()
        dialogBinding.tvAlertTitle.text = title
        dialogBinding.tvAlertMessage.text = message
        dialogBinding.btnAlertOk.setOnClickListener(DialogButtonClickListener(mAlertDialog, btnClick))
        // A color value of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        mAlertDialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        mAlertDialog.show()
    }

    /**
     * Left empty, so link-status and user-data results do not change this screen.
     */
    override fun showSummary(data: LinkStatusModel) {

    }

    override fun showResult(data: UserDataModel) {

    }


    override fun createBinding(): ViewBinding {
        return ActivityMpreviewDataBinding.inflate(layoutInflater)
    }
    override fun initViews(savedInstanceState: Bundle?) {
        // API 33 and above use the typed getParcelableExtra; older versions use the deprecated
        // untyped call with a safe cast, so a missing or wrongly typed extra leaves calroRenModel
        // null.
        calroRenModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("motion_pay_model", CalroRenModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("motion_pay_model") as? CalroRenModel

        }

        // createBinding always returns ActivityMpreviewDataBinding, so this cast holds.
        val binding = getBinding() as ActivityMpreviewDataBinding
        // Each model field is written to its own review row, and nothing is validated here.
        calroRenModel?.let {
            binding.tvReviewName.setReviewValue(it.name)
            binding.tvReviewPhoneNumber.setReviewValue(it.phoneNumber)
            binding.tvReviewEmail.setReviewValue(it.email)
            binding.tvReviewMotherMaiden.setReviewValue(it.motherName)
            binding.tvReviewIdentityType.setReviewValue(it.idType)
            binding.tvReviewIdentityNumber.setReviewValue(it.idNumber)
            binding.tvReviewBirthDate.setReviewValue(it.birthday)
            binding.tvReviewBirthPlace.setReviewValue(it.birthplace)
            binding.tvReviewGender.setReviewValue(it.gender)
            binding.tvReviewAddress.setReviewValue(it.address)
            binding.tvReviewSubDistrict.setReviewValue(it.subDistrict)
            binding.tvReviewNationality.setReviewValue(it.citizenship)
            binding.tvReviewOccupation.setReviewValue(it.occupation)
        }
    }

    override fun initListeners() {
        // Needs the binding that createBinding made, so it must run after the base class has
        // inflated it.
        val binding = getBinding() as ActivityMpreviewDataBinding
        binding.toolbarMpReviewData.onBackListener = ReviewDataBackListener(this)
        binding.btnContinue.setClickListener(action = ReviewDataSubmitListener(this))
        // The check listener gets the binding rather than the activity, so it works on the views
        // directly.
        binding.cbReviewData.setOnCheckedChangeListener(ReviewCheckListener(binding))
    }

    /**
     * Errors and messages are shown through the shared tools helper, and the request type is not
     * used.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        handleActivityError(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showErrorToast(tools, errorMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the presenter is released.
        presenter.destroy()
    }

    override fun onPause() {
        super.onPause()
        // The presenter is stopped on every pause, not only when the activity finishes.
        presenter.stop()
    }
}
