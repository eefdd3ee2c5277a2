package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.List;

import com.elvera.mbanking.databinding.ScrollForm4Binding;

/**
 * Opens the product type drop-down for the add favorite biller sheet, offering the entries of
 * billMenuList.
 */
public final class ProductTypeClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final ScrollForm4Binding binding;
    public final AddFavoriteBillerSheet sheet;
    public final List billMenuList;

    public ProductTypeClickListener(ScrollForm4Binding binding, AddFavoriteBillerSheet sheet, List billMenuList) {
        this.binding = binding;
        this.sheet = sheet;
        this.billMenuList = billMenuList;
    }

    @Override
    public final void onClick(View view) {
        MNCNewEditText edtProductType = this.binding.edtProductType;
        String title = this.sheet.getString(R.string.product_type);
        String hint = this.sheet.getString(R.string.please_select_type_of_product);
        // The field's current text goes along with the list; the chosen entry goes to
        // ProductTypeSelectedHandler, built with the same binding and sheet.
        edtProductType.showOptionSheet(title, hint, this.binding.edtProductType.getText(), this.billMenuList, new ProductTypeSelectedHandler(this.binding, this.sheet), new RefreshOnInvoke(this.sheet), R.drawable.ic_check_passcode_done);
    }
}
