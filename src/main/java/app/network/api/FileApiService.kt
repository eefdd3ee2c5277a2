/*
 * Declares calls that upload one file, or two for a FaceCompareResponse2 reply, post an
 * OcrKtpRequest or FaceCompareRequest, and fetch a LicenseResponse, each returning an RxJava
 * Observable. Every file and request parameter is nullable, so an implementation has to decide
 * what a null argument means.
 */
package app.network.api

import api.model.FaceCompareRequest
import api.model.FaceCompareResponse
import api.model.FaceCompareResponse2
import api.model.LicenseResponse
import api.model.Ocrktp64Response
import api.model.OcrKtpRequest
import api.model.OcrKtpResponse
import io.reactivex.Observable
import java.io.File

interface FileApiService {
    abstract fun uploadFile(paramFile: File?): Observable<OcrKtpResponse>

    abstract fun getByQuery(paramFile: OcrKtpRequest?): Observable<Ocrktp64Response>

    abstract fun getCatalog(): Observable<LicenseResponse>

    abstract fun getByRequest(paramFile: FaceCompareRequest?): Observable<FaceCompareResponse>

    abstract fun uploadFiles(paramFile1: File?, paramFile2: File?): Observable<FaceCompareResponse2>
}
