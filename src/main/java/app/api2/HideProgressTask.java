/*
 * Runnable posted to the UI thread that shows the fragment's loading indicator for its activity.
 */
package app.api2;

public class HideProgressTask implements Runnable {

    public final PinFragment fragment;

    public HideProgressTask(PinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.appUtils.showLoading(fragment.getActivity());
    }

}
