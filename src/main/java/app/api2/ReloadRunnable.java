/*
 * Runnable that shows appHelper's loading indicator on the OTP fragment's activity, exactly as
 * RefreshRunnable does.
 */
package app.api2;

public final class ReloadRunnable implements Runnable {
    public final OtpFragment fragment;

    public ReloadRunnable(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        OtpFragment fragment = this.fragment;
        fragment.appHelper.showLoading(fragment.getActivity());
    }
}
