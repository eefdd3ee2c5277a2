/*
 * Runs an identity-verification step made of three captures: a KTP card photo from an OCR screen,
 * a camera selfie and a liveness check, with submit enabled only after all three succeed.
 * setupView reads OTP validation data from the arguments and wires each card to a launcher. The
 * three launchers are registered in init, and their callbacks set ktpChecked, selfieChecked or
 * liveChecked before calling updateButtonState. Submitting goes through loanRepo, and results come
 * back through the OnboardingCallback overrides, which clear loading and then move on to
 * PersonalDataFragment, continue with further presenter calls, or show a message.
 */
package app.address.form

import ai.advance.liveness.sdk.activity.LivenessActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import api.model.FaceCompareData
import api.model.FaceCompareResponse2
import api.model.KPBaseResponse
import api.model.KpImageModel
import api.model.LicenseData
import api.model.LicenseResponse
import api.model.OcrKtpData
import api.model.OcrKtpResponse
import api.model.OtpValidateData
import app.ocr.handler.DocumentUploadPresenter
import app.onboarding.OnboardingCallback
import app.util.AppUtils
import app.format.setClickListener
import ai.advance.liveness.lib.LivenessResult
import app.util3.RealmHelper
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentEkycBinding
import java.io.File
import java.io.FileOutputStream
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EkycFragment : BaseKpFragment<FragmentEkycBinding>(),OnboardingCallback {
    /**
     * Lazy, so requireContext() is first called only after the fragment is attached; onJsonParsed
     * reads the "ktp" and "selfie" entries from it.
     */
    val sharePref: SecurePrefs by lazy { SecurePrefs(requireContext(), "vkycSharePref") }
    /**
     * License string: set from the OTP payload in setupView, then replaced in onReceived and
     * checked with AppUtils.verifyLicense.
     */
    var livenessResult = ""
    /**
     * True only when the parsed OTP payload's overo flag is true; SubmitClick and onSubmitted use
     * it to choose between the OCR path and uploadSelfie.
     */
    @JvmField var otpValidated = false
    /**
     * Set by onSubmitted; onProfileLoaded and onJsonParsed skip their presenter calls while it is
     * null.
     */
    @JvmField var ocrData: OcrKtpData? = null
    /**
     * Temp file the camera writes the selfie into; the result callback rebuilds its content URI
     * from this reference.
     */
    @JvmField var selfieFile: File? = null
    @JvmField var ktpFile: File? = null
    /**
     * Each of these three flags is set true only by its own result callback, and updateButtonState
     * needs all three.
     */
    @JvmField var ktpChecked: Boolean = false
    @JvmField var selfieChecked: Boolean = false
    @JvmField var liveChecked: Boolean = false
    private var otpData: OtpValidateData? = null
    @JvmField var draftKey: String = ""
    @JvmField var livenessCounter: Int = DEFAULT_COUNT
    /**
     * Koin builds it with this fragment passed as a parameter.
     */
    val loanRepo: DocumentUploadPresenter by inject { parametersOf(this) }
    val prefHelper : RealmHelper by inject()

    companion object {
        const val DEFAULT_COUNT = 0
    }

    @SuppressLint("SetTextI18n")
    override fun setupView() {
        arguments?.let {
            val json = it.getString("key_data_otp")
            json.toString()
            // With no "key_data_otp" argument the JSON is null and Gson returns null, so
            // otpValidated ends up false and livenessResult becomes the text "null".
            otpData = Gson().fromJson(json, OtpValidateData::class.java)
            otpValidated = otpData?.overo == true
            livenessResult = otpData?.license.toString()
            otpValidated.toString()
        }

        // A missing or empty stored counter falls back to DEFAULT_COUNT (0); a non-numeric stored
        // value makes toInt throw.
        livenessCounter = if (!prefHelper.getPref("liveness_counter").isNullOrEmpty()) {
            prefHelper.getPref("liveness_counter").toInt()
        } else {
            DEFAULT_COUNT
        }

        binding.stepText.text = getString(R.string.step_2_of_8)
        binding.btnSubmit.setClickListener(action = SubmitClick(this))
        binding.cvIdentity.setClickListener(action = IdentityClick(this))
        // Creates a temp JPEG in the app's files directory and shares it through the FileProvider
        // authority with write and read grants, so the camera app saves the full photo there
        // instead of returning a thumbnail.
        binding.cvSelfie.setClickListener(action = {
            val file = File.createTempFile("selfie_", ".jpg", requireContext().filesDir)
            selfieFile = file
            val uri = FileProvider.getUriForFile(binding.root.context, "com.elvera.mbanking.fileprovider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraLauncher.launch(intent, null)
        })
        // The liveness screen itself is opened from onReceived, after a license there passes
        // verification.
        binding.cvLiveDetect.setClickListener(action = {
            setLoading(true)
            loanRepo.fetchCatalog()
        })
    }

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentEkycBinding = FragmentEkycBinding::inflate

    /**
     * Rotates the image at the URI's file path upright from its EXIF orientation, scales it to fit
     * a 1024 by 1024 box while keeping its aspect ratio, and overwrites the same file with JPEG at
     * quality 90. The URI must carry a real filesystem path; a null path or an undecodable file
     * throws through the !! operators.
     */
    fun compressImage(uri: Uri) : File {
        val exif = uri.path?.let { ExifInterface(it) }
        val orientation: Int =
            exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)!!

        val matrix = Matrix()
        // Other orientation values, including the mirrored ones, leave the matrix as identity.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270F)
        }

        val bitmap: Bitmap = uri.path?.let { BitmapFactory.decodeFile(it) }!!
        // Rotation is applied here, so for 90 or 270 degrees the width and height are already
        // swapped before scaling.
        val bmp: Bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        val maxSize = 1024f
        // Example: 3000x4000 gives min(0.341, 0.256) = 0.256, so 768x1024; a 500x400 image gives
        // 2.048 and is enlarged to 1024x819.
        val ratio = min(maxSize / bmp.width, maxSize / bmp.height)
        val width = (ratio * bmp.width).roundToInt()
        val height = (ratio * bmp.height).roundToInt()

        val scaledBitmap: Bitmap? = Bitmap.createScaledBitmap(bmp, width, height, true)
        val output = ByteArrayOutputStream()
        scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, output)
        val outputData = output.toByteArray()

        // The compressed bytes replace the original file in place, and that same file is returned.
        val outputFile = File(uri.path)
        val fileOutputStream = FileOutputStream(outputFile)
        fileOutputStream.write(outputData)
        fileOutputStream.flush()
        fileOutputStream.close()
        return outputFile
    }

    val cameraLauncher: ActivityResultLauncher<Intent>
    val ocrLauncher: ActivityResultLauncher<Intent>
    val livenessLauncher: ActivityResultLauncher<Intent>


    @SuppressLint("SetTextI18n")
    private val selfieResultCallback =
        ActivityResultCallback<ActivityResult> { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs only when the camera returned OK and selfieFile is set; otherwise the
                // selfie stays unchecked.
                val fileUri = selfieFile?.let { it1 -> FileProvider.getUriForFile(binding.root.context, "com.elvera.mbanking.fileprovider", it1) }
                fileUri?.let { uri ->
                    binding.ivSelfie.setImageURI(uri)
                    binding.ivSelfie.clipToOutline = true
                    selfieChecked = true
                    updateButtonState()
                }
            }
        }

    @SuppressLint("SetTextI18n")
    private val ktpImageResultCallback = ActivityResultCallback<ActivityResult> { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The camera screen returns the photo's URI under "imagePath"; the OCR data
                    // arrives later, from the submit (onSubmitted).
                    val path = Uri.parse(result.data?.getStringExtra("imagePath") ?: "").path ?: ""
                    ktpFile = File(path)

                    // The KTP is marked as captured only if the returned path names an existing
                    // file; any exception is printed and leaves the flag unchanged.
                    if (ktpFile!!.exists()) {
                        binding.ivKtp.setImageURI(Uri.fromFile(ktpFile))
                        binding.ivKtp.clipToOutline = true

                        ktpChecked = true
                        updateButtonState()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

    private val livenessResultCallback =  ActivityResultCallback<ActivityResult> { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The picture comes from the liveness library's static LivenessResult, not
                    // from the result Intent.
                    binding.ivLive.setImageBitmap(LivenessResult.getLivenessBitmap())
                    binding.ivLive.clipToOutline = true

                    // The flag and the button update are posted to the UI thread; with no attached
                    // activity they are skipped.
                    activity?.runOnUiThread(Runnable {
                        liveChecked = true
                        updateButtonState()
                    })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

    fun encodeImage(imageFile: File): String {
        val byteArray = imageFile.readBytes()
        // NO_WRAP keeps the Base64 text on one line, with no newline characters inserted.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    /**
     * Passes the OCR result as JSON and "model" as Gson's text for null, then opens
     * PersonalDataFragment as step 3.
     */
    override fun onPhotoSaved(ocrKtpData: OcrKtpData, item: KPBaseResponse) {
        val bundle = Bundle().apply {
            putString("ocr", Gson().toJson(ocrKtpData))
            putString("model", Gson().toJson(null))
        }
        openFragment(PersonalDataFragment().apply { arguments = bundle }, R.string.create_account, 3)
        setLoading(false)
    }

    override fun onDocumentDeleted(items: KPBaseResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    fun updateButtonState() {
        // True only when all three flags are set, since all() needs every entry to be true.
        val isAnyImageTaken = listOf(
            isPhotoTaken(binding.ivKtp),
            isPhotoTaken(binding.ivSelfie),
            isPhotoTaken(binding.ivLive)
        ).all {
            it
        }
        with(binding.btnSubmit) {
            isEnabled = isAnyImageTaken
            setBackgroundResource(if (isAnyImageTaken) R.drawable.button else R.drawable.button_opacity)
        }
    }

    private fun isPhotoTaken(imageView: ImageView): Boolean {
        return when (imageView) {
            binding.ivKtp -> ktpChecked
            binding.ivSelfie -> selfieChecked
            binding.ivLive -> liveChecked
            else -> false
        }
    }

    override fun onReceived(items: LicenseData) {
        livenessResult = items.license.toString()
        setLoading(false)

        // The liveness screen opens only when verifyLicense returns "success" in any letter case;
        // any other result shows the generic failed-transaction message.
        if(AppUtils.verifyLicense(livenessResult).equals("success", ignoreCase = true)){
            activity?.let {
                val intent = Intent(it, LivenessActivity::class.java)
                livenessLauncher.launch(intent)
            }
        } else
        {
            val defaultMessage = getString(R.string.info_transaction_failed)
            showErrorMessage(defaultMessage)
        }
    }

    override fun onJsonParsed(items: FaceCompareData){
        // The face match threshold is 50: a similarity of 49.9 fails with the threshold message,
        // while 50 passes and saves the stored KTP and selfie strings; a null similarity throws.
        // Loading stays on in the passing branch.
        if (items.similarity!! >= 50f) {
            ocrData?.let {
                presenter.saveCustomerData(KpImageModel("", sharePref.getDecodedString("ktp"), "", sharePref.getDecodedString("selfie")))
            }
        } else{
            setLoading(false)
            val defaultMessage = getString(R.string.face_compare_threshold)
            showFailure(defaultMessage)
        }
    }


    override fun onProfileLoaded(item: KPBaseResponse) {
        // Sends the stored OCR data and draftKey to kpocr; does nothing if no OCR result is stored
        // yet.
        ocrData?.let { presenter.kpocr(it, draftKey) }
    }

    /**
     * This and the other error callbacks below clear loading before handing the Throwable to
     * handleError.
     */
    override fun onUploadError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onAddressError(e: Throwable){
        setLoading(false)
        handleError(e)
    }

    override fun onFailure(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onCompleted(items: FaceCompareResponse2) {
        setLoading(false)
        // Shows the response message as a failure only when it is non-null; loading is cleared
        // either way.
        items.message?.let { showFailure(it) }
    }

    override fun onLoadError2(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onNetworkError2(e: Throwable){
        setLoading(false)
        handleError(e)
    }

    /**
     * Registration happens in the constructor because registerForActivityResult must be called
     * before the fragment reaches the STARTED state.
     */
    init {
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), selfieResultCallback)
        ocrLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ktpImageResultCallback)
        livenessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), livenessResultCallback)
    }

    override fun onSubmitted(items: OcrKtpData) {
        ocrData = items
        // Posted to the UI thread: shows a success toast, then sends the OCR data to kpocr when
        // the OTP was validated, or otherwise uploads the KTP file, which must already have been
        // captured or the !! throws.
        activity?.runOnUiThread(Runnable {
            dialogHelper.showToast(context, getString(R.string.receipt_berhasil))
                if(otpValidated){
                    ocrData?.let {
                        presenter.kpocr(it, draftKey)
                    }
                }
                else {
                    loanRepo.uploadSelfie(ktpFile!!)
                }
        })
    }

    override fun onValidated(items: OcrKtpResponse) {
        setLoading(false)
        items.message?.let { showErrorMessage(it) }
    }

    override fun onDataLoaded(items: LicenseResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onSelfieLoaded(items: KPBaseResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }
}
