/*
 * Handles an update schedule-transfer response for the PIN presenter. Loading is hidden first;
 * then the view gets the response through showCancelResult on success, or the response message as
 * an error otherwise.
 */
package app.presenter.pin;

import m.i.a.w.schedule.UpdateScheduleTransferListResp;

import io.reactivex.functions.Consumer;

public final class PinCheckResultConsumer implements Consumer {
    public final PinPresenter presenter;

    public PinCheckResultConsumer(PinPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */

    @Override
    public void accept(final Object o) {
        UpdateScheduleTransferListResp response = (UpdateScheduleTransferListResp) o;
        this.presenter.view.hideLoading();
        Boolean success = response.getSuccess();
        if (success.booleanValue()) {
            presenter.view.showCancelResult(response);
        } else {
            // A null message is shown as the text "null", because String.valueOf maps a null
            // reference to that string.
            app.util2.AppUtilsKt.showErrorMessage(presenter.view, String.valueOf(response.getMessage()));
        }
    }
}
