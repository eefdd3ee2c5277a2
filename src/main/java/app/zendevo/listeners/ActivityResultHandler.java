package app.zendevo.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * Result of the favorite detail screen: RESULT_OK means the favorite was changed or deleted there,
 * so the list is loaded again.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ZendeVoActivity activity;

    public ActivityResultHandler(ZendeVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.getFavoritePresenter().fetchFavorites("BILLER");
        }
    }
}
