/*
 * Cancel handler for the alias dialog. It unchecks the favourite box and then dismisses the alias
 * dialog, so cancelling leaves the top-up unmarked.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.TopupKonfirmasi;

public class TopupCancelClickListener implements View.OnClickListener{
    public final TopupKonfirmasi activity;
    public TopupCancelClickListener(TopupKonfirmasi ac){
        this.activity = ac;
    }
    @Override
    public void onClick(View v) {
        activity.favorCheckBox.setChecked(false);
        activity.aliasDialog.dismiss();
    }
}
