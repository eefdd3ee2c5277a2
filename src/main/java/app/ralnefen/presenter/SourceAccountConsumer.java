/*
 * Delivers the source-account list from an RxJava stream to the screen: each emitted list is
 * passed unchanged to the presenter's view, which is read from the presenter on every emission.
 */
package app.ralnefen.presenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.ralnefen.view.RalnefenView;

import io.reactivex.functions.Consumer;

public final class SourceAccountConsumer implements Consumer {
    public final RalnefenPresenter owner;

    public SourceAccountConsumer(RalnefenPresenter presenter) {
        this.owner = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RalnefenPresenter ralnefenPresenter = this.owner;
        // Any emitted value other than an ArrayList fails this cast.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(ralnefenPresenter, "this$0");
        RalnefenView ralnefenView = ralnefenPresenter.view;
        Intrinsics.checkNotNullExpressionValue(arrayList, "listSourceAccount");
        ralnefenView.showBills(arrayList);
    }
}
