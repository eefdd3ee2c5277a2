package app.ocr.handler;

import p.c.p.e;

public final class UploadImagePersonErrorConsumer implements e {
    public final DocumentPresenter owner;

    public UploadImagePersonErrorConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error to the view; a non-Throwable argument fails here with
        // ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onUploadImagePersonError(error);
        error.getMessage();
    }
}
