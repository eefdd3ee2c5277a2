/*
 * Handles a ValidateActivationResponse that an RxJava stream emits for CreatePinPresenter. It
 * always turns off the view's loading indicator first. A successful response with non-null results
 * makes the view show its PIN error. A failed response has its server message code mapped to a
 * RequestStatus, which goes with the message to view.onMessage; any other code falls back to a
 * generic error message.
 */
package app.createpin.presenter;

import app.torlevia.model.TorleViaModel;
import app.torlevia.model.ValidateActivationResponse;
import app.util2.AppUtilsKt;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdateResponseHandler implements Consumer {

    public final CreatePinPresenter presenter;

    public BirthdateResponseHandler(CreatePinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        CreatePinPresenter presenter = this.presenter;
        // The cast throws ClassCastException if the stream emits anything other than a
        // ValidateActivationResponse.
        BaseResponse it = (ValidateActivationResponse) o;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Loading is cleared before any branch, so every outcome, unknown codes included, ends
        // with the indicator off.
        presenter.view.showLoading(false);
        RequestStatus rs;
        String msg;
        if (it.isSuccess()) {
            // A success with null results shows nothing beyond hiding the loader.
            if (((TorleViaModel) it.getResults()) != null) {
                presenter.view.showPinError();
            }
        } else {
            // A String switch calls hashCode on the code, so a null message code throws
            // NullPointerException here instead of reaching the default branch.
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
                // AS003 and M13 both map to WRONG_DATA.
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
