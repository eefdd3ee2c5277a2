/*
 * Success consumer for the presenter's lifestyle request. After calling the view's showLoading, it
 * branches on the response's success flag. A successful response opens the detail view with its
 * results, and a failed one shows the response message as an error.
 */
package app.lifestyle.presenter;

import app.lifestyle.model.LifestyleResponseList;
import app.lifestyle.model.LifestyleResponseListResult;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class LifestyleResultSubscriber implements Consumer {

    public final LifestylePresenterImpl host;

    public LifestyleResultSubscriber(LifestylePresenterImpl host) {
        this.host = host;
    }

    @Override
    public final void accept(Object o) {
        LifestyleResponseListResult response = (LifestyleResponseListResult) o;
        host.view.showLoading();
        if (response.isSuccess()) {
            LifestyleResponseList data = (LifestyleResponseList) response.getResults();
            // A successful response whose results are null is dropped silently: no detail opens
            // and no error shows.
            if (data != null) {
                host.view.openDetail(data);
            }
        } else {
            AppUtilsKt.showErrorMessage(host.view, response.getMessage());
        }
    }
}
