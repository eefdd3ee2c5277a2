/*
 * Consumes an InquiryResultResponse for CyviZoPresenterImpl and ends the loading state before
 * looking at the response. A successful response with results shows them through
 * showInquiryResult. A successful response whose results are null leads to no further view call. A
 * failed response shows its message through showErrorMessage.
 */
package app.presenter.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import app.cyvizo.model.InquiryResult;
import app.cyvizo.model.InquiryResultResponse;

public final class DetailCallback implements io.reactivex.functions.Consumer {
    public final CyviZoPresenterImpl presenter;

    public DetailCallback(CyviZoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CyviZoPresenterImpl cyviZoPresenterImpl = this.presenter;
        InquiryResultResponse inquiryResultResponse = (InquiryResultResponse) obj;
        Intrinsics.checkNotNullParameter(cyviZoPresenterImpl, "this$0");
        cyviZoPresenterImpl.view.setLoading(false);
        // Only isSuccess() decides the branch, and the message is read only on failure.
        if (inquiryResultResponse.isSuccess()) {
            InquiryResult inquiryResult = inquiryResultResponse.getResults();
            if (inquiryResult != null) {
                cyviZoPresenterImpl.view.showInquiryResult(inquiryResult);
                return;
            }
            return;
        }
        app.util2.AppUtilsKt.showErrorMessage(cyviZoPresenterImpl.view, inquiryResultResponse.getMessage());
    }
}
