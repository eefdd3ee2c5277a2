/*
 * Handles a delete schedule-transfer response for the PIN presenter. Loading is hidden before
 * anything else; on success the whole response goes to showDetail, otherwise its message is shown
 * as an error.
 */
package app.presenter.pin;

import m.i.a.w.schedule.DeleteScheduleTransferListResp;

import io.reactivex.functions.Consumer;

public final class PinResultConsumer implements Consumer {
    public final PinPresenter presenter;

    public PinResultConsumer(PinPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */

    @Override
    public void accept(final Object o) {
        DeleteScheduleTransferListResp response = (DeleteScheduleTransferListResp) o;
        this.presenter.view.hideLoading();
        // getSuccess must not return null: unboxing a null Boolean throws NullPointerException
        // after loading is already hidden.
        Boolean success = response.getSuccess();
        if (success.booleanValue()) {
            presenter.view.showDetail(response);
        } else {
            app.util2.AppUtilsKt.showErrorMessage(presenter.view, String.valueOf(response.getMessage()));
        }
    }
}
