/*
 * Handles a face-compare response. When the status string equals "SUCCESS", any data present goes
 * to the view's onJsonParsed; any other status hands the whole response to onCompleted.
 */
package app.ocr.handler;

import api.model.FaceCompareData;
import api.model.FaceCompareResponse2;
import org.json.JSONException;
import io.reactivex.functions.Consumer;

public final class FaceCompareConsumer implements Consumer {
    public final DocumentPresenter owner;

    public FaceCompareConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        FaceCompareResponse2 response = (FaceCompareResponse2) obj;
        response.getStatus();
        String debugText = "FC DATA: " + response.getData();
        // Putting the constant first keeps a null status on the failure branch instead of
        // throwing.
        if ("SUCCESS".equals(response.getStatus())) {
            FaceCompareData data = response.getData();
            // A successful status with null data calls neither view method.
            if (data != null) {
                owner.view.onJsonParsed(data);
            }
        } else {
            owner.view.onCompleted(response);
        }
    }
}
