/*
 * A bottom sheet offering two photo sources, camera and gallery. A tap asks for the matching
 * permission through AppHelper.requestPermission with this sheet as callback, and onGranted then
 * builds the intent. The two result launchers are registered in onCreate with
 * GalleryResultCallback and CropResultCallback. photoFile holds the camera output target for the
 * whole round trip.
 */
package app.ui.sheet

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.util3.AppHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R
import java.io.File
import java.util.Date

class PhotoPickerSheet : BottomSheetDialogFragment(), View.OnClickListener, AppHelper.PermissionCallback {

    private var closeButton: ImageView? = null
    private var cameraText: TextView? = null
    private var galleryText: TextView? = null

    /**
     * Set just before each camera launch; it stays null when the target path could not be
     * prepared.
     */
    var photoFile: File? = null
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AppHelper.setDialogBackground(dialog)
        }
        return dialog
    }

    /**
     * Replaces the process VM policy with an empty one, dropping any detection rules set earlier.
     * setStyle is called here so it applies before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)

        // The Activity Result API requires launchers to be registered before the fragment is
        // started, hence registration in onCreate rather than on click.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(this))
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_dialog_profile_choose_photo, container, false)

        closeButton = view.findViewById(R.id.imgClose)
        cameraText = view.findViewById(R.id.txtCamera)
        galleryText = view.findViewById(R.id.txtGallery)

        closeButton?.setOnClickListener(this)
        cameraText?.setOnClickListener(this)
        galleryText?.setOnClickListener(this)

        return view
    }

    override fun onGranted(permission: String?) {
        when (permission) {
            Manifest.permission.CAMERA -> {
                try {
                    val date = Date()
                    DateFormat.format("yyyyMMddhhmmss", date)

                    // Creates the Motion/Profile folder under the first external media directory
                    // if needed; the file name is a 14-digit timestamp with a .png suffix.
                    File(
                        requireActivity().externalMediaDirs[0].toString() + File.separator + "/Motion/Profile"
                    ).let { dir ->
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                    }

                    val path = requireActivity().externalMediaDirs[0].absolutePath +
                            "/Motion/Profile/" +
                            DateFormat.format("yyyyMMddhhmmss", date) + ".png"

                    photoFile = File(path)
                } catch (e: Exception) {
                    photoFile = null
                }

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                photoFile?.let {
                    // A content URI is passed in place of the raw file path; getUriForFile throws
                    // IllegalArgumentException if the file lies outside the provider's configured
                    // paths.
                    val photoURI = FileProvider.getUriForFile(
                        requireActivity(),
                        "com.elvera.mbanking.fileprovider",
                        it
                    )
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }

                cameraLauncher?.launch(cameraIntent, null)
            }

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES -> {
                openGallery()
            }
        }
    }

    /**
     * ACTION_PICK is restricted to images, and EXTRA_MIME_TYPES narrows that further to JPEG and
     * PNG.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        galleryLauncher?.launch(intent, null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtCamera -> {
                AppHelper.requestPermission(activity, Manifest.permission.CAMERA, this)
            }

            R.id.txtGallery -> {
                // API 33 and later use the media-specific image permission; older versions use the
                // general storage read permission.
                val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                AppHelper.requestPermission(activity, storagePermission, this)
            }

            R.id.imgClose -> {
                dismiss()
            }
        }
    }

    /**
     * Nulling the launchers makes any later onGranted launch a no-op through the safe calls.
     */
    override fun onDestroyView() {
        dismiss()
        galleryLauncher = null
        cameraLauncher = null
        super.onDestroyView()
    }
}
