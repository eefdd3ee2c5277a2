/*
 * Dialog button handler that opens the system's application details settings page for this app,
 * addressed by a package URI built from the package name. The which argument is ignored, so every
 * button wired to it behaves the same.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvera.mbanking.activity.LocationAtmActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final LocationAtmActivity activity;

    public OpenAppSettingsListener(LocationAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
