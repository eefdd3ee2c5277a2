/*
 * Makes the activity's v member visible on each click. The member is read at click time, and
 * repeated clicks leave it visible.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.DataPackageDetailActivity;

public class DataPackageShowClickListener implements View.OnClickListener{
    public final DataPackageDetailActivity activity;
    public DataPackageShowClickListener(DataPackageDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.v.setVisibility(View.VISIBLE);
    }
}
