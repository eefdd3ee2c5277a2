package app.ocr.handler;

import p.c.p.e;

public final class UploadImagePeopleErrorConsumer implements e {
    public final DocumentPresenter owner;

    public UploadImagePeopleErrorConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error unchanged; a non-Throwable argument throws ClassCastException here.
        Throwable error = (Throwable) obj;
        owner.view.onUploadImagePeopleError(error);
    }
}
