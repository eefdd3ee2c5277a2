/*
 * Collects three eKYC images (a KTP image, a selfie and a liveness capture) by restoring each from
 * base64-encoded entries in the "ekycSharePref" preferences. It shows a preview of each one and
 * enables the next button only once all three flags are set. Card and button clicks go to handler
 * classes that each receive this fragment. Results arrive through the OnboardingCallback methods:
 * a license response launches LivenessActivity, a face-compare similarity of at least 50 calls
 * viewModel.submitOcrKtp, and a loaded detail opens PersonalDataFragment. Most callbacks first
 * hide the loading indicator, and the error callbacks pass the throwable to handleError.
 */
package app.ekyc.taspen.otp

import ai.advance.liveness.sdk.activity.LivenessActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import app.onboarding.OnboardingCallback
import app.format.setClickListener
import api.model.LicenseResponse
import api.model.FaceCompareData
import api.model.FaceCompareResponse2
import api.model.LicenseData
import api.model.OcrKtpResponse
import api.model.OcrKtpData
import api.model.OnboardingBaseResponse
import api.model.OtpValidateData
import app.ocr.handler.DocumentUploadPresenter
import app.ui.binding.CardGridBinding2
import app.util2.applySavedLanguage
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.PreferencesProvider
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.taspen.TPCaptureKTPActivity
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import kotlin.math.min
import kotlin.math.roundToInt
import org.json.JSONException
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * eKYC fragment that handles KTP upload, selfie capture, and liveness detection.
 */
class EkycUploadFragment : BaseBindingFragment<CardGridBinding2>(), OnboardingCallback {

    /**
     * Koin resolves this lazily on first access, passing this fragment as the parameter.
     */
    val ekycService: DocumentUploadPresenter by inject { parametersOf(this) }

    val globals: GlobalPrefs by lazy {
        GlobalPrefs.getInstance()
    }

    // Image files for upload
    @JvmField var ktpImageFile: File? = null
    /**
     * Read in onJsonParsed; if it is still null when the face match passes, no OCR submission is
     * made.
     */
    @JvmField var ocrKtpData: OcrKtpData? = null
    @JvmField var selfieImageFile: File? = null

    // Data from previous steps
    private var otpSessionData: OtpValidateData? = null
    /**
     * The two private flags and hasLivenessImage are the only inputs isImageSet uses to gate the
     * next button.
     */
    private var hasKtpImage: Boolean = false
    private var hasSelfieImage: Boolean = false
    @JvmField var hasLivenessImage: Boolean = false
    /**
     * A null session or a null overo both count as false.
     */
    @JvmField var faceMatched: Boolean = false
    @JvmField var livenessCounter: Int = 0
    /**
     * Holds the text decoded from the KEY_EKYC_LIVENESS entry, which is itself base64 image data;
     * it is decoded a second time for the preview and is sent as-is to submitOcrKtp.
     */
    @JvmField var liveBase64: String = ""

    /**
     * Starts from the OTP session license and is overwritten in onReceived.
     */
    var referenceId: String = ""

    /**
     * Both are assigned in initViews; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstUri: String
    private lateinit var secondUri: String

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; LivenessResultHandler receives the activity result.
     */
    val livenessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LivenessResultHandler(this)
    )

    companion object {
        const val INITIAL_VALUE = 0
    }



    /**
     * Restores state in a fixed order: OTP arguments, liveness counter, the three preference
     * entries, then previews, flags and click handlers.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            val dataStr = it.getString("key_data_otp")
            otpSessionData = Gson().fromJson(dataStr, OtpValidateData::class.java)
            faceMatched = otpSessionData?.overo == true
            // If the session or its license is null, toString on the null yields the text "null",
            // not an empty string.
            referenceId = otpSessionData?.license.toString()
        }

        val livenessStr = getDataSource().getPref("liveness_counter")
        // A missing or empty preference gives 0; a non-numeric value makes toInt throw
        // NumberFormatException.
        livenessCounter = if (livenessStr.isNullOrEmpty()) 0 else livenessStr.toInt()

        globals
        val ktpData = PreferencesProvider(requireContext(), "ekycSharePref").value
        // The stored value is a base64-encoded URI string, decoded to UTF-8 text; a decode failure
        // is logged and yields "", which makes the image count as absent below.
        var firstUriBase64 = ktpData.getString("KEY_EKYC_KTP", "")
        firstUri = if (AppHelper.isNotNullOrEmpty(firstUriBase64)) {
            try {
                String(Base64.decode(firstUriBase64, Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                AppHelper.logException(e)
                ""
            }
        } else {
            ""
        }
        globals
        val secondData = PreferencesProvider(requireContext(), "ekycSharePref").value
        var secondUriBase64 = secondData.getString("KEY_EKYC_SELFIE", "")
        secondUri = if (AppHelper.isNotNullOrEmpty(secondUriBase64)) {
            try {
                String(Base64.decode(secondUriBase64, Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                AppHelper.logException(e)
                ""
            }
        } else {
            ""
        }
        globals
        val thirdData = PreferencesProvider(requireContext(), "ekycSharePref").value
        var thirdUriBase64 = thirdData.getString("KEY_EKYC_LIVENESS", "")
        // Decoded here with DEFAULT flags only to get the inner base64 text; the image bytes come
        // from the second decode at the preview step.
        liveBase64 = if (AppHelper.isNotNullOrEmpty(thirdUriBase64)) {
            try {
                String(Base64.decode(thirdUriBase64, Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                AppHelper.logException(e)
                ""
            }
        } else {
            ""
        }

        // For each restored image the flag is set before updateNextButtonState runs, otherwise the
        // button check would still see false.
        if (firstUri.isNotEmpty()) {
            val uri = firstUri.toUri()
            (binding.avatarFirst as ImageView).setImageURI(uri)
            hasKtpImage = true
            binding.imageFirst.visibility = View.VISIBLE
            // compressImageToFile overwrites the file in place, so each pass through initViews
            // re-encodes the already compressed JPEG.
            ktpImageFile = compressImageToFile(uri)

            updateNextButtonState()
        }

        if (secondUri.isNotEmpty()) {
            val uri = secondUri.toUri()
            (binding.avatarThird as ImageView).setImageURI(uri)
            hasSelfieImage = true
            binding.imageThird.visibility = View.VISIBLE
            selfieImageFile = compressImageToFile(uri)

            updateNextButtonState()
        }

        if (liveBase64.isNotEmpty()) {
            val face = Base64.decode(liveBase64, Base64.NO_WRAP)
            val bitmap = BitmapFactory.decodeByteArray(face, 0, face.size)
            (binding.avatarSecond as ImageView).setImageBitmap(bitmap)
            binding.imageSecond.visibility = View.VISIBLE
            hasLivenessImage = true

            updateNextButtonState()
        }

        // Started with plain startActivity, so no result comes back to this fragment from this
        // launch.
        binding.cardThird.setClickListener {
            val intent = Intent(requireContext(), TPCaptureKTPActivity::class.java)
            startActivity(intent)
        }

        binding.cardSecond.setClickListener(action = SelfieLanguageClickHandler(this))

        binding.cardFirst.setClickListener(action = LivenessPermissionHandler(this))

        binding.button.setClickListener(action = FileUploadClickHandler(this))
    }

    /**
     * Stores the license reference and launches liveness detection when the license is valid
     */
    override fun onReceived(items: LicenseData) {
        referenceId = items.license.toString()
        showLoading(false)

        // The license is accepted only when verifyLicense returns "success", compared without
        // regard to case; any other text shows a generic failure sheet.
        if (AppUtils.verifyLicense(referenceId).equals("success", true)) {
            val intent =
                Intent(applySavedLanguage(requireActivity()), LivenessActivity::class.java)
            livenessLauncher.launch(intent)
        } else {
            val errorMessage = getString(R.string.info_transaction_failed)
            showErrorBottomSheet(errorMessage)
        }
    }

    override fun onDataLoaded(items: LicenseResponse) {
        showLoading(false)
        showErrorBottomSheet(items.message)
    }

    override fun onDetailUpdated(items: OnboardingBaseResponse) {
        showLoading(false)
        showErrorBottomSheet(items.message)
    }

    override fun onValidated(items: OcrKtpResponse) {
        showLoading(false)
        val message = items.message
        // A null message means no sheet is shown, though loading is still hidden.
        if (message != null) {
            showErrorBottomSheet(message)
        }
    }

    // ==================== Action Methods ====================

    /**
     * Update the next button enabled state based on upload status
     */
    fun updateNextButtonState() {
        // For example, with the KTP and selfie restored but no liveness image, the third flag is
        // false and the button stays disabled.
        val isAllSet = isImageSet(binding.avatarFirst) &&
                isImageSet(binding.avatarThird) &&
                isImageSet(binding.avatarSecond)

        binding.button.isEnabled = isAllSet
    }

    fun isImageSet(imageView: ImageView): Boolean {
        // Each branch matches a binding view with equals, so a view not among the three returns
        // false.
        return when (imageView) {
            binding.avatarFirst -> hasKtpImage
            binding.avatarThird -> hasSelfieImage
            binding.avatarSecond -> hasLivenessImage
            else -> false
        }
    }

    // ==================== Callback Implementations ====================

    override fun onCompleted(items: FaceCompareResponse2) {
        // The face-compare failure sheet is shown whatever the response holds.
        showLoading(false)
        val title = getString(R.string.face_compare_failed)
        val desc = getString(R.string.make_sure_your_selfie_matches)
        showErrorBottomSheetWithTitle(title, desc)
    }

    override fun onLoadError2(e: Throwable) {
        showLoading(false)
        handleError(e)
    }

    override fun onNetworkError2(e: Throwable) {
        showLoading(false)
        handleError(e)
    }

    override fun onFailure(e: Throwable) {
        showLoading(false)
        handleError(e)
    }

    override fun onDestroyView() {
        // The host activity must be a TPCreateAccountActivity or this cast throws
        // ClassCastException.
        super.onDestroyView()
        (activity as TPCreateAccountActivity).setStartDrawableVisible(true)
    }

    /**
     * Scale the image to at most 1024px, compress it as JPEG and overwrite the file
     */
    fun compressImageToFile(uri: Uri): File {
        // The URI must carry a filesystem path to a decodable image; otherwise decodeFile returns
        // null and the width access throws.
        val imageFile = BitmapFactory.decodeFile(uri.path)

        val maxDimension = 1024.0f
        // The smaller ratio bounds the longer side to 1024: a 4000×3000 image gives min(0.256,
        // 0.341) = 0.256 and becomes 1024×768, while an 800×600 image gives 1.28 and is enlarged
        // to 1024×768.
        val ratio = min(
            maxDimension / imageFile.width,
            maxDimension / imageFile.height
        )
        val newWidth = (imageFile.width * ratio).roundToInt()
        val newHeight = (ratio * imageFile.height).roundToInt()

        val resizedBitmap =
            Bitmap.createScaledBitmap(imageFile, newWidth, newHeight, true)

        val outputStream = ByteArrayOutputStream()
        resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

        val compressedImageData = outputStream.toByteArray()

        // The JPEG bytes at quality 90 replace the original file at the same path, and that same
        // File is returned.
        val finalImageFile = File(uri.path)
        val fileOutputStream = FileOutputStream(finalImageFile)
        fileOutputStream.write(compressedImageData)
        fileOutputStream.flush()
        fileOutputStream.close()

        return finalImageFile
    }

    override fun onSubmitted(items: OcrKtpData) {
        // When the fragment is detached, activity is null and the task is never posted.
        activity?.runOnUiThread(ImageUploadTask(this, items))
    }

    override fun onSubmitFailed(e: Throwable) {
        showLoading(false)
        handleError(e)
    }

    @Throws(JSONException::class)
    override fun onJsonParsed(items: FaceCompareData) {
        // The threshold is inclusive, so 50.0 passes and 49.9 fails; a null similarity throws
        // through `!!`, and on a pass loading stays shown while the submission is pending.
        if (items.similarity!! >= 50.0f) {
            ocrKtpData?.let { viewModel.submitOcrKtp(it, liveBase64) }
        } else {
            showLoading(false)
            val title = getString(R.string.face_compare_failed)
            val desc = getString(R.string.make_sure_your_selfie_matches)
            showErrorBottomSheetWithTitle(title, desc)
        }
    }

    override fun onDetailLoaded(ocr: OcrKtpData, item: OnboardingBaseResponse) {
        showLoading(false)
        val bundle = Bundle().apply {
            putString("ocr", Gson().toJson(ocr))
            // Gson serializes the null to the text "null", so the "model" argument is always that
            // string.
            putString("model", Gson().toJson(null as Any?))
        }

        val personalDataFragment = PersonalDataFragment()
        personalDataFragment.arguments = bundle
        showFragmentInActivity(
            personalDataFragment,
            R.string.create_account,
            3
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CardGridBinding2 get() {
        return EkycBindingInflater::inflate
    }

    /**
     * Encode file to Base64 string
     */
    fun encodeFileToBase64(imageFile: File): String {
        // The whole file is read into memory, and NO_WRAP yields a single line with no line
        // breaks.
        val imageData = imageFile.readBytes()
        return Base64.encodeToString(imageData, Base64.NO_WRAP)
    }
}
