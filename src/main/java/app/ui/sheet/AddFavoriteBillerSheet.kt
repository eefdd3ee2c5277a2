/*
 * Collects a product type, a customer number and a favourite name in a bottom sheet and reports
 * them through FavoriteListener. setupContent reads the menu list from the arguments and hands the
 * inputs' handlers this sheet. updateAddButtonState and validateProductType keep the add button
 * and the product-type error in step with the fields.
 */
package app.ui.sheet

import android.os.Build
import app.format.setButtonEnabled
import app.format.setClickListener
import com.elvera.mbanking.databinding.ScrollForm4Binding as ScrollFormBinding4
import app.model.GeneralOptionModel
import com.elvera.mbanking.R

class AddFavoriteBillerSheet : BaseSheetFragment<AddFavoriteBillerSheet, ScrollFormBinding4>(){
    var listener: FavoriteListener? = null
    var selectedProduct: String = ""

    interface FavoriteListener {
        fun onFavoriteAdded(productCode: String, customerNumber: String, favName: String, productName: String)
    }

    override fun createBinding(): ScrollFormBinding4 {
       return ScrollFormBinding4.inflate(layoutInflater)
    }
    override val sheet: AddFavoriteBillerSheet
        get() = this

    override fun setupContent() {
        // The back press and outside taps cannot dismiss the sheet, so it closes through the icon
        // or the add button, and both notify the listener.
        currentSheet().setCancelable(false)
        (binding as ScrollFormBinding4).apply {
            nameInput.setIsDropDownForAddFavoriteBiller(true)
            // Missing arguments or a missing key give an empty list; from API 33 the class-typed
            // overload is used.
            val menuList: List<GeneralOptionModel> = arguments?.let { bundle ->
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList("arg_bill_menu_list_key", GeneralOptionModel::class.java)
                } else {
                    bundle.getParcelableArrayList<GeneralOptionModel>("arg_bill_menu_list_key")
                }) ?: emptyList()
            } ?: emptyList()

            countInput.setFilter(getString(R.string.recepient_regex))

            edtProductType.setOnEditTextClickCallback(ProductTypeClickListener(this, this@AddFavoriteBillerSheet, menuList))

            imgClose.setClickListener {
                currentSheet().dismiss()
                // Closing reports four empty strings, so a caller can tell a cancel from an add.
                listener?.onFavoriteAdded("","","","")
            }

            btnAddFavorite.setClickListener {
                // nameInput fills the customerNumber slot and countInput the favName slot; null
                // texts become empty strings.
                listener?.onFavoriteAdded(selectedProduct,nameInput.getText(), countInput.getText()?:"",edtProductType.getText()?:"")
                currentSheet().dismiss()
            }

            nameInput.setOnTextChangeListener(RefreshOnSelectHandler(this@AddFavoriteBillerSheet))

            nameInput.setOnEditTextClickCallback(DoneClickListener(this@AddFavoriteBillerSheet))

            countInput.setOnTextChangeListener(RefreshOnCompleteHandler(this@AddFavoriteBillerSheet))
        }
    }

    fun updateAddButtonState() {
        validateProductType()
        (binding as ScrollFormBinding4).apply {
            // Enabled only when product type, nameInput and countInput all hold non-blank text.
            btnAddFavorite.setButtonEnabled(!listOf(edtProductType, nameInput).any { it.getText().isBlank() } && countInput.getText().isNotBlank())
        }
    }

    fun validateProductType() {
        (binding as ScrollFormBinding4).apply {
            // Once the product type has text, nameInput stops acting as the dropdown set in
            // setupContent.
            if (edtProductType.getText().length == 0) {
                edtProductType.setErrorMessage(getString(R.string.select_product_type_first), true, false)
            } else {
                edtProductType.resetError(null)
                nameInput.setIsDropDownForAddFavoriteBiller(false)
            }
        }
    }

    companion object {}
}
