package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class DoneClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final AddFavoriteBillerSheet this$0;

    public DoneClickListener(AddFavoriteBillerSheet sheet) {
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Done on the field only starts product type validation on the sheet.
        this.this$0.validateProductType();
    }
}
