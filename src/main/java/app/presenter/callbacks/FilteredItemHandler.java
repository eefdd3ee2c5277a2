/*
 * Handles a CcTncListResp for the presenter. On success it scans the results for the entry whose
 * code is "CCTN_6", hides loading and passes that entry to onTncLoaded. On failure it hides
 * loading and shows the response message with RequestStatus.NO_TYPE.
 */
package app.presenter.callbacks;

import app.qualebex.presenter.QualeBexPresenter;

import app.qualebex.model.GetTNCResp;
import app.qualebex.model.CcTncListResp;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import io.reactivex.functions.Consumer;

public final class FilteredItemHandler implements Consumer {
    public final QualeBexPresenter presenter;

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        QualeBexPresenter presenter = this.presenter;
        BaseResponse response = (CcTncListResp)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if(response.isSuccess()) {
            Iterable iterable = (List)response.getResults();
            GetTNCResp ccTnc;
            if(iterable != null) {
                // first entry whose code is "CCTN_6"; throws when there is none
                Iterator iterator = iterable.iterator();
                do {
                    if(!iterator.hasNext()) {
                        // Reached when the list is empty or holds no matching code; the exception
                        // leaves accept before hideLoading is called, so no view method runs for
                        // this response.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    ccTnc = (GetTNCResp)iterator.next();
                } while(!Intrinsics.areEqual(ccTnc.getCode(), "CCTN_6"));
            }
            else {
                // A null results list yields no entry: loading is hidden and no terms are shown.
                presenter.view.hideLoading();
                ccTnc = null;
            }
            // Only the non-null results branch reaches here with an entry, and the null branch has
            // already hidden loading, so hideLoading is not called twice.
            if(ccTnc != null) {
                presenter.view.hideLoading();
                presenter.view.onTncLoaded(ccTnc);
            }
        }
        else {
            presenter.view.hideLoading();
            presenter.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
        }
    }

    public FilteredItemHandler(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}
