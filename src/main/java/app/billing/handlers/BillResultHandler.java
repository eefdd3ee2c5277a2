/*
 * RxJava success consumer for a notification detail request, bound to one NotifRequestUseCaseImpl.
 * It calls showLoading on the view first. If the response reports success, it passes the results
 * to showResults. Otherwise it calls showLoading again and shows the response message through the
 * shared helper.
 */
package app.billing.handlers;

import kotlin.jvm.internal.Intrinsics;

import app.model.BaseResponse;
import m.i.a.e0.notif.ResultsDetailNotif;
import m.i.a.e0.notif.ResultsDetailResponse;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

public final class BillResultHandler implements Consumer {
    public BillResultHandler(NotifRequestUseCaseImpl presenter) {
        this.presenter = presenter;
    }
    public final NotifRequestUseCaseImpl presenter;

    @Override
    public final void accept(Object step1) {
        NotifRequestUseCaseImpl this$0 = presenter;
        BaseResponse response = (ResultsDetailResponse) step1;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.showLoading();
        if (response.isSuccess()) {
            new Gson().toJson(response.getResults());
            // The results are cast to ResultsDetailNotif, so a response carrying another type
            // fails here with ClassCastException.
            this$0.view.showResults((ResultsDetailNotif) response.getResults());
            // Returning here keeps a successful response from also reaching the error message
            // below.
            return;
        }
        this$0.view.showLoading();
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, response.getMessage());
    }
}
