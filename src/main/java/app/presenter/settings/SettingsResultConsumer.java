/*
 * Handles a settings response. A success with non-null results dismisses the sheet and hides
 * loading. A failure dismisses the sheet and passes the whole response to showCardTypes.
 */
package app.presenter.settings;

import app.card.response.EvraVioResponse;
import app.card.response.EvraVioResponseModel;

import io.reactivex.functions.Consumer;

public final class SettingsResultConsumer implements Consumer {
    public final SettingsPresenter presenter;

    public SettingsResultConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */

    @Override
    public void accept(final Object o) {
        EvraVioResponse response = (EvraVioResponse) o;

        if (response.isSuccess()) {
            EvraVioResponseModel item = response.getResults();
            // When a successful response has null results, no view call is made, so the sheet and
            // the loading state stay as they were.
            if (item != null) {
                presenter.view.dismissSheet();
                presenter.view.hideLoading();
            }
        } else {
            presenter.view.dismissSheet();
            presenter.view.showCardTypes(response);
        }
    }
}
