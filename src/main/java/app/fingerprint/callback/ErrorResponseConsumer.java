/*
 * RxJava error consumer for the passcode presenter: it receives the failure as a plain Object,
 * casts it to Throwable, stops the view's progress indicator and then hands the error to the view.
 */
package app.fingerprint.callback;

import app.fingerprint.ui.SecuritySettingsView;

import io.reactivex.functions.Consumer;

public final class ErrorResponseConsumer implements Consumer {
    public final PasscodePresenter presenter;

    public ErrorResponseConsumer(PasscodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        presenter.view.hideProgress();
        SecuritySettingsView view = presenter.view;
        view.showError(error);
    }
}
