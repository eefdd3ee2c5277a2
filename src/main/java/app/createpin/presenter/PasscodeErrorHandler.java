/*
 * Handles a PasscodeCcResult that an RxJava stream emits for CreatePinPresenter, for both success
 * and failure. It always hides the loading indicator first. On success with non-null results it
 * calls view.onPinCreated. On failure it maps the server message code to a RequestStatus for
 * view.onMessage, or shows the plain message for codes it does not map.
 */
package app.createpin.presenter;

import app.createpin.model.PasscodeCcResult;
import app.createpin.model.ResultPasscodeCC;
import app.util2.AppUtilsKt;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PasscodeErrorHandler implements Consumer {

    public final CreatePinPresenter presenter;

    public PasscodeErrorHandler(CreatePinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        CreatePinPresenter presenter = this.presenter;
        // The cast throws ClassCastException if the stream emits any other type.
        BaseResponse it = (PasscodeCcResult) o;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading(false);
        RequestStatus rs;
        String msg;
        // A success whose results are null ends silently, with only the loader hidden.
        if (it.isSuccess()) {
            if (((ResultPasscodeCC) it.getResults()) != null) {
                presenter.view.onPinCreated();
            }
        } else {
            // Five codes are mapped: M13 and AS003 to WRONG_DATA, M82 to WRONG_PASSCODE, M83 to
            // BLOCKED_ACCOUNT and M105 to WRONG_BIRTHDATE. A null code throws NullPointerException
            // from the String switch.
            switch (it.getMessageCode()) {
                case "M13":
                    msg = it.getMessage();
                    rs = RequestStatus.WRONG_DATA;
                    presenter.view.onMessage(msg, rs);
                    break;
                case "M82":
                    msg = it.getMessage();
                    rs = RequestStatus.WRONG_PASSCODE;
                    presenter.view.onMessage(msg, rs);
                    break;
                case "M83":
                    msg = it.getMessage();
                    rs = RequestStatus.BLOCKED_ACCOUNT;
                    presenter.view.onMessage(msg, rs);
                    break;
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
                default:
                    // Unmapped codes show the server's message text through the shared helper,
                    // without any RequestStatus.
                    AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
                    break;
            }
        }
    }
}
