package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.datapackage.DataPackageActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * Data packages icon of the top-up and pay menu: opens DataPackageActivity.
 */
public final class DataPackagesClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public DataPackagesClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent intent = new Intent(topupActivity, DataPackageActivity.class);
        topupActivity.startActivity(intent);
    }
}
