/*
 * Runnable that shows appHelper's loading indicator on the OTP fragment's activity.
 */
package app.api2;

public final class RefreshRunnable implements Runnable {
    public final OtpFragment fragment;

    public RefreshRunnable(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        OtpFragment fragment = this.fragment;
        fragment.appHelper.showLoading(fragment.getActivity());
    }
}
