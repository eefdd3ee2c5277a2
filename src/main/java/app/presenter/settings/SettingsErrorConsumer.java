package app.presenter.settings;

import p.c.p.e;

public final class SettingsErrorConsumer implements e {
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
    public void f(final Object o) {
        Throwable throwable = (Throwable) o;
        // The sheet is dismissed before the error is shown, on every call.
        presenter.view.dismissSheet();
        presenter.view.showError(throwable);
    }
}
