/*
 * Handles the face-compare response type that carries a code instead of a status, and routes it
 * into the same two view callbacks that the FaceCompareResponse2 path uses.
 */
package app.ocr.handler;

import api.model.FaceCompareData;
import api.model.FaceCompareResponse;
import api.model.FaceCompareResponse2;
import org.json.JSONException;
import io.reactivex.functions.Consumer;

public final class FaceCompareResultConsumer implements Consumer {
    public final DocumentPresenter owner;

    public FaceCompareResultConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        FaceCompareResponse response = (FaceCompareResponse) obj;
        "SUCCESS".equals(response.getCode());
        String debugText = "FC DATA: " + response.getData();
        // A null code counts as failure here, because the constant string is the receiver of
        // equals.
        if ("SUCCESS".equals(response.getCode())) {
            FaceCompareData data = response.getData();
            if (data != null) {
                owner.view.onJsonParsed(data);
            }
        } else {
            // The failure is rewrapped as a FaceCompareResponse2 that holds only the message, so
            // onCompleted receives a single response type.
            owner.view.onCompleted(new FaceCompareResponse2(null, null, null, response.getMessage(), null, null));
        }
    }
}
