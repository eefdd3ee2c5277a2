/*
 * Polled from a Timer: when globalPrefs holds a non-empty code, PinDigitFiller is posted to the UI
 * thread, because views must not be touched from the timer thread.
 */
package app.api2;

import java.util.TimerTask;

public class DigitFillTask extends TimerTask {
    public final OtpFragment fragment;

    public DigitFillTask(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String buffer = this.fragment.globalPrefs.value;
        if (buffer != null && !buffer.equals(""))
            this.fragment.getActivity().runOnUiThread(new PinDigitFiller(this, buffer));
    }
}
