package app.util2

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.google.gson.Gson

/**
 * The source-account sheet of a form: [listDataSCOA] are the customer's accounts, shown under
 * [title] / [accountRequiredErrorMessage]. A picked account fills the field of [sourceAccountView]
 * (grouped by four), shows its balance panel with the product name, then runs
 * [onSourceSelectionCallback] and [sourceAccountUpdater]; closing the sheet runs
 * [sourceAccountEmptyCheck], its reload button [navigator]. With exactly one account that account
 * is picked at once. The caller opens the returned sheet from the field.
 */
fun showAccountPicker(
    listDataSCOA: List<AccountDetail>,
    title: String,
    accountRequiredErrorMessage: String,
    sourceAccountView: Pair<MNCNewEditText, ViewBinding?>,
    onSourceSelectionCallback: (AccountDetail) -> Unit,
    sourceAccountUpdater: (AccountDetail) -> Unit,
    sourceAccountEmptyCheck: () -> Unit,
    navigator: () -> Unit
): SourceAccountSheet2 {
    val (field, balanceView) = sourceAccountView
    val sheet = SourceAccountSheet2.create(
        title, accountRequiredErrorMessage, field.text.removeWhitespace(), Gson().toJson(listDataSCOA)
    )
    fun select(account: AccountDetail) {
        field.setText(account.accNo.groupWithSpaces())
        field.setInactive(true)
        balanceView?.root?.visibility = View.VISIBLE
        balanceView?.root?.findViewById<TextView>(R.id.tv_product_name)?.text = account.accProdName
        onSourceSelectionCallback(account)
        sourceAccountUpdater(account)
    }
    sheet.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
        override fun onItemSelected(accountDetail: AccountDetail) {
            sheet.dismiss()
            select(accountDetail)
        }

        override fun onReload() = navigator()

        override fun onClose() {
            sheet.dismiss()
            field.setInactive(true)
            sourceAccountEmptyCheck()
        }
    })
    if (listDataSCOA.size == 1) select(listDataSCOA[0])
    return sheet
}
