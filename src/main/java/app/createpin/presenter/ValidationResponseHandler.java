/*
 * Handles a CreatePinCcResult for CreatePinPresenter. It hides the loading indicator, then
 * forwards the non-null results of a successful response to view.showResult. On failure it maps
 * the message code to a RequestStatus shown through view.onMessage, or shows the plain message for
 * codes it does not map.
 */
package app.createpin.presenter;

import app.createpin.model.CreatePinCcResult;
import app.util2.AppUtilsKt;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationResponseHandler implements Consumer {

    public final CreatePinPresenter presenter;

    public ValidationResponseHandler(CreatePinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        CreatePinPresenter presenter = this.presenter;
        // The cast throws ClassCastException if the stream emits anything other than a
        // CreatePinCcResult.
        BaseResponse it = (CreatePinCcResult) o;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading(false);
        RequestStatus rs;
        String msg;
        if (it.isSuccess()) {
            // The results are passed on as an untyped Object, so the view decides how to read
            // them.
            Object result = it.getResults();
            if (result != null) {
                presenter.view.showResult(result);
            }
        } else {
            // M105 maps to WRONG_BIRTHDATE, and AS003 and M13 map to WRONG_DATA. A null code
            // throws NullPointerException from the String switch.
            switch (it.getMessageCode()) {
                case "M105":
                    msg = it.getMessage();
                    rs = RequestStatus.WRONG_BIRTHDATE;
                    presenter.view.onMessage(msg, rs);
                    break;
                case "AS003":
                    msg = it.getMessage();
                    rs = RequestStatus.WRONG_DATA;
                    presenter.view.onMessage(msg, rs);
                    break;
                case "M13":
                    msg = it.getMessage();
                    rs = RequestStatus.WRONG_DATA;
                    presenter.view.onMessage(msg, rs);
                    break;
                default:
                    AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
                    break;
            }
        }
    }
}
