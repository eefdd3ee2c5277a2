/*
 * Error callback for ChangePasscodePresenterImpl. It disables the submit control with
 * setSubmitEnabled(false), then passes the Throwable to showThrowableError for the view.
 */
package app.passcode.change;

import app.passcode.success.ChangePasscodeView;

import io.reactivex.functions.Consumer;

public final class ChangePasscodeErrorConsumer implements Consumer {
    public final ChangePasscodePresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        ChangePasscodePresenterImpl this$0 = this.presenter;
        Throwable it = (Throwable) o;
        this$0.view.setSubmitEnabled(false);
        ChangePasscodeView changePasscodeView = this$0.view;
        app.util2.AppUtilsKt.showThrowableError(changePasscodeView, it);
    }

    public ChangePasscodeErrorConsumer(ChangePasscodePresenterImpl presenter) {
        this.presenter = presenter;
    }
}
