package app.onboarding

import app.ui.sheet.ErrorSheet
import kotlin.jvm.internal.Ref

// Dismisses the referenced sheet, if any, when it reports being closed
class DialogCloseListener(val dialogRef: Ref.ObjectRef<ErrorSheet>) :
    ErrorSheet.ErrorSheetListener {
    /**
     * element may be null; the close is then a no-op.
     */
    override fun onClose() {
        dialogRef.element?.dismiss()
    }
}
