/*
 * Collects a passcode in a borderless bottom sheet that also offers fingerprint, forgot-passcode
 * and close options. onCreateView inflates and binds the views, and onViewCreated fills in the
 * constructor texts, clears the input and wires validation and clicks. onStart removes the
 * outside-touch handler, so only the sheet's own controls close it. Submit, close and fingerprint
 * each dismiss first and then call the matching listener method, while forgot only calls the
 * listener.
 */
package app.ui.sheet

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.hideKeyboard
import app.format.setClickListener
import app.ui.binding.PassCodeBinding
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCBankPassCodeEditText

class PasscodeFingerprintSheet(
  private var title:String,
  private var description: String,
  private var textButton:String,
  private var listener: PasscodeSheetListener
) : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
  companion object {
    const val DEFAULT_FLAGS = 0
  }
  /**
   * Set in onCreateView and read afterwards by onViewCreated and onDismiss.
   */
  lateinit var binding: PassCodeBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView = inflater.inflate(R.layout.bottom_sheet_passcode_with_fingerprint, container, false)
    // Every child view is required, as in a generated view binding
    fun <T : View> requireChild(id: Int): T = rootView.findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val submitButton = requireChild<Button>(R.id.btn_confirm)
    val passCodeEditText = requireChild<MNCBankPassCodeEditText>(R.id.edt_passcode)
    val firstImage = requireChild<ImageView>(R.id.img_close)
    val secondImage = requireChild<ImageView>(R.id.iv_fingerprint)
    val forgotLayout = requireChild<LinearLayout>(R.id.ll_forgot)
    val infoLayout = requireChild<LinearLayout>(R.id.ll_info)
    val titleText = requireChild<TextView>(R.id.tv_input_passcode_desc)
    val subtitleText = requireChild<TextView>(R.id.tv_input_passcode_label)
    val infoTitleText = requireChild<TextView>(R.id.tv_input_passcode_title)
    val hintText = requireChild<TextView>(R.id.txtForgot)
    binding = PassCodeBinding(
      rootView as LinearLayout,
      submitButton,      // submitButton
      passCodeEditText,  // passCodeEditText
      firstImage,        // firstImage
      secondImage,       // secondImage
      forgotLayout,      // forgotLayout
      infoLayout,        // infoLayout
      titleText,         // titleText
      subtitleText,      // subtitleText
      infoTitleText,     // infoTitleText
      hintText           // hintText
    )

    return binding.rootView

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.subtitleText.text = title
    binding.titleText.text = description
    binding.submitButton.text = textButton
    with(binding.passCodeEditText) {
      binding.input.text.clear()
      binding.input.clearFocus()
    }

    dialog?.setOnShowListener(BottomSheetExpandListener.instance)

    with(binding) {
      // Validation runs only while the field has focus, so text changes made while it is unfocused
      // show no error and leave the button state unchanged.
      passCodeEditText.setOnTextChangeListener { text->
        if (passCodeEditText.hasFocus()) {
          // Checks run in order: "abc" gets the under-8 message, an 8-character text that
          // AppHelper.isValidPassword rejects gets passcode_terdiri, and only a valid text clears
          // the error and enables submit.
          val errorId = when {
            text.isEmpty() -> R.string.passcode_kosong
            text.length < 8 -> R.string.passcode_kurang_8
            AppHelper.isValidPassword(text) -> null
            else -> R.string.passcode_terdiri
          }

          passCodeEditText.showError(errorId)
          submitButton.isEnabled = errorId == null
        }
      }

      // The keyboard is hidden and dismiss() runs before the passcode reaches the listener.
      submitButton.setClickListener(action = { v ->
        v?.hideKeyboard()
        dismiss()
        listener.onPasscodeEntered(passCodeEditText.getText())
      })

      // Forgot-passcode leaves the sheet open.
      hintText.setClickListener(action = {
        listener.onForgotPassword()
      })

      firstImage.setClickListener(action = {
        dismiss()
        listener.onClose()
      })

      secondImage.setClickListener(action = {
        dismiss()
        listener.onFingerprintRequested()
      })
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect before the dialog is created, which is why it runs here in
    // onCreate, and STYLE_NO_FRAME leaves the sheet's look to the custom theme.
    setStyle(
      STYLE_NO_FRAME,
      R.style.CustomBottomSheetDialogTheme
    )
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Clearing focus first stops the focus-guarded validation from reacting to later text changes.
    binding.passCodeEditText.clearFocus()

    super.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()

     // touch_outside is the Material bottom sheet dialog's outside area, and removing its click
     // listener means tapping outside no longer dismisses the sheet.
     dialog?.window?.decorView
      ?.findViewById<View>(R.id.touch_outside)
      ?.setOnClickListener(null)
  }

  interface PasscodeSheetListener {
    fun onPasscodeEntered(passcode: String)
    fun onForgotPassword()
    fun onClose()
    fun onFingerprintRequested()

  }
}
