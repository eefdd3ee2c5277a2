/*
 * Collects a passcode, either typed or taken from storage after a fingerprint check, and sends it
 * with a stored gcn value to the injected presenter to delete, create or update an account. Which
 * of these runs depends on the extras that createIntent writes and the lazy fields read back.
 * Typed input is validated as it changes and encrypted with the phone key before submitting, and
 * the fingerprint path encrypts the stored passcode the same way. Both paths end in
 * submitPasscode. The presenter reports back through the view callbacks: loading state, message
 * and error dialogs, or the delete, create and check-status results.
 */
package com.elvera.mbanking.view.zalriRel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import zalrirel.ui.ZalriRelInputPasscodeView
import zalrirel.ui.InitRealmHelperAction
import zalrirel.ui.ShowPasscodeDialogAction
import app.zalrirel.passcode.model.CheckStatusModelResponse
import app.zalrirel.passcode.model.CreateUpdateModelRequest
import zalrirel.observers.AccountPresenterContract
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.ui.binding.FormBinding
import app.ui.callbacks.FingerprintCallback
import app.ui.callbacks.JsonHelper
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.FingerprintSheet
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.authenticateWithDefaults
import app.util2.showErrorDialogDefaults
import app.util2.showFingerprintStatus
import app.util2.showMessageDialogDefaults
import app.util2.verifyFingerprintSupport
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Activity untuk memasukkan passcode sebelum akun hp dihapus, dibuat atau diperbarui.
 */
class ZalriRelInputPasscodeActivity : BaseViewBindingActivity<ViewBinding>(),
	FingerprintCallback, ZalriRelInputPasscodeView
{
	
	companion object
	{
		
		/**
		 * @param context context pemanggil.
		 *
		 * @param accountId ID akun yang akan dihapus.
		 * @return [Intent] untuk [ZalriRelInputPasscodeActivity]
		 */
		fun createIntent(
			context : Context,
			accountId : Int = 0,
			accNumber : String = "",
			phoneNumber : String = "",
			isUpdate : Boolean = false
						) : Intent = Intent(
			context, ZalriRelInputPasscodeActivity::class.java
		                                                                                                            ).apply {
			// Zero means no account, so it is left out and the reader's default of 0 comes back,
			// which keeps submitPasscode off the delete branch.
			if (accountId != 0)
			{
				this.putExtra(Extra.ACCOUNT_ID, accountId)
			}
			
			// Both numbers are stored only as a pair. For example, accNumber "123" with an empty
			// phoneNumber stores neither, so later both read as empty and neither create nor
			// update runs.
			if (accNumber != "" && phoneNumber != "")
			{
				this.putExtra(Extra.ACCOUNT_NUMBER, accNumber)
				this.putExtra(Extra.PHONE_NUMBER, phoneNumber)
			}
			
			// False is omitted because the reader already defaults to false.
			if (isUpdate)
			{
				this.putExtra(Extra.IS_UPDATE, isUpdate)
			}
		}
	}
	
	// Dialog closed by dismissOwnerDialog after every fingerprint outcome; while it is null,
	// dismissal does nothing.
	var dialog : Dialog? = null
	
	// Each extra is read once on first use and then cached. A missing extra yields 0, "" or false,
	// the same values that createIntent leaves out.
	private val accountId : Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		intent.getIntExtra(Extra.ACCOUNT_ID, 0)
	}
	
	private val accountNumber : String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		intent.getStringExtra(Extra.ACCOUNT_NUMBER).orEmpty()
	}
	
	private val phoneNumber : String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		intent.getStringExtra(Extra.PHONE_NUMBER).orEmpty()
	}
	
	private val isUpdate : Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		intent.getBooleanExtra(Extra.IS_UPDATE, false)
	}
	
	// Koin builds the presenter with this activity passed as its parameter.
	private val presenter : AccountPresenterContract by inject { parametersOf(this) }
	
	private val settings by inject<RealmHelper>()
	
	/**
	 * Mengirim passcode tersimpan bersama GCN.
	 */
	override fun onAuthSucceeded()
	{
		dismissOwnerDialog()
		// The passcode field is bypassed here: the stored passcode is decrypted, then encrypted
		// with the phone key exactly like typed input, so submitPasscode gets the same form from
		// both paths.
		val passcode = preferenceHelper.encryptWithPhoneKey(
			settings.getDecryptedPref("98bd"), this
		)
		
		val gcn = settings.getDecryptedPref("c318")
		
		submitPasscode(gcn, passcode)
	}
	
	override fun onAuthError()
	{
		dismissOwnerDialog()
		// Failure sheet whose close listener does nothing, so closing it only hides the sheet and
		// leaves the user on this screen.
		val sheet = FingerprintSheet(
			getString(R.string.label_title_failed_fingerprint),
			getString(R.string.please_try_again_later),
			getString(R.string.try_again),
			R.drawable.ic_fingerprint_orange_failed,
			object : FingerprintSheet.FingerprintCloseListener
			{
				override fun onClose()
				{}
			}
			)
		sheet.show(supportFragmentManager, sheet.tag)
	}
	
	override fun onCancel()
	{
		dismissOwnerDialog()
	}
	
	// Inflates the layout and looks up every required view in a fixed order. missingId is advanced
	// before each lookup, so the first lookup that returns null is the one named in the exception;
	// if edt_passcode is absent, for example, the message names edt_passcode. The root view must
	// be a LinearLayout for the cast to succeed.
	override fun createBinding() : ViewBinding
	{
		val view = layoutInflater.inflate(R.layout.activity_account_hp_input_passcode, null, false)
		var missingId = R.id.btnNext
		val btnNext = view.findViewById<Button>(R.id.btnNext)
		if (btnNext != null)
		{
			missingId = R.id.edt_passcode
			val edtPasscode = view.findViewById<MNCNewEditText>(R.id.edt_passcode)
			if (edtPasscode != null)
			{
				missingId = R.id.iv_fingerprint
				val ivFingerprint = view.findViewById<AppCompatImageView>(R.id.iv_fingerprint)
				if (ivFingerprint != null)
				{
					missingId = R.id.ll_forgot
					val llForgot = view.findViewById<LinearLayout>(R.id.ll_forgot)
					if (llForgot != null)
					{
						missingId = R.id.toolbar
						val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
						if (toolbar != null)
						{
							missingId = R.id.txvForgot
							val txvForgot = view.findViewById<TextView>(R.id.txvForgot)
							if (txvForgot != null)
							{
								return FormBinding(
									view as LinearLayout, btnNext, edtPasscode, ivFingerprint,
									llForgot, toolbar, txvForgot
								                  )
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
	
	override fun initViews(savedInstanceState : Bundle?)
	{
		
	}
	
	override fun initListeners()
	{
		(binding as FormBinding).apply {
			
			// Checks run in order: empty, shorter than 8, then AppHelper.isValidPassword. "abc"
			// gets passcode_kurang_8, while an 8-character value that fails the validity check
			// gets passcode_terdiri. Next is enabled only when no error is found.
			edtPasscode.setOnTextChangeListener { passcode ->
				
				val errorResId =
					when
					{
						passcode.isEmpty()                 -> R.string.passcode_kosong
						
						passcode.length < 8 -> R.string.passcode_kurang_8
						
						AppHelper.isValidPassword(passcode) -> null
						
						else                      -> R.string.passcode_terdiri
					}
				
				edtPasscode.showErrorMessage(
					errorResId, false
				                            )
				
				btnNext.isEnabled = errorResId == null
			}
			
			btnNext.setClickListener {
				
				// The text is read from the binding at click time, so it reflects the last edit
				// that enabled the button.
				val passcode = preferenceHelper.encryptWithPhoneKey(
					(binding as FormBinding).edtPasscode.text, this@ZalriRelInputPasscodeActivity
				                                                   )
				
				val gcn = settings.getDecryptedPref("c318")
				
				submitPasscode(gcn, passcode)
			}
			
			ivFingerprint.setClickListener {

				// Below API 23 only the fingerprint status is shown. On newer versions
				// verification starts only when the "isFinger" preference equals the string
				// "true"; any other value, including a missing one, shows the status instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					if (settings.getDecryptedPref(
						"isFinger"
					                             ) == "true")
					{
						verifyFingerprintSupport(
							this@ZalriRelInputPasscodeActivity,
							ShowPasscodeDialogAction(this@ZalriRelInputPasscodeActivity)
						)
					}
					else
					{
						showFingerprintStatus(
							this@ZalriRelInputPasscodeActivity,
							settings,
							InitRealmHelperAction(this@ZalriRelInputPasscodeActivity)
						                         )
					}
				}
				else
					showFingerprintStatus(
						this@ZalriRelInputPasscodeActivity,
						settings,
						InitRealmHelperAction(this@ZalriRelInputPasscodeActivity)
					                     )

			}
			// Opens the forgot-passcode form on top of this screen without finishing it.
			txvForgot.setClickListener {
				startActivity(
					ForgotPasscodeFormActivity.createIntent(
						context = this@ZalriRelInputPasscodeActivity
					)
				             )
				
			}
		}
	}
	
	// Dismisses the dialog only if it is showing, has an owner activity and that activity is not
	// finishing. A dialog with no owner activity is left open.
	private fun dismissOwnerDialog()
	{
		dialog?.also {
			if (it.isShowing)
			{
				it.ownerActivity?.let { activity ->
					if (!activity.isFinishing)
					{
						it.dismiss()
					}
				}
			}
		}
	}
	
	// Keys shared by createIntent and the lazy readers, so both sides must use the same names.
	private object Extra
	{
		const val ACCOUNT_ID = "account_id"
		const val ACCOUNT_NUMBER = "account_number"
		const val PHONE_NUMBER = "phone_number"
		const val IS_UPDATE = "is_update"
	}
	
	/**
	 * Menghapus akun bila ada accountId, selain itu membuat atau memperbarui akun
	 * bila nomor rekening dan nomor hp terisi.
	 */
	private fun submitPasscode(gcn : String, passcode : String)
	{
		// Delete takes precedence: accountId 5 together with both numbers still deletes. With
		// accountId 0 and both numbers set, isUpdate picks update over create. With neither set,
		// no request is sent.
		if (accountId != 0)
			presenter.deleteAccountById(
				ForgotPinInputPasscodeRequest(
					gcn, passcode
				                             ), accountId
				                       )
		else if (accountNumber != "" && phoneNumber != "" && !isUpdate)
		{
			presenter.createAccount(
				CreateUpdateModelRequest(
					accountNumber,
					phoneNumber, gcn,
					passcode
				                        )
				                   )
		}
		else if (accountNumber != "" && phoneNumber != "" && isUpdate)
		{
			presenter.updateAccount(
				CreateUpdateModelRequest(
					accountNumber,
					phoneNumber, gcn,
					passcode
				                        )
				                   )
		}
		
	}
	
	// Only WRONG_PASSCODE gets the wrong-passcode image; every other status uses the default
	// dialog.
	override fun onMessage(message : String, requestType : RequestStatus)
	{
		if (requestType == RequestStatus.WRONG_PASSCODE)
			showMessageDialogDefaults(
				tools = preferenceHelper,
				message = message,
				requestType = requestType,
				errorImage = R.drawable.ic_passcode_wrong
			                         )
		else
			showMessageDialogDefaults(
				tools = preferenceHelper,
				message = message,
				requestType = requestType
			                         )
	}
	
	override fun onError(e : Throwable, requestType : RequestStatus)
	{
		// Every error gets the same default dialog, whatever its requestType.
		showErrorDialogDefaults(
			tools = preferenceHelper,
			error = e
		                       )
	}
	
	override fun onRequestPermissionsResult(
		requestCode : Int,
		permissions : Array<out String>,
		grantResults : IntArray
		                                   )
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when (requestCode)
		{
			// After the biometric permission result, authentication runs with defaults and success
			// goes through onAuthSucceeded like a normal fingerprint match. Other request codes
			// get only the super call.
			BIOMETRIC_PERMISSION_REQUEST ->
				authenticateWithDefaults(
					this,
					onSuccess = {
						onAuthSucceeded()
					}
				                        )
		}
	}
	
	override fun onMessage(message : String)
	{
	}
	
	// Shows or dismisses the loading dialog through preferenceHelper.
	override fun showLoading(isLoading: Boolean) {
		if(isLoading){
			preferenceHelper.showLoading(this)
		} else {
			preferenceHelper.dismissDialog()
		}
	}
	
	override fun showDeleteResult(resp : CheckStatusModelResponse)
	{
		// JsonHelper dibuat sekali secara thread-safe
		if (JsonHelper.instance == null)
		{
			synchronized(JsonHelper::class.java)
			{
				if (JsonHelper.instance == null)
				{
					JsonHelper.instance = JsonHelper()
				}
			}
		}
		// The response is serialized to JSON under the "resp" key and returned with RESULT_OK, so
		// the caller must parse it back from that string.
		val data = JsonHelper.instance!!.toJson(resp)
		val intent = Intent().putExtra("resp", data)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}
	
	override fun showCreateResult(resp : CheckStatusModelResponse)
	{
		// JsonHelper dibuat sekali secara thread-safe
		if (JsonHelper.instance == null)
		{
			synchronized(JsonHelper::class.java)
			{
				if (JsonHelper.instance == null)
				{
					JsonHelper.instance = JsonHelper()
				}
			}
		}
		val data = JsonHelper.instance!!.toJson(resp)
		// Unlike delete, a created account opens ZalriRelActivity and this screen stays on the
		// back stack.
		val intent = Intent(this, ZalriRelActivity::class.java)
			.apply {
				// The "from_passcode" flag and the JSON data travel together to ZalriRelActivity.
				putExtra("from_passcode", true)
				putExtra("data", data)
			}
		startActivity(intent)
	}
	
	override fun showUpdateResult(resp : CheckStatusModelResponse)
	{
	}
	
	override fun showCheckStatusResult(resp : CheckStatusModelResponse)
	{
		// CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and clears the
		// activities above it, this one included. GO_TO_PROFILE is the string "TRUE" while
		// unlink_twpn is a boolean, so readers need getStringExtra and getBooleanExtra
		// respectively.
		startActivity(
			Intent(this, HomeActivity::class.java)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
						Intent.FLAG_ACTIVITY_SINGLE_TOP)
				.putExtra("GO_TO_PROFILE", "TRUE")
				.putExtra("unlink_twpn",true)
		             )
		
	}
}
