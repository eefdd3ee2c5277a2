/*
 * Only hides the form activity's loading indicator when run, undoing the showLoading call that
 * PostpaidFormInitTask makes.
 */
package app.cyvizo.flow;

import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;

public final class PostpaidFormReloadTask implements Runnable {
    private final CyviZoFormActivity activity;

    public PostpaidFormReloadTask(CyviZoFormActivity cyviZoFormActivity) {
        this.activity = cyviZoFormActivity;
    }

    @Override
    public final void run() {
        this.activity.getTools().hideLoading();
    }
}
