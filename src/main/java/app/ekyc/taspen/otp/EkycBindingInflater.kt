/*
 * Inflates the eKYC upload layout, optionally attaches it to the container, and looks up each
 * required child view by ID. It then bundles the root and those views into a CardGridBinding2. A
 * missing ID fails at once with a NullPointerException naming the resource, so a layout edit that
 * drops a view shows up here rather than at a later use.
 */
package app.ekyc.taspen.otp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardGridBinding2
import com.google.android.material.imageview.ShapeableImageView
import com.elvera.mbanking.R

/**
 * Stateless singleton whose inflate function is handed to EkycUploadFragment as a function
 * reference through bindingInflater.
 */
object EkycBindingInflater {
    /**
     * The layout is always inflated with attach false and then added by hand, so the returned root
     * is the layout's own top view rather than the container; when attachToParent is true,
     * container must be non-null or the `!!` throws.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): CardGridBinding2 {
        var view = inflater.inflate(R.layout.fragment_tp_open_account_ekyc, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // Every lookup below follows one pattern: findViewById returns null when the ID is absent
        // under this root, and the elvis throw turns that into an exception carrying the full
        // resource name from getResourceName, so the message identifies the missing view.
        val btnNext = view.findViewById<Button>(R.id.btn_next) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_next)}")
        val cvLiveDetect = view.findViewById<ConstraintLayout>(R.id.cv_live_detect) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cv_live_detect)}")
        val cvSelfie = view.findViewById<ConstraintLayout>(R.id.cv_selfie) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cv_selfie)}")
        val cvUploadId = view.findViewById<ConstraintLayout>(R.id.cv_upload_id) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cv_upload_id)}")
        val ivIdChecklist = view.findViewById<ImageView>(R.id.iv_id_checklist) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_id_checklist)}")
        val ivKtp = view.findViewById<ShapeableImageView>(R.id.iv_ktp) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_ktp)}")
        val ivLive = view.findViewById<ShapeableImageView>(R.id.iv_live) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_live)}")
        val ivLiveDetectChecklist = view.findViewById<ImageView>(R.id.iv_live_detect_checklist) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_live_detect_checklist)}")
        val ivSelfie = view.findViewById<ShapeableImageView>(R.id.iv_selfie) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_selfie)}")
        val ivSelfieChecklist = view.findViewById<ImageView>(R.id.iv_selfie_checklist) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_selfie_checklist)}")
        val titleLiveDetectionTextView = view.findViewById<TextView>(R.id.titleLiveDetectionTextView) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleLiveDetectionTextView)}")
        val titleTakeSelfieTextView = view.findViewById<TextView>(R.id.titleTakeSelfieTextView) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTakeSelfieTextView)}")
        val titleUploadIdCardTextView = view.findViewById<TextView>(R.id.titleUploadIdCardTextView) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleUploadIdCardTextView)}")
        val tvKamiMemerlukanDokumenIdentitas = view.findViewById<TextView>(R.id.tv_kami_memerlukan_dokumen_identitas) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_kami_memerlukan_dokumen_identitas)}")
        val tvVerifikasiIdentitas = view.findViewById<TextView>(R.id.tv_verifikasi_identitas) ?: throw
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_verifikasi_identitas)}")
        // The root must be a RelativeLayout or the cast throws ClassCastException, and the
        // arguments are positional, so they must stay in the exact order of the CardGridBinding2
        // constructor.
        return CardGridBinding2(view as RelativeLayout,btnNext,cvLiveDetect,cvSelfie,cvUploadId,ivIdChecklist,ivKtp,ivLive,ivLiveDetectChecklist,ivSelfie,ivSelfieChecklist,titleLiveDetectionTextView,titleTakeSelfieTextView,titleUploadIdCardTextView,tvKamiMemerlukanDokumenIdentitas,tvVerifikasiIdentitas)
    }
}
