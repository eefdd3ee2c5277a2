/*
 * Sends the document and face steps of onboarding to FileApiService: a catalog fetch, a
 * face-compare request, a single-file upload, a KTP OCR query and a two-frame liveness upload.
 * Each call adds its subscription to one CompositeDisposable, moves results onto mainSchedulers,
 * and passes success and failure to a handler pair built with this presenter. clear() cancels
 * whatever is still running but leaves the composite open, so later calls still work.
 */
package app.ocr.handler

import app.network.api.FileApiService
import app.onboarding.OnboardingCallback
import api.model.FaceCompareRequest
import api.model.OcrKtpRequest
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class DocumentPresenter(
    @JvmField val view: OnboardingCallback,
    val repository: FileApiService,
    val disposable: CompositeDisposable = CompositeDisposable(),
    val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : DocumentUploadPresenter {

    override fun clear() {
        disposable.clear()
    }

    override fun fetchCatalog() {
        disposable.add(
            repository.getCatalog()
                .observeOn(mainSchedulers)
                .subscribe(
                    ResponseHandler(this),
                    OcrErrorHandler(this)
                )
        )
    }

    override fun uploadKtp(model: FaceCompareRequest) {
        disposable.add(
            repository.getByRequest(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    FaceCompareResultConsumer(this),
                    UploadImagePersonErrorConsumer(this)
                )
        )
    }

    /**
     * The file goes to uploadFile unchanged; a result reaches OcrDataHandler and a failure reaches
     * OcrErrorConsumer.
     */
    override fun uploadSelfie(file: File) {
        disposable.add(
            repository.uploadFile(file)
                .observeOn(mainSchedulers)
                .subscribe(
                    OcrDataHandler(this),
                    OcrErrorConsumer(this)
                )
        )
    }

    override fun submitDocument(model: OcrKtpRequest) {
        disposable.add(
            repository.getByQuery(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    OcrDataConsumer(this),
                    DataErrorHandler(this)
                )
        )
    }

    /**
     * This method and fetchCatalog both use OcrErrorHandler, so a change there affects both
     * failure paths.
     */
    override fun uploadLivenessFrames(firstImage: File, secondImage: File) {
        disposable.add(
            repository.uploadFiles(firstImage, secondImage)
                .observeOn(mainSchedulers)
                .subscribe(
                    FaceCompareConsumer(this),
                    OcrErrorHandler(this)
                )
        )
    }
}
