package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class DoneClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final AddFavoriteBillerSheet sheet;

    public DoneClickListener(AddFavoriteBillerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Done on the field only starts product type validation on the sheet.
        this.sheet.validateProductType();
    }
}
