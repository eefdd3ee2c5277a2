/*
 * Error callback for a CreatePinPresenter submit stream: it turns off the view's loading indicator
 * and hands the Throwable to AppUtilsKt.showThrowableError on that view.
 */
package app.createpin.presenter;

import app.createpin.validasi.CreatePinView;
import app.util2.AppUtilsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitErrorConsumer implements Consumer {

    public final CreatePinPresenter presenter;

    public SubmitErrorConsumer(CreatePinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        CreatePinPresenter presenter = this.presenter;
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Done before showing the error, so the loader never stays visible once the request has
        // failed.
        presenter.view.showLoading(false);
        CreatePinView view = presenter.view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AppUtilsKt.showThrowableError(view, it);
    }
}
