/*
 * Handles a KPProductResponse for a loan item fixed at construction. On success with non-null
 * data, it gives the product and that same item to the screen's onPaymentLoaded. On failure, it
 * hands the whole response to onCardLoaded so the screen can read the error details itself.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.KPProductModel;
import api.model.KPProductResponse;
import api.model.KpLoanModel;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ItemHandlerOnboarding implements Consumer {

    public final OnboardingPresenter outer;

    /**
     * Only passed along to onPaymentLoaded; accept never reads or changes it.
     */
    public final KpLoanModel item;

    public ItemHandlerOnboarding(OnboardingPresenter presenter, KpLoanModel item) {
        outer = presenter;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        KpLoanModel item = this.item;
        KPProductResponse response = (KPProductResponse) value;
        if (response.isSuccess()) {
            KPProductModel product = response.getData();
            // A successful response with null data is dropped silently, and neither screen
            // callback runs.
            if (product != null) {
                presenter.screen.onPaymentLoaded(product, item);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            screen.onCardLoaded(response);
        }
    }
}
