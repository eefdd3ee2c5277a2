/*
 * Previews a captured document image before the application continues. The image path and document
 * type arrive as navigation arguments and are copied into fields in onCreate, which runs before
 * the view is built. onViewReady decodes the file into a bitmap, shows it through Glide and fills
 * the toolbar, title and body text for the document type. Back, continue and retake each go to a
 * handler object that receives this fragment.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.navArgs
import com.elvera.mbanking.R
import app.api2.ViewBindingFragment
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.databinding.FragmentPreviewDataCcBinding
import app.format.setClickListener
import app.qualebex.listeners.PreviewBackListener
import app.qualebex.listeners.PreviewDataCCFragmentArgs
import app.qualebex.listeners.PreviewDataDocumentHandler
import app.qualebex.listeners.PreviewDataToStepSevenHandler
import com.bumptech.glide.Glide

class PreviewDataCCFragment : ViewBindingFragment<FragmentPreviewDataCcBinding>() {


    /**
     * Read lazily, the first time onCreate accesses it.
     */
    private val argsLazy by navArgs<PreviewDataCCFragmentArgs>()
    /**
     * Stays empty until copied from the navigation arguments in onCreate.
     */
    var  imagePath = ""
    /**
     * Only "KTP", "SIGNATURE", "NPWP" and "INCOME" change the texts; any other value leaves the
     * layout's own texts.
     */
    var documentType = ""

    /**
     * Follows the same pattern as the other binding inflaters: inflate, attach only on request,
     * check each id, then bind.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreviewDataCcBinding = { inflater, container, attachToParent ->
        val view = inflater.inflate(R.layout.fragment_preview_data_cc, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }


        val btnBackView = view.findViewById<MNCNewToolbar>(R.id.btnBack)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnBack)}")

        val btnContinueView = view.findViewById<Button>(R.id.btn_continue)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_continue)}")

        val btnRetakePhotoView = view.findViewById<Button>(R.id.btn_retake_photo)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_retake_photo)}")

        val imgPreviewView = view.findViewById<AppCompatImageView>(R.id.img_preview)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_preview)}")

        val tvBodyView = view.findViewById<TextView>(R.id.tv_body)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_body)}")

        val tvTitleView = view.findViewById<TextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")



        FragmentPreviewDataCcBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied here so the values are set before onViewReady reads them.
        imagePath = argsLazy.path
        documentType = argsLazy.from
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.let { safeBinding ->
            val bitmap = BitmapFactory.decodeFile(imagePath)
            // Clears any earlier image before Glide loads the new one.
            safeBinding.imgPreview.setImageDrawable(null)
            Glide.with(requireContext()).load(bitmap).into(safeBinding.imgPreview)
            // For example, "NPWP" formats upload_file with the npwp string for the toolbar and
            // uses the NPWP title and body texts.
            when (documentType) {
                "KTP" -> {
                    // upload_file is a format string that takes the localized document name.
                    safeBinding.btnBack.text = resources.getString(R.string.upload_file, resources.getString(R.string.national_id))
                    safeBinding.tvTitle.text = resources.getString(R.string.national_id_captured)
                    safeBinding.tvBody.text = resources.getString(R.string.make_sure_national_id_cleary)
                }
                "SIGNATURE" -> {
                    safeBinding.btnBack.text = resources.getString(R.string.upload_file, resources.getString(R.string.signature))
                    safeBinding.tvTitle.text = resources.getString(R.string.signature_captured)
                    safeBinding.tvBody.text = resources.getString(R.string.make_sure_signature_cleary)
                }
                "NPWP" -> {
                    safeBinding.btnBack.text = resources.getString(R.string.upload_file, resources.getString(R.string.npwp))
                    safeBinding.tvTitle.text = resources.getString(R.string.npwp_captured)
                    safeBinding.tvBody.text = resources.getString(R.string.make_sure_npwp_cleary)
                }
                "INCOME" -> {
                    safeBinding.btnBack.text = resources.getString(R.string.upload_file, resources.getString(R.string.proof_income))
                    safeBinding.tvTitle.text = resources.getString(R.string.income_captured)
                    safeBinding.tvBody.text = resources.getString(R.string.make_sure_income_cleary)
                }
            }

            // Each handler gets this fragment and can read imagePath and documentType from it.
            safeBinding.btnBack.setOnToolbarDrawableStartClick(PreviewBackListener(this))
            safeBinding.btnContinue.setClickListener(action = PreviewDataToStepSevenHandler(this))
            safeBinding.btnRetakePhoto.setClickListener(action = PreviewDataDocumentHandler(this))
        }
    }
}
