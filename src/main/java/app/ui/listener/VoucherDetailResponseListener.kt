/*
 * Handles the reply to a voucher download request from VoucherDetailActivity. A successful
 * decrypted reply shows a ResultSheet kept in the activity's pendingBinding. Its listener either
 * opens VoucherActivity or closes the detail screen. A failed reply shows a GlobalErrorSheet that
 * finishes the activity when closed. Network errors with a non-zero code go to
 * handleErrorCodeSimple, while code 0 is only recorded.
 */
package app.ui.listener

import android.content.Intent
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.ResultSheet
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.VoucherActivity
import com.elvera.mbanking.activity.VoucherDetailActivity
import org.json.JSONException
import org.json.JSONObject

class VoucherDetailResponseListener(
    private val activity: VoucherDetailActivity
) : com.androidnetworking.interfaces.JSONObjectRequestListener {

    override fun onError(anError: com.androidnetworking.error.ANError) {

        // A non-zero code is passed as a string to handleErrorCodeSimple; code 0, meaning no HTTP
        // response, is recorded with nothing shown.
        if (anError.errorCode != 0) {

            anError.toString()
            anError.errorCode.toString()

            activity.preferenceHelper.handleErrorCodeSimple(
                activity,
                anError.errorCode.toString()
            )

        } else {
            AppHelper.recordException(anError)
        }
    }

    override fun onResponse(res: JSONObject) {

        activity.preferenceHelper.dismissDialog()

        try {

            val obj = AppHelper.decryptJson(res)

            obj.toString()

            val success = obj.getBoolean("success")
            val message = obj.getString("message")

            if (success) {

                val title = activity.getString(
                    R.string.download_voucher_berhasil_title
                )

                val desc = activity.getString(
                    R.string.download_voucher_berhasil_desc2
                )

                val btn = activity.getString(
                    R.string.lihat_voucher
                )

                // The sheet is stored on the activity, and its listener is set before show so
                // clicks are handled from the first display.
                activity.pendingBinding =
                    ResultSheet.newInstance(title, desc, btn, R.drawable.ic_success_green_new)

                activity.pendingBinding?.listener =
                    VoucherSuccessDialogListener(activity)

                activity.pendingBinding?.show(
                    activity.supportFragmentManager,
                    activity.pendingBinding?.tag
                )

            } else {

                // The failure text is localized, then split by extractMessage into a title with
                // key "t" and a body with key "b".
                val messageDialog =
                    activity.preferenceHelper.pickLocalizedText(
                        activity,
                        message
                    )

                val title =
                    activity.preferenceHelper.extractMessage(
                        activity,
                        messageDialog,
                        "t"
                    )

                val body =
                    activity.preferenceHelper.extractMessage(
                        activity,
                        messageDialog,
                        "b"
                    )

                // Closing this sheet finishes the detail activity through
                // VoucherErrorDialogListener.
                val errorSheet =
                    GlobalErrorSheet(
                        title,
                        body,
                        activity.getString(R.string.ok),
                        R.drawable.icon_error_broken_heart,
                        VoucherErrorDialogListener(activity)
                    )
                errorSheet.show(
                        activity.supportFragmentManager,
                        errorSheet.tag
                    )
            }

        } catch (e: JSONException) {
            // A malformed reply is recorded and no sheet is shown.
            AppHelper.recordException(e)
            e.toString()
        }
    }

    /**
     * The OK button opens VoucherActivity with isFrom set to the string "true" and finishes the
     * detail screen; the close button only finishes it.
     */
    class VoucherSuccessDialogListener(
        private val activity: VoucherDetailActivity
    ) : ResultSheet.ResultSheetListener {

        override fun onOkClick() {
            val intent = Intent(activity, VoucherActivity::class.java).apply {
                putExtra("isFrom", "true")
            }
            activity.startActivity(intent)
            activity.finish()
        }

        override fun onCloseClick() {
            activity.finish()
        }
    }

    class VoucherErrorDialogListener(
        private val activity: VoucherDetailActivity
    ) : GlobalErrorSheet.CloseListener {

        override fun onClose() {
            activity.finish()
        }
    }
}
