package app.ui.sheet;

import android.view.View;

public final class RetryOnClickListener implements View.OnClickListener {
    public final HowOpenEStatementSheet sheet;

    public RetryOnClickListener(HowOpenEStatementSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Hands the click to the e-statement sheet's dismiss; nothing else happens here.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
