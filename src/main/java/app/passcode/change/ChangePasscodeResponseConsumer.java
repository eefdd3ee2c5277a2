/*
 * Handles a ChangePasscodeResponse for ChangePasscodePresenterImpl. It first disables submit on
 * the view, then clears the passcode fields on success or shows the response message through
 * showErrorMessage on failure.
 */
package app.passcode.change;

import app.passcode.change.model.ChangePasscodeResponse;
import app.passcode.success.ChangePasscodeView;

import io.reactivex.functions.Consumer;

public final class ChangePasscodeResponseConsumer implements Consumer {
    public final ChangePasscodePresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        ChangePasscodePresenterImpl this$0 = this.presenter;
        ChangePasscodeResponse it = (ChangePasscodeResponse) o;
        this$0.view.setSubmitEnabled(false);
        ChangePasscodeView changePasscodeView = this$0.view;
        // The submit control stays disabled in both branches. Only a success resets the fields, so
        // after a failure the entered values remain.
        if (it.isSuccess()) {
            changePasscodeView.resetPasscodeFields();
        } else {
            app.util2.AppUtilsKt.showErrorMessage(changePasscodeView, it.getMessage());
        }
    }

    public ChangePasscodeResponseConsumer(ChangePasscodePresenterImpl presenter) {
        this.presenter = presenter;
    }
}
