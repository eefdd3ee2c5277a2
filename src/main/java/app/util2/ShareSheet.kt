@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvera.mbanking.R

/**
 * The receipt action dialog (custom_bottom_sheet_behavior): share calls [onAction] with "s", save
 * with "d", the flags AppHelper.saveLayoutAsImage takes. Either choice closes the dialog first.
 */
@JvmName("showShareSheetOn")
fun Context.showShareSheet(onAction: (String) -> Unit) {
    val view = LayoutInflater.from(this).inflate(R.layout.custom_bottom_sheet_behavior, null)
    val dialog = AlertDialog.Builder(this).setView(view).setCancelable(true).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    view.findViewById<View>(R.id.linearShare).setOnClickListener {
        dialog.dismiss()
        onAction("s")
    }
    view.findViewById<View>(R.id.linearSimpan).setOnClickListener {
        dialog.dismiss()
        onAction("d")
    }
    dialog.show()
}

/** [showShareSheet] on [context]. */
fun showShareSheet(context: Context, onAction: (String) -> Unit) = context.showShareSheet(onAction)
