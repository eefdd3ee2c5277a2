/*
 * Shows a cancelable dialog built from the bottom sheet layout with a transparent window
 * background. Its share and save buttons are wired to receipt listeners that each get the dialog
 * and the activity.
 */
package app.banking.pln.view.actions

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.BottomSheetBinding
import app.util.AppUtils
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.pln.PLNReceiptActivity

class PlnReceiptDialogClick(
    private val activity: PLNReceiptActivity
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {

        val builder = AlertDialog.Builder(activity)

        val inflater: LayoutInflater = activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val bottomSheetBinding: BottomSheetBinding =
            BottomSheetBinding.inflate(inflater)

        builder.setView(bottomSheetBinding.root)
        builder.setCancelable(true)

        val mAlertDialog = builder.create()
        val window = mAlertDialog.window
        // The background is applied only when the dialog has a window.
        if (window != null) AppUtils.setWindowBackground(Color.TRANSPARENT, window)
        mAlertDialog.show()

        // Both button listeners receive the same dialog instance and the receipt activity. They
        // are attached after show(), to views the dialog already holds.
        bottomSheetBinding.shareButton.setOnClickListener(
            ReceiptShareClickListener(
                mAlertDialog,
                activity
            )
        )
        bottomSheetBinding.saveButton.setOnClickListener(
            ReceiptDownloadClickListener(
                mAlertDialog,
                activity
            )
        )
    }

}
