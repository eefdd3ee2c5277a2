/*
 * Runs the given action when the error sheet reports it closed.
 */
package app.format

import app.ui.sheet.GlobalErrorSheet

class MonthPickerDialog(private val action:()-> Unit): GlobalErrorSheet.CloseListener {
    override fun onClose() {
        action()
    }
}
