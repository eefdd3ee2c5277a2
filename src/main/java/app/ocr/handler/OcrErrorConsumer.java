package app.ocr.handler;

import p.c.p.e;

public final class OcrErrorConsumer implements e {
    public final DocumentPresenter owner;

    public OcrErrorConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error to the view; a non-Throwable argument throws ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onOcrError(error);
        error.getMessage();
    }
}
