/*
 * Runnable that moves the register screen to the OTP step. It dismisses the current dialog, puts a
 * new OtpFragment into frame_container and makes frameContainer visible so the fragment can be
 * seen.
 */
package app.activation.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvera.mbanking.R;
import com.elvera.mbanking.databinding.RegisterBinding;
import com.elvera.mbanking.view.activation.RegisterActivity;

import app.api2.OtpFragment;

public final class RegisterFragmentOpener implements Runnable {
    public final RegisterActivity activity;

    public RegisterFragmentOpener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.dismissDialog();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in frame_container, so running this again still
        // leaves a single OtpFragment there.
        transaction.replace(R.id.frame_container, new OtpFragment());
        // commit only schedules the transaction, so the fragment attaches later on the main thread
        // while the container is made visible right away.
        transaction.commit();
        ((RegisterBinding) activity.getBinding()).frameContainer.setVisibility(View.VISIBLE);
    }
}
