/*
 * Collects three images for identity checks (an ID card read through an OCR activity, a selfie and
 * a liveness capture), each started from a card click and returned through an activity-result
 * launcher. Three upload flags feed isImageUploaded, and updateSubmitButton enables submit only
 * when all three are set. Loaded data, validation, face-compare and license responses arrive
 * through the OnboardingCallback methods, and each one first hides the loading indicator. A face
 * similarity of at least 50 sends the OCR data and liveness image on for verification. A verified
 * license opens the liveness activity, and a transfer result moves on to BirthDateFragment.
 */
package app.ekyc.ui

import ai.advance.liveness.sdk.activity.LivenessActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import api.model.LicenseData
import api.model.LicenseResponse
import api.model.FaceCompareData
import api.model.FaceCompareResponse2
import api.model.OcrKtpData
import api.model.OcrKtpResponse
import api.model.OnboardingBaseResponse
import api.model.OtpValidateData
import app.api2.BindingFragment
import app.format.setClickListener
import app.ocr.handler.DocumentUploadPresenter
import app.onboarding.OnboardingCallback
import com.elvera.mbanking.databinding.FragmentEkycBinding
import app.util3.RealmHelper
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.json.JSONException
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class EkycFragment : BindingFragment<FragmentEkycBinding>(), OnboardingCallback {

    companion object {
        const val DEFAULT_INT = 0
    }

    @JvmField var isKtpUploaded    = false
    @JvmField var isSelfieUploaded = false
    @JvmField var isLiveUploaded   = false
    /**
     * Set in setupViews from otpData.overo; SubmitClickListener3 uses it to choose between the
     * base64 request and the file upload.
     */
    @JvmField var useBase64Upload  = false
    /**
     * Restored from the stored "liveness_counter" preference, or 0 when that preference is null or
     * empty.
     */
    @JvmField var livenessCounter  = DEFAULT_INT

    @JvmField var ktpImageFile:    File? = null
    @JvmField var selfieImageFile: File? = null
    @JvmField var ocrKtpData:      OcrKtpData? = null
    var otpData:         OtpValidateData? = null

    val realmHelper: RealmHelper by inject()
    /**
     * The presenter is built with this fragment as its parameter, so its results come back through
     * the callback methods below.
     */
    val kycRepository: DocumentUploadPresenter by inject { parametersOf(this) }
    val sharedPrefStore by lazy { SecurePrefs(requireContext(), "vkycSharePref") }

    /**
     * Sent along with the OCR data to submitKtpVerification once a face comparison passes.
     */
    @JvmField var livenessImage    = ""
    var transactionStatus = ""

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEkycBinding =
        FragmentEkycBinding::inflate

    override fun setupViews() {
        arguments?.let {
            otpData = Gson()
                .fromJson(it.getString("key_data_otp").toString(), OtpValidateData::class.java)
            // A null otpData or a null overo both leave base64 upload off.
            useBase64Upload  = otpData?.overo == true
            // If otpData is null, the safe call gives null and toString turns it into the text
            // "null".
            transactionStatus = otpData?.license.toString()
            useBase64Upload.toString()
        }

        livenessCounter = if (!realmHelper.getPref("liveness_counter").isNullOrEmpty())
            // toInt throws if the stored value is not numeric.
            realmHelper.getPref("liveness_counter").toInt()
        else DEFAULT_INT

        binding.btnSubmit.setClickListener(action = SubmitClickListener3(this))
        binding.cvIdentity.setClickListener(action = OcrKtpClickListener(this))
        binding.cvSelfie.setClickListener(action = SelfieClickListener(this))
        binding.cvLiveDetect.setClickListener(action = LivenessStarter(this))
    }

    /**
     * The launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the fragment is started.
     */
    val selfieLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SelfieResultCallback(this))

    val ocrLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), KtpResultCallback(this))

    val livenessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LivenessResultCallback(this))

    /**
     * Reads the EXIF orientation from the file path, rotates the bitmap upright, fits it into 1024
     * x 1024, and overwrites the same file with a JPEG at quality 90. The Uri must carry a file
     * path, or exif!! throws.
     */
    fun rotateAndCompressImage(uri: Uri): File {
        val exif        = uri.path?.let { ExifInterface(it) }
        val orientation = exif!!.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)

        val matrix = Matrix().apply {
            postRotate(
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90  ->  90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            )
        }

        val sourceBitmap = BitmapFactory.decodeFile(uri.path)
        val rotated      = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)

        // Fit the image into a 1024 x 1024 box
        val scale  = minOf(1024f / rotated.width, 1024f / rotated.height)
        // Example: 3000x4000 gives scale min(0.341, 0.256) = 0.256, so 768x1024. Smaller images
        // grow instead: 500x400 gives scale 2.048, so 1024x819.
        val scaled = Bitmap.createScaledBitmap(
            rotated,
            (rotated.width  * scale).roundToInt(),
            (rotated.height * scale).roundToInt(),
            true
        )

        // The whole JPEG is built in memory before any write, because the output path is the same
        // as the source path.
        val byteArray = ByteArrayOutputStream().also {
            scaled?.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()

        return File(uri.path!!).apply {
            FileOutputStream(this).let { fos ->
                fos.write(byteArray)
                fos.flush()
                fos.close()
            }
        }
    }

    fun updateSubmitButton() {
        with(binding.btnSubmit) {
            // Each flag is read through isImageUploaded, so submit stays disabled until the ID
            // card, selfie and liveness images are all marked uploaded.
            val allUploaded = isImageUploaded(binding.ivKtp) &&
                    isImageUploaded(binding.ivSelfie) &&
                    isImageUploaded(binding.ivLive)

            if (allUploaded) {
                isEnabled = true
                setBackgroundResource(R.drawable.button)
            } else {
                isEnabled = false
                setBackgroundResource(R.drawable.button_opacity)
            }
        }
    }

    /**
     * NO_WRAP produces the base64 text as one line with no line breaks.
     */
    fun encodeImageBase64(file: File): String =
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)

    /**
     * Maps each preview view to its upload flag; any other view counts as not uploaded.
     */
    fun isImageUploaded(imageView: ImageView): Boolean = when (imageView) {
        binding.ivKtp    -> isKtpUploaded
        binding.ivSelfie -> isSelfieUploaded
        binding.ivLive   -> isLiveUploaded
        else -> false
    }

    override fun onTransferResult(ocrKtpData: OcrKtpData, item: OnboardingBaseResponse) {
        val transferDataUserPhone = Bundle().apply {
            putString("ocr",   Gson().toJson(ocrKtpData))
            // Gson serializes a null value as the text "null", so "model" always carries that
            // text.
            putString("model", Gson().toJson(null as Any?))
        }
        navigateTo(BirthDateFragment().apply { arguments = transferDataUserPhone }, R.string.create_account, 3)
        showLoading(false)
    }

    override fun onDataLoaded(items: LicenseResponse) {
        showLoading(false); showInfoDialog(items.message)
    }

    override fun onValidated(items: OcrKtpResponse) {
        showLoading(false)
        items.message?.let { showInfoDialog(it) }
    }

    override fun onConfirmed(items: OnboardingBaseResponse) {
        showLoading(false); showInfoDialog(items.message)
    }

    override fun onSaveError(e: Throwable) { showLoading(false); handleError(e) }

    override fun onLoadError2(e: Throwable) { showLoading(false); handleError(e) }

    override fun onNetworkError2(e: Throwable) { showLoading(false); handleError(e) }

    @Throws(JSONException::class)
    override fun onJsonParsed(items: FaceCompareData) {
        // The similarity!! assertion throws when similarity is null. Example: 50.0 passes on to
        // verification, while 49.9 shows the threshold alert.
        if (items.similarity!! >= 50f) {
            ocrKtpData?.let { presenter.submitKtpVerification(it, livenessImage) }
        } else {
            showLoading(false)
            showAlertDialog(getString(R.string.face_compare_threshold))
        }
    }

    override fun onFailure(e: Throwable) { showLoading(false); handleError(e) }

    override fun onReceived(items: LicenseData) {
        transactionStatus = items.license.toString()
        showLoading(false)
        // Only a verification result equal to "success", ignoring case, launches LivenessActivity;
        // any other result shows the failed-transaction message.
        if (app.util.AppUtils.verifyLicense(transactionStatus).equals("success", ignoreCase = true)) {
            activity?.let {
                livenessLauncher.launch(Intent(it, LivenessActivity::class.java))
            }
        } else {
            showInfoDialog(getString(R.string.info_transaction_failed))
        }
    }

    override fun onCompleted(items: FaceCompareResponse2) {
        showLoading(false)
        items.message?.let { showAlertDialog(it) }
    }

    override fun onSubmitted(items: OcrKtpData) {
        // runOnUiThread runs the runnable on the main thread, and does nothing here once the
        // fragment is detached from its activity.
        activity?.runOnUiThread(UploadRunnable(this, items))
    }

}
