package app.bank.core.sheet

import androidx.viewbinding.ViewBinding
import app.model.AccountDetail
import com.elvera.mbanking.customview.MNCNewEditText

// The source-account sheet and its picker as the prepaid form imports them; here they are
// app.ui.sheet.SourceAccountSheet2 and app.util2.showAccountPicker.
typealias SourceAccountSheet = app.ui.sheet.SourceAccountSheet2

fun showAccountPicker(
    listDataSCOA: List<AccountDetail>,
    title: String,
    accountRequiredErrorMessage: String,
    sourceAccountView: Pair<MNCNewEditText, ViewBinding?>,
    onSourceSelectionCallback: (AccountDetail) -> Unit,
    sourceAccountUpdater: (AccountDetail) -> Unit,
    sourceAccountEmptyCheck: () -> Unit,
    navigator: () -> Unit
): SourceAccountSheet = app.util2.showAccountPicker(
    listDataSCOA, title, accountRequiredErrorMessage, sourceAccountView,
    onSourceSelectionCallback, sourceAccountUpdater, sourceAccountEmptyCheck, navigator
)
