/*
 * Implements FileApiService for face comparison, OCR and a license lookup. Three calls go straight
 * through ApiClient.request with a model or a null body. The two upload calls build a multipart
 * request by hand instead: they set fixed headers, HIGH priority and an OkHttp client with
 * 15-second connect and read timeouts, then attach the image files as named parts and run on the
 * RxJava io scheduler. Each upload's raw JsonObject reply is then mapped to the typed response by
 * a shared parser instance.
 */
package app.network.api

import api.model.FaceCompareRequest
import api.model.FaceCompareResponse
import api.model.FaceCompareResponse2
import api.model.LicenseResponse
import api.model.OcrKtpRequest
import api.model.OcrKtpResponse
import api.model.Ocrktp64Response
import app.splash.response.ApiClient
import app.util.AppUtils
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2ANRequest
import io.reactivex.Observable
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Implementation of FileApiService
 */
class ImageApiImpl(private val realmHelper: RealmHelper)  : FileApiService {

    override fun getByRequest(model: FaceCompareRequest?): Observable<FaceCompareResponse> {
        return ApiClient.request(URL.FACE_COMPARE, realmHelper, FaceCompareResponse::class.java, model)
    }

    override fun getByQuery(model: OcrKtpRequest?): Observable<Ocrktp64Response> {
        return ApiClient.request(URL.OCR_KTP_64, realmHelper, Ocrktp64Response::class.java, model)
    }

    /**
     * Passes null as the body, so this call sends no request model.
     */
    override fun getCatalog(): Observable<LicenseResponse> {
        return ApiClient.request(URL.LICENSE, realmHelper, LicenseResponse::class.java, null)
    }

    /**
     * Multipart upload of one image under the part name "ocrImage". OcrKtpParser reads the
     * reply, not ApiClient.
     */
    override fun uploadFile(file: File?): Observable<OcrKtpResponse> {

        //UNTUK UPLOAD MULTI PART
        val request = Rx2ANRequest.MultiPartBuilder(URL.OCR_KTP_UPLOAD)
        request.addHeaders("X-ADVAI-KEY", "YOUR_ADVAI_KEY")
        request.addHeaders("Content-Type", "multipart/form-data")
        request.setPriority(Priority.HIGH)

        // client with 15 second timeouts
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        request.setOkHttpClient(AppUtils.setTimeoutBuilder(
                builder,
                15,
                TimeUnit.SECONDS,
                builder
        ))

        // The single image goes under the part name ocrImage.
        request.addMultipartFile("ocrImage", file)

        // getObjectObservable parses the body into a Gson JsonObject, and OcrKtpParser then maps
        // it. The trailing cast is unchecked on the generic type, so a parser result of another
        // type would fail only where a subscriber uses the element.
        return Rx2ANRequest(request)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(OcrKtpParser.instance) as Observable<OcrKtpResponse>
    }

    override fun uploadFiles(firstImage: File?, secondImage: File?): Observable<FaceCompareResponse2> {

        //UNTUK UPLOAD MULTI PART
        val request = Rx2ANRequest.MultiPartBuilder(URL.FACE_COMPARE_UPLOAD)
        request.addHeaders("X-ADVAI-KEY", "YOUR_ADVAI_KEY")
        request.addHeaders("Content-Type", "multipart/form-data")
        request.setPriority(Priority.HIGH)

        // client with 15 second timeouts
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        request.setOkHttpClient(AppUtils.setTimeoutBuilder(
                builder,
                15,
                TimeUnit.SECONDS,
                builder
        ))

        // Each image gets its own part name, firstImage for the first argument and secondImage for
        // the second.
        request.addMultipartFile("firstImage", firstImage)
        request.addMultipartFile("secondImage", secondImage)

        // Follows the same chain as uploadFile, but FaceCompareParser maps the JsonObject to
        // FaceCompareResponse2.
        return Rx2ANRequest(request)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(FaceCompareParser.instance) as Observable<FaceCompareResponse2>
    }
}
