/*
 * Debounced submit handler for the loan product form. It snapshots the displayed fields and each
 * product's values into a Bundle kept as the fragment's savedState. It then builds a KpLoanModel
 * for the selected product, sends it through presenter.saveAddress and turns loading on.
 */
package app.address.form

import android.os.Bundle
import android.view.View
import api.model.KpLoanModel
import app.util3.DebouncedClickListener

class LoanSubmitClick(private val fragment: LoanProductFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) = fragment.run {
        // All three product options are stored side by side under _1, _2 and _3 keys, together
        // with the selected index, the loan purpose and the terms checkbox state.
        val state = Bundle().apply {
            with(binding) {
                putString("loan_purpose", tvLoanPurpose.text.toString())
                putString("loan_purpose_code", loanPurposeCode)
                putBoolean("checked", chSyarat.isChecked)
                putInt("selected", selectedProduct)
                putString("radio_1", radioProduct1.text.toString())
                putString("radio_2", radioProduct2.text.toString())
                putString("radio_3", radioProduct3.text.toString())
                putString("tenor_1", tvTenor1.text.toString())
                putString("tenor_2", tvTenor2.text.toString())
                putString("tenor_3", tvTenor3.text.toString())
                putInt("amount_1", amount1)
                putInt("amount_2", amount2)
                putInt("amount_3", amount3)
                putInt("tenor_data_1", tenorData1)
                putInt("tenor_data_2", tenorData2)
                putInt("tenor_data_3", tenorData3)
                putString("tenor_unit_1", tenorUnit1)
                putString("tenor_unit_2", tenorUnit2)
                putString("tenor_unit_3", tenorUnit3)
                putString("product_1", product1)
                putString("product_2", product2)
                putString("product_3", product3)
            }
        }
        savedState = state
        // selectedProduct picks the matching set of values; for example, 2 uses tenorData2,
        // product2, amount2 and tenorUnit2. Any value other than 1 to 3 still sends a model with
        // zero amount and tenor and empty strings.
        val kpModel = when (selectedProduct) {
            1 ->
                KpLoanModel(null, tenorData1, product1, "", amount1, tenorUnit1, loanPurposeCode)

            2 ->
                KpLoanModel(null, tenorData2, product2, "", amount2, tenorUnit2, loanPurposeCode)

            3 ->
                KpLoanModel(null, tenorData3, product3, "", amount3, tenorUnit3, loanPurposeCode)

            else ->
                KpLoanModel(null, 0, "", "", 0, "", "")
        }
        presenter.saveAddress(kpModel)
        setLoading(true)
    }
}
