/*
 * Takes a VKYCDataResponse for VkycPresenter. Success with non-null VKYCData calls
 * view.onVkycDataLoaded. Failure passes the whole response to view.onVkycDataResponse.
 */
package app.ocr.handler;

import api.model.VKYCData;
import api.model.VKYCDataResponse;
import app.onboarding.ApiCallbackListener;
import io.reactivex.functions.Consumer;

public final class ResultHandlerG implements Consumer {
    public final VkycPresenter outer;

    @Override
    public final void accept(Object obj) {
        VkycPresenter outer = this.outer;
        VKYCDataResponse response = (VKYCDataResponse) obj;
        if (response.isSuccess()) {
            VKYCData data = response.getResults();
            // Success without data produces no view callback.
            if (data != null) {
                outer.view.onVkycDataLoaded(data);
            }
        } else {
            ApiCallbackListener view = outer.view;
            view.onVkycDataResponse(response);
        }
    }

    public ResultHandlerG(VkycPresenter outer) {
        this.outer = outer;
    }
}
