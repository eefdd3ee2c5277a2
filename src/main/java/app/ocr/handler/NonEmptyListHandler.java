/*
 * Takes an OnboardingProductList for RegistrationPresenterImpl. Only a successful response whose
 * results form a non-empty list reaches view.showStatementList. Every other case shows the
 * response's message through AppUtilsKt.showErrorMessage.
 */
package app.ocr.handler;

import app.model.BaseResponse;
import api.model.OnboardingProductList;
import io.reactivex.functions.Consumer;
import java.util.List;
import app.util2.AppUtilsKt;

public final class NonEmptyListHandler implements Consumer {
    public final RegistrationPresenterImpl outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenterImpl outer = this.outer;
        BaseResponse response = (OnboardingProductList) obj;
        if (response.isSuccess() && response.getResults() != null) {
            Object results = response.getResults();
            // For example, a success carrying an empty list skips this block and falls through to
            // the error message.
            if (!((List) results).isEmpty()) {
                List list = (List) response.getResults();
                if (list != null) {
                    outer.view.showStatementList(list);
                }
                // Returning here keeps a displayed list from also producing the error message
                // below.
                return;
            }
        }
        // failed or empty results are reported with the response message
        AppUtilsKt.showErrorMessage(outer.view, response.getMessage());
    }

    public NonEmptyListHandler(RegistrationPresenterImpl outer) {
        this.outer = outer;
    }
}
