/*
 * Handles a failed statement-list request for CardPresenterImpl. It first calls the view's
 * showProgress, then passes an ANError to view.showStatement and any other throwable to
 * AppHelper.handleError.
 */
package app.card3;

import kotlin.jvm.internal.Intrinsics;

import com.androidnetworking.error.ANError;

import app.util3.AppHelper;
import io.reactivex.functions.Consumer;

public final class BillMenuErrorConsumer implements Consumer {
    public final CardPresenterImpl owner;

    public BillMenuErrorConsumer(CardPresenterImpl cardPresenterImpl) {
        this.owner = cardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CardPresenterImpl cardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        // Fails fast if the captured presenter is null, before the view is touched.
        Intrinsics.checkNotNullParameter(cardPresenterImpl, "this$0");
        cardPresenterImpl.view.showProgress();
        // Only an ApiException reaches the view. Any other throwable goes to AppHelper.handleError
        // instead.
        if (th instanceof ANError) {
            cardPresenterImpl.view.showStatement((ANError) th);
        } else {
            AppHelper.handleError(th);
        }
    }
}
