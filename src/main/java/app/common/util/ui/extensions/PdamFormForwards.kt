package app.common.util.ui.extensions

import android.text.Spannable
import app.model.AccountDetail
import app.ui.binding.BalanceBinding
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.customview.MNCNewEditText
import app.util2.highlightText as highlight
import app.util2.removeWhitespace as removeSpaces

// The text helpers and the source-account picker the PDAM form imports from this package; here
// they live in app.util2.
fun highlightText(searchText: String, fullText: String, format: String): Spannable = highlight(searchText, fullText, format)
fun CharSequence?.removeWhitespace(): String = removeSpaces()

/**
 * [app.util2.showAccountPicker] under the parameter names of the PDAM form: the sheet titled
 * [fromAccountLabel] over [items], filling the [header] field and its balance panel.
 */
fun showAccountPicker(
    items: List<AccountDetail>,
    fromAccountLabel: String,
    selectHint: String,
    header: Pair<MNCNewEditText, BalanceBinding>,
    applyToForm: (AccountDetail) -> Unit,
    updateForm: (AccountDetail) -> Unit,
    onBalanceInfo: () -> Unit,
    onContinue: () -> Unit
): SourceAccountSheet2 = app.util2.showAccountPicker(
    items, fromAccountLabel, selectHint, header, applyToForm, updateForm, onBalanceInfo, onContinue
)
