/*
 * Toggles the torch on the QR scanner screen and restyles the flash button to match. The
 * activity's flash flag is flipped, and the torch set from it, only on devices that report a
 * camera flash. The torch call is skipped while no camera is bound. The button style switches on
 * every click either way, based on the flag read before the change.
 */
package app.qris.scanner.listeners;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.camera.core.Camera;
import androidx.core.content.ContextCompat;

public final class QrFlashToggleListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.qris.QRScannerActivity activity;

    public final com.elvera.mbanking.databinding.ActivityQRScannerBinding binding;

    @Override
    public final void onClick(android.view.View view) {
        boolean flashOn = activity.getFlashEnabled();
        TextView textFlash;
        int color;
        // With the flag on, the button returns to the idle look: gray border, blue icon and dark
        // slate blue text.
        if (flashOn) {
            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                activity.setFlashEnabled(false);
                Camera camera = activity.camera;
                if (camera != null) {
                    // Passing the freshly updated flag, false here, turns the torch off.
                    camera.getCameraControl().enableTorch(activity.getFlashEnabled());
                }
            }
            RelativeLayout layoutFlash = binding.btnFlash;
            layoutFlash.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_border_gray_input));
            binding.imgFlash.setImageResource(R.drawable.ic_flash_blue);
            textFlash = binding.tvFlash;
            color = ContextCompat.getColor(activity, R.color.colorDarkSlateBlue);
        } else {
            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                activity.setFlashEnabled(true);
                Camera camera = activity.camera;
                if (camera != null) {
                    camera.getCameraControl().enableTorch(activity.getFlashEnabled());
                }
            }
            RelativeLayout layoutFlash = binding.btnFlash;
            layoutFlash.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_fill_blue_dark));
            binding.imgFlash.setImageResource(R.drawable.ic_flash_white);
            textFlash = binding.tvFlash;
            color = ContextCompat.getColor(activity, R.color.colorWhite);
        }
        textFlash.setTextColor(color);
    }

    public QrFlashToggleListener(com.elvera.mbanking.view.qris.QRScannerActivity activity, com.elvera.mbanking.databinding.ActivityQRScannerBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
