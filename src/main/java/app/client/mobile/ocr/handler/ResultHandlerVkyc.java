/*
 * Handles a ReOtpResponse for the Vkyc view. A successful response with non-null data is passed
 * whole to onReOtpSuccess. A failure is passed whole to onOtpReceived.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.VkycPresenter;

import api.model.ReOtpResponse;
import app.onboarding.ApiCallbackListener;
import io.reactivex.functions.Consumer;

public final class ResultHandlerVkyc implements Consumer {

    public final VkycPresenter outer;

    public ResultHandlerVkyc(VkycPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        VkycPresenter presenter = outer;
        ReOtpResponse response = (ReOtpResponse) value;
        if (response.isSuccess()) {
            // Data is only checked for null; the view gets the full response, not the extracted
            // data.
            if (response.getData() != null) {
                ApiCallbackListener view = presenter.view;
                // A success with null data skips this call, and no callback runs.
                view.onReOtpSuccess(response);
            }
        } else {
            ApiCallbackListener view = presenter.view;
            view.onOtpReceived(response);
        }
    }
}
