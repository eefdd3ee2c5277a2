/*
 * Error callback for the document presenter. It casts the emitted item to Throwable and reports it
 * to the view through onUploadImagePeopleError.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class UploadImagePeopleErrorConsumer implements Consumer {
    public final DocumentPresenter owner;

    public UploadImagePeopleErrorConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onUploadImagePeopleError(error);
    }
}
