/*
 * Bottom sheet that shows a result with an image, title, detail text and one action button, then
 * reports OK or close to a ResultSheetListener. newInstance packs the four values into the
 * arguments Bundle. setupContent reads them back, fills the RelativeCardBinding views built by
 * createBinding and wires both buttons to notify the listener before dismissSheet. show adds the
 * fragment through its own transaction, and a cancel is reported as onOkClick.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import app.format.setClickListener
import app.ui.binding.RelativeCardBinding
import com.elvera.mbanking.R

class ResultSheet : BaseSheetFragment<ResultSheet, ViewBinding>() {
    private var titleError: String? = ""
    private var detail: String? = ""
    private var textButton: String? = ""
    /**
     * getInt returns 0 for a missing key, so after setupContent this is non-null whenever
     * arguments exist.
     */
    private var imageRes: Int? = null

    var listener: ResultSheetListener? = null

    interface ResultSheetListener {
        fun onOkClick()
        fun onCloseClick()
    }

    companion object {
        /**
         * The Bundle keys here must match the ones setupContent reads.
         */
        fun newInstance(titleError:String, detail:String, textButton:String,image: Int): ResultSheet {
            return ResultSheet().apply{
                arguments = Bundle().apply {
                    putString("title_error_arg_key", titleError)
                    putString("detail_arg_key", detail)
                    putString("text_button_arg_key", textButton)
                    putInt("image_arg_key", image)
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val trx: FragmentTransaction = manager.beginTransaction()
        // Container id 0 adds the fragment with no parent view, as a dialog fragment; commit only
        // schedules the transaction, so the sheet appears once it runs.
        trx.add(0, this, tag)
        trx.commit()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancellation maps to the same callback as the OK button.
        listener?.onOkClick()
    }

    // Looks up each required view in turn; the first missing one is reported by its resource name.
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_success_global, null, false)
        var id = R.id.btn_oke
        val btnOke = view.findViewById<RelativeLayout>(R.id.btn_oke)
        if (btnOke != null) {
            id = R.id.containerList
            val containerList = view.findViewById<LinearLayout>(R.id.containerList)
            if (containerList != null) {
                id = R.id.iv_close
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                if (ivClose != null) {
                    id = R.id.iv_image_error
                    val ivImageError = view.findViewById<ImageView>(R.id.iv_image_error)
                    if (ivImageError != null) {
                        // The root is passed twice to RelativeCardBinding, once as root and once
                        // as a layout field.
                        val rootLayout = view as RelativeLayout
                        id = R.id.tv_detail_error
                        val tvDetailError = view.findViewById<TextView>(R.id.tv_detail_error)
                        if (tvDetailError != null) {
                            id = R.id.tv_text_button
                            val tvTextButton = view.findViewById<TextView>(R.id.tv_text_button)
                            if (tvTextButton != null) {
                                id = R.id.tv_title_error
                                val tvTitleError = view.findViewById<TextView>(R.id.tv_title_error)
                                if (tvTitleError != null) {
                                    return RelativeCardBinding(
                                        rootLayout,
                                        btnOke,
                                        containerList,
                                        ivClose,
                                        ivImageError,
                                        rootLayout,
                                        tvDetailError,
                                        tvTextButton,
                                        tvTitleError
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if tv_title_error is missing, id is R.id.tv_title_error here and the exception
        // names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        arguments?.let {
            titleError = it.getString("title_error_arg_key")
            detail = it.getString("detail_arg_key")
            textButton = it.getString("text_button_arg_key")
            imageRes = it.getInt("image_arg_key")
        }
        val binding = _binding as RelativeCardBinding
        // Each button notifies the listener first and dismisses after, so the callback runs while
        // the sheet is still attached.
        binding.btnOke.setClickListener {
            listener?.onOkClick()
            dismissSheet()
        }
        binding.ivClose.setClickListener {
            listener?.onCloseClick()
            dismissSheet()
        }
        // setImageResource(0) clears the image, which is what a missing image argument produces.
        imageRes?.let {
            binding.ivImageError.setImageResource(it)
        }
        binding.tvTextButton.text = textButton
        binding.tvTitleError.text = titleError
        binding.tvDetailError.text = detail

        // A wrong-PIN or wrong-passcode title overrides the button label from arguments; e.g. a
        // title equal to R.string.wrong_pin shows R.string.try_again whatever textButton held.
        if(titleError == getString(R.string.wrong_pin) || titleError == getString(R.string.wrong_passcode)){
            binding.tvTextButton.text = getString(R.string.try_again)
        }

    }

    override val sheet: ResultSheet get() = this

}
