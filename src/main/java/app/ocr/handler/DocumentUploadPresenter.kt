package app.ocr.handler

import api.model.FaceCompareRequest
import api.model.OcrKtpRequest
import java.io.File

/**
 * Upload steps for KTP, selfie and document; uploadLivenessFrames takes two image files.
 */
interface DocumentUploadPresenter {
    fun uploadKtp(request: FaceCompareRequest)
    fun uploadSelfie(file: File)
    fun submitDocument(request: OcrKtpRequest)
    fun clear()
    fun uploadLivenessFrames(image1: File, image2: File)
    fun fetchCatalog()

    /** Asks for the liveness licence again ([fetchCatalog]), as when the one held is refused. */
    fun refresh() = fetchCatalog()
}
