/*
 * Handles the product-type pick in `AddFavoriteBillerSheet`. It shows and locks the chosen title,
 * stores its lookup code, clears the name input, sets the name keyboard type for that product,
 * then updates the add button. `selected` must be a `GeneralOptionModel`. Anything else, null
 * included, throws on the cast.
 */
package app.ui.sheet

import android.text.InputType
import app.model.GeneralOptionModel
import com.elvera.mbanking.databinding.ScrollForm4Binding as ScrollFormBinding

class ProductTypeSelectedHandler(
    private val binding: ScrollFormBinding,
    private val parent: AddFavoriteBillerSheet
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        val product = selected as GeneralOptionModel
        binding.edtProductType.text = product.title
        binding.edtProductType.setInactive(true)
        parent.selectedProduct = product.lookupCode
        // The name is cleared so that a value typed for the previous product type does not carry
        // over.
        binding.nameInput.text = ""
        // PDAM, matched case-insensitively, gets text input. Every other product gets number input.
        val isPDAM = parent.selectedProduct.equals("PDAM", ignoreCase = true)
        val nameInput = parent.binding.nameInput
        if (isPDAM) {
            nameInput.setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        } else {
            nameInput.setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
        }
        // This runs last, so the button state reflects both the new product and the cleared name.
        parent.updateAddButtonState()
    }
}
