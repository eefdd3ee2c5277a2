/*
 * Click handler that shows a terms dialog built from the activity's terms text and uppercase
 * title, with a DrareZaSubmitAction bound to the same activity as the dialog's action.
 */
package app.drareza;

import android.view.View;

import app.format.ViewExtensionsKt;

import com.elvera.mbanking.view.drareZa.DrareZaV2Activity;

public final class DrareZaSubmitListener implements View.OnClickListener {
    public final DrareZaV2Activity activity;

    public DrareZaSubmitListener(DrareZaV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DrareZaV2Activity activity = this.activity;
        String termsContent = activity.getTncText();
        // When no terms text is available, the click does nothing at all.
        if (termsContent != null) {
            ViewExtensionsKt.showTermsDialog(activity, termsContent, activity.getUppercaseTitle(),
                    new DrareZaSubmitAction(activity));
        }
    }
}
