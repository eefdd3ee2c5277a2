/*
 * RxJava error consumer that turns off the loading state of the presenter's view when a request
 * fails, so the indicator does not stay on screen.
 */
package zalrirel.observers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ZalriRelLoadingErrorObserver implements Consumer {

    public final AccountPresenter host;

    public ZalriRelLoadingErrorObserver(AccountPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AccountPresenter presenter = this.host;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading(false);
        it.getMessage();
    }
}
