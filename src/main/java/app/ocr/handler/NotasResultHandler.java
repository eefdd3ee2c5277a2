package app.ocr.handler;

import api.model.CardItem;
import api.model.EventWrapper;
import io.reactivex.functions.Consumer;

/**
 * Reply to RegistrationViewPresenter.submitNotas: the phone digits matched, so the view goes on
 * with the card (how many cards the customer may register); otherwise the view hears of the refusal
 * (onNotasRefused: the digits sheet shows its error).
 */
public final class NotasResultHandler implements Consumer {
    public final RegistrationViewPresenter outer;

    public NotasResultHandler(RegistrationViewPresenter outer) {
        this.outer = outer;
    }

    @Override
    public final void accept(Object obj) {
        EventWrapper response = (EventWrapper) obj;
        CardItem item = response.getResults();
        if (response.isSuccess() && item != null) {
            outer.view.onNotasVerified(item);
            return;
        }
        outer.view.onNotasRefused(response.getMessage());
    }
}
