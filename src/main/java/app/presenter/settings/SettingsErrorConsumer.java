/*
 * On a settings stream error, dismisses the sheet and then shows the throwable through the view's
 * showError. No hideLoading call is made here.
 */
package app.presenter.settings;

import io.reactivex.functions.Consumer;

public final class SettingsErrorConsumer implements Consumer {
    public final SettingsPresenter presenter;

    public SettingsErrorConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */
    @Override
    public void accept(final Object o) {
        Throwable throwable = (Throwable) o;
        presenter.view.dismissSheet();
        presenter.view.showError(throwable);
    }
}
