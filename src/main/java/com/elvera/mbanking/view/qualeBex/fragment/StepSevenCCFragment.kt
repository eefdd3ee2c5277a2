/*
 * Collects four document images for a credit card application: a national ID (KTP), a tax card
 * (NPWP), an income proof and a signature. Image paths arrive as navigation arguments after a
 * capture, and each path is stored in the shared getUploadData object together with the file's
 * Base64 text. When the view is ready, the slot named by uploadType takes the new path, and the
 * other slots redisplay their stored images. Clicks and back presses are handed to listener
 * classes that receive this fragment, and the presenter's showContent callback moves the flow on
 * to the passcode screen.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentStepSevenCcBinding
import app.api2.ViewBindingFragment
import app.qualebex.api.QualeBexPresenter
import app.qualebex.api.CcView
import app.qualebex.listeners.CancelApplyClickListener
import app.qualebex.listeners.IncomeSelectListener
import app.qualebex.listeners.NationalIdSelectListener
import app.qualebex.listeners.StepSevenNpwpClickListener
import app.qualebex.listeners.StepSevenBackCallback
import app.qualebex.listeners.StepSevenBackListener
import app.qualebex.listeners.StepSevenArgs
import app.qualebex.listeners.StepSevenConfirmDialogListener
import app.qualebex.listeners.StepSevenResultObserver
import app.qualebex.listeners.StepSevenSignatureClickListener
import app.qualebex.model.GetCreditCardTypeResp as CcCardTypeResp
import app.qualebex.model.CCMasterDataModel as CcMasterData
import app.qualebex.model.GetTNCResp as CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.GetUserDataResp as UserDataResp
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.format.show
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.io.File

class StepSevenCCFragment : ViewBindingFragment<
    FragmentStepSevenCcBinding
    >(),
    CcView {
    // Created lazily on first use; Koin passes this fragment to the presenter as its parameter, so
    // the presenter can call back through the CcView methods below.
    private val repositoryLazy: Lazy<QualeBexPresenter> = inject { parametersOf(this) }
    private val sessionStoreLazy: Lazy<GlobalPrefs> = inject()
    // Resolves to one shared instance, so paths and Base64 strings written here outlive this
    // fragment and are still there when the screen is rebuilt.
    val getUploadData get() = com.elvera.mbanking.view.qualeBex.model.CcDocuments
    // The session settings themselves (the cancel dialog resets them on the way home).
    val globals: GlobalPrefs get() = sessionStoreLazy.value
    private val configStoreLazy: Lazy<RealmHelper> = inject()
    // Names the slot that the incoming imagePath belongs to: "KTP", "SIGNATURE", "NPWP" or
    // "INCOME". Any other value, including the empty string, applies the path to no slot.
    var uploadType: String? = ""
    private val navArgs by navArgs<StepSevenArgs>()
    var imagePath = ""
    var cameraTitle = ""
    var cameraInformation = ""



    var from= ""


    val PERMISSION_PACKAGE = "package"
    // Registered as a field initializer because an activity-result launcher must be registered
    // before the fragment reaches STARTED; the grant result goes to StepSevenResultObserver.
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        StepSevenResultObserver(this)
    )


    companion object {
        val CAMERA_PERMISSIONS =
            arrayOf(
                Manifest.permission.CAMERA,
            )
    }


    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepSevenCcBinding {
        return FragmentStepSevenCcBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, since onCreate does not run again when the view is
        // rebuilt from the back stack.
        imagePath = navArgs.path
        uploadType = navArgs.from
    }

    /**
     * Custom Camera
     */
    fun navigateToCustomCamera() {
        // Passes cameraTitle, cameraInformation and from exactly as they stand now, so they must
        // be set before this is called.
        val actionNavigateToCustomCamera =
            StepSevenCCFragmentDirections.actionStepSevenCCFragmentToCustomCameraFragment()
        actionNavigateToCustomCamera.setTitle(cameraTitle)
        actionNavigateToCustomCamera.setInformation(cameraInformation)
        actionNavigateToCustomCamera.setFrom(from)
        findNavController().navigate(actionNavigateToCustomCamera)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val rootView = binding
        if (rootView != null) {

            //set Data
            if (getUploadData.userName != null) {
                if (uploadType == "KTP") {
                    setKtpImage(imagePath)
                } else {
                    val file = BitmapFactory.decodeFile(getUploadData.userName)
                    // decodeFile returns null for a missing or unreadable file, and in that case
                    // the slot is simply left blank.
                    if (file != null) showLoadedImage(file, rootView.imgKtp, rootView.imgSuccessUploadKtp)
                }
            } else if (uploadType == "KTP") {
                setKtpImage(imagePath)
            }


            if (getUploadData.deviceId != null) {
                if (uploadType == "SIGNATURE") {
                    setSignatureImage(imagePath)

                } else {
                    val file = BitmapFactory.decodeFile(getUploadData.deviceId)
                    if (file != null) showLoadedImage(file, rootView.imgSignature, rootView.imgSuccessUploadSignature)
                }
            } else if (uploadType == "SIGNATURE") {
                setSignatureImage(imagePath)
            }


            if (getUploadData.userId != null) {
                // The test is inverted compared with the KTP and signature blocks, but it leads to
                // the same outcome.
                if (uploadType != "NPWP") {
                    val file = BitmapFactory.decodeFile(getUploadData.userId)
                    if (file != null) showLoadedImage(file, rootView.imgNpwp, rootView.imgSuccessUploadNpwp)
                } else {
                    setNpwpImage(imagePath)
                }
            } else if (uploadType == "NPWP") {
                setNpwpImage(imagePath)
            }


            if (getUploadData.customerCode != null) {
                if (uploadType != "INCOME") {
                    val file = BitmapFactory.decodeFile(getUploadData.customerCode)
                    if (file != null) showLoadedImage(file, rootView.imgIncome, rootView.imgSuccessUploadIncome)
                } else {
                    setIncomeImage(imagePath)

                }
            } else if (uploadType == "INCOME") {
                setIncomeImage(imagePath)
            }


            binding?.apply {
                val action =
                    StepSevenCCFragmentDirections.actionStepSevenCCFragmentToNavStepConfirmation()

                // Tied to viewLifecycleOwner, so the callback is removed when the view is
                // destroyed and is not added twice when the view is rebuilt.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    StepSevenBackCallback(this@StepSevenCCFragment, action)

                )

                btnBack.setOnToolbarDrawableStartClick(
                    StepSevenBackListener(this@StepSevenCCFragment, action)

                )

                btnBack.setOnToolbarDrawableEndClick(
                    CancelApplyClickListener(this@StepSevenCCFragment)

                )

                layoutKtp.setOnClickListener(
                    NationalIdSelectListener(this@StepSevenCCFragment)

                )

                layoutNpwp.setOnClickListener(StepSevenNpwpClickListener(this@StepSevenCCFragment))

                layoutUploadIncome.setOnClickListener(
                    IncomeSelectListener(this@StepSevenCCFragment)

                )

                layoutUploadSignature.setOnClickListener(
                    StepSevenSignatureClickListener(this@StepSevenCCFragment)

                )

                // Only the KTP and signature paths are required here. This line only switches the
                // button on and never switches it off.
                if (getUploadData.userName != null && getUploadData.deviceId != null) {
                    btnNext.isEnabled = true

                }
                btnNext.setClickListener(
                    action = StepSevenConfirmDialogListener(this@StepSevenCCFragment)

                )
            }
        }
    }


    // Returns early when there is no view, because requireContext and navigation would be unsafe
    // without one.
    fun checkCameraPermission() {
        view ?: return // root view is null, exit early

        // all over the one-element array means only CAMERA is checked. If it is already granted,
        // the camera opens at once; otherwise the system prompt is shown.
        val allPermissionsGranted = CAMERA_PERMISSIONS
            .all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }

        if (allPermissionsGranted) {
            navigateToCustomCamera()
        } else {
            permissionLauncher.launch(CAMERA_PERMISSIONS)
        }
    }


    override fun showContent() {
        // Called by the presenter to move on to the passcode step, with an empty argument bundle.
        findNavController().navigate(R.id.action_stepSevenCCFragment_to_passcodeCCFragment, Bundle())
    }

    // These presenter callbacks take no action on this screen; only showContent, errors, messages
    // and the progress dialog are handled.
    override fun onSubmitResult(result: PostSaveResp) {

    }

    override fun onTncLoaded(getTNCResp: CcTnc) {

    }

    override fun onMaritalStatusListLoaded(result: List<CcMasterData>) {

    }

    override fun onBankListLoaded(result: List<CcMasterData>) {

    }

    override fun onEducationListLoaded(result: List<CcMasterData>) {

    }

    override fun onCountryLoaded(result: List<CcMasterData>) {

    }

    override fun onProvinceListLoaded(result: List<CcMasterData>) {

    }

    override fun onResidenceListLoaded(result: List<CcMasterData>) {

    }

    override fun onCityListLoaded(result: List<CcMasterData>) {

    }

    override fun onSubDistrictListLoaded(result: List<CcMasterData>) {

    }

    override fun onPostalListLoaded(result: List<CcMasterData>) {

    }

    override fun onOccupationLoaded(result: List<CcMasterData>) {

    }

    override fun onTermsLoaded(result: List<CcCardTypeResp>) {

    }

    override fun onCardInfoLoaded(result: UserDataResp) {

    }

    override fun onDistrictListLoaded(result: List<CcMasterData>) {

    }

    override fun onDestroyView() {
        // Cleared so that a view rebuilt from the back stack, where onCreate does not run again,
        // restores every slot from its stored path instead of reapplying the old navArgs path.
        uploadType = ""
        super.onDestroyView()
    }

    // Used for images restored from stored paths, where no success animation needs to play.
    fun showLoadedImage(
        bitmap: Bitmap,
        img: ImageView,
        animation: LottieAnimationView
    ) {

        Glide.with(requireContext()).load(bitmap)
            .into(img)
        animation.show()
        animation.playAnimation()
        // Pinning both ends of the progress range to 1 shows the last frame, a static finished
        // state, instead of animating.
        animation.setMinAndMaxProgress(1f, 1f) // Display the final frame
    }

    // Overwrites the stored KTP path and its Base64 text in one step, so that the two always
    // describe the same file.
    fun setKtpImage(path: String) {
        binding?.apply {
            getUploadData.userName = path

            // Decode bitmap and create file
            val bitmap = BitmapFactory.decodeFile(getUploadData.userName)
            // The whole file is read again for encoding, separately from the decoded bitmap that
            // is used only for display.
            val file = File(getUploadData.userName)

            // Encode file to base64 and set it in the data object
            getUploadData.accountNumber = file.encodeImageToBase64()
            // Load the image into the ImageView using Glide
            showImageWithPlaceholder(bitmap, imgSuccessUploadKtp, imgKtp)
        }
    }

    // Works like setKtpImage, but for the NPWP slot and its fields.
    fun setNpwpImage(path: String) {
        binding?.apply {
            getUploadData.userId = path

            // Decode bitmap and create file
            val bitmap = BitmapFactory.decodeFile(getUploadData.userId)
            val file = File(getUploadData.userId)

            // Encode file to base64 and set it in the data object
            getUploadData.branchCode = file.encodeImageToBase64()
            // Load the image into the ImageView using Glide
            showImageWithPlaceholder(bitmap, imgSuccessUploadNpwp, imgNpwp)


        }
    }

    // Works like setKtpImage, but for the signature slot; the signature path is one of the two
    // that enable btnNext.
    fun setSignatureImage(path: String) {
        binding?.apply {
            getUploadData.deviceId = path

            // Decode bitmap and create file
            val bitmap = BitmapFactory.decodeFile(getUploadData.deviceId)
            val file = File(getUploadData.deviceId)

            // Encode file to base64 and set it in the data object
            getUploadData.refreshToken = file.encodeImageToBase64()
            // Load the image into the ImageView using Glide
            showImageWithPlaceholder(bitmap, imgSuccessUploadSignature, imgSignature)


        }
    }

    // Works like setKtpImage, but for the income slot and its fields.
    fun setIncomeImage(path: String) {
        binding?.apply {
            getUploadData.customerCode = path

            // Decode bitmap and create file
            val bitmap = BitmapFactory.decodeFile(getUploadData.customerCode)
            val file = File(getUploadData.customerCode)

            // Encode file to base64 and set it in the data object
            getUploadData.sessionToken = file.encodeImageToBase64()
            // Load the image into the ImageView using Glide
            showImageWithPlaceholder(bitmap, imgSuccessUploadIncome, imgIncome)
        }
    }

    // Reads the entire file into memory. NO_WRAP emits a single line without breaks, and every 3
    // bytes become 4 characters, so a 300,000-byte photo gives 400,000 characters.
    fun File.encodeImageToBase64(): String {
        val bytes = readBytes()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    // Unlike showLoadedImage, this plays the full animation, and only after Glide has produced the
    // drawable, so a failed load shows no success mark.
    fun showImageWithPlaceholder(
        bitmap: Bitmap,
        lottie: LottieAnimationView,
        img: ImageView
    ) {
        Glide.with(requireContext())
            .load(bitmap)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide's default behaviour for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // When the image is ready, play the Lottie animation and show the LottieAnimationView
                    lottie.show()
                    lottie.playAnimation()
                    // Returning false lets Glide still place the drawable into img after the
                    // animation starts.
                    return false // Return false to load the image normally
                }
            })
            .into(img)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Hands the error to the shared default handler together with this fragment's util helper.
        showFragmentErrorDefaults(util, e)
    }

    override fun hideProgress() {
        // Dismisses the loading dialog only if one is showing, so calling this when no request is
        // pending does nothing.
        if (util.isDialogShowing()) util.dismissDialog()
    }

    override fun showError() {
        if (!util.isDialogShowing()) util.showLoading(requireActivity())
    }

    override fun showEmptyState() {

    }

    // Forwards the presenter's message text to the shared default display.
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDefaults(util, errorMessage)
    }

}
