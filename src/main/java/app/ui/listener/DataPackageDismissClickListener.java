/*
 * Calls dismiss on the activity's ad member on each click. The member is read at click time, so it
 * has to be set before the first click.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.DataPackageDetailActivity;

public class DataPackageDismissClickListener implements View.OnClickListener{
    public final DataPackageDetailActivity activity;
    public DataPackageDismissClickListener(DataPackageDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.ad.dismiss();
    }
}
