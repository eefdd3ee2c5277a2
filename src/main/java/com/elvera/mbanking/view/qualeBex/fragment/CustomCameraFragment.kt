/*
 * Photographs one document with CameraX and saves it as a JPEG. onCreate copies the title,
 * information and document type from the navigation arguments and prepares the output folder and a
 * single-thread executor. onViewReady requests the ProcessCameraProvider and hands the ready
 * provider to CameraProviderBinder on the main thread. The three create methods build preview,
 * capture and analysis use cases sized to the view finder's display. createImageCapture also picks
 * the file name from the document type and wires the take button. onDestroy unbinds the camera and
 * shuts the executor down.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.common.util.concurrent.ListenableFuture
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentCustomCameraBinding
import app.format.setSafeClickListener
import app.api2.ViewBindingFragment
import app.qualebex.listeners.CameraProviderBinder
import app.qualebex.listeners.CustomCameraCaptureCallback
import app.qualebex.listeners.CustomCameraFragmentArgs
import app.qualebex.listeners.FrameAnalyzer
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CustomCameraFragment : ViewBindingFragment<FragmentCustomCameraBinding>() {
    /**
     * Folder the captured JPEG is written to, resolved by makeOutputDirectory before any use case
     * is built.
     */
    lateinit var outputDirectory: File
    /**
     * Receives takePicture results off the main thread.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var processCameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Nothing in this class assigns it, so onDestroy checks isInitialized before using it.
     */
    lateinit var processCameraProvider: ProcessCameraProvider

    private val navArgs by navArgs<CustomCameraFragmentArgs>()

    /**
     * Set by createImageCapture from documentType and used as the capture output target.
     */
    lateinit var photoFile: File
    var documentType: String = ""
    var documentTitle: String = ""
    var description: String = ""

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomCameraBinding =
        FragmentCustomCameraBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        outputDirectory = makeOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()

        // The title fills the upload_file string on the back button, the information fills
        // tvInformation, and from becomes documentType.
        documentTitle = navArgs.title
        description = navArgs.information
        documentType = navArgs.from
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        initCameraProvider()
        outputDirectory = makeOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()

        configToolbar()

        // System back returns to step seven of the application form
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.action_customCameraFragment_to_stepSevenCCFragment)
                }
            }
        )
    }

    private fun configToolbar() {
        binding?.let {
            it.btnBack.setText(resources.getString(R.string.upload_file, documentTitle))
            it.tvInformation.text = description
            it.btnBack.setOnToolbarDrawableStartClick {
                findNavController().navigateUp()
            }
        }
    }

    fun initCameraProvider() {
        processCameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so the binder can work with views and the
        // lifecycle once the provider future completes.
        processCameraProviderFuture.addListener(
            CameraProviderBinder(this),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    fun createPreview(): Preview {
        // When the view finder isn't attached the display is null, so the metrics stay at 0,
        // giving a 0x0 target resolution and rotation 0.
        val display = binding?.viewFinder?.display

        val metrics = DisplayMetrics().also {
            display?.getMetrics(it)
        }

        val previewBuilder = Preview.Builder()
            .apply {
                val rotation = display?.rotation ?: 0
                setTargetRotation(rotation)
                // Requests the screen's pixel size, e.g. 1080x2340; CameraX picks the closest size
                // the camera supports.
                setTargetResolution(Size(metrics.widthPixels, metrics.heightPixels))
            }

        val preview = previewBuilder
            .build()
            .also {
                it.setSurfaceProvider(binding?.viewFinder?.surfaceProvider)
            }

        preview.setSurfaceProvider(binding?.viewFinder?.surfaceProvider)

        return preview
    }

    fun createImageCapture(): ImageCapture {
        val display = binding?.viewFinder?.display

        val metrics = DisplayMetrics().also {
            display?.getMetrics(it)
        }

        val imageCaptureBuilder = ImageCapture.Builder()
            .apply {
                val rotation = display?.rotation ?: 0
                setTargetRotation(rotation)
                setTargetResolution(Size(metrics.widthPixels, metrics.heightPixels))
            }

        val imageCapture = imageCaptureBuilder.build()

        // Maps the type to a file name, e.g. INCOME gives BUKTI PENGHASILAN.jpg in
        // outputDirectory; any other value leaves photoFile unset, so the next line throws
        // UninitializedPropertyAccessException.
        when (documentType) {
            "KTP" -> photoFile = File(outputDirectory, "KTP.jpg")
            "NPWP" -> photoFile = File(outputDirectory, "NPWP.jpg")
            "INCOME" -> photoFile = File(outputDirectory, "BUKTI PENGHASILAN.jpg")
            "SIGNATURE" -> photoFile = File(outputDirectory, "TANDA TANGAN.jpg")
        }

        val ouputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        binding?.let { viewBinding ->
            viewBinding.btnTake.setSafeClickListener {
                cameraExecutor.also { executor ->
                    imageCapture.takePicture(
                        ouputFileOptions,
                        executor,
                        CustomCameraCaptureCallback(this, viewBinding)
                    )
                }
            }
        }

        return imageCapture
    }

    fun createImageAnalysis(): ImageAnalysis {
        val display = binding?.viewFinder?.display

        val metrics = DisplayMetrics().also {
            display?.getMetrics(it)
        }

        val imageAnalysisBuilder = ImageAnalysis.Builder()
            .apply {
                val rotation = display?.rotation ?: 0
                setTargetRotation(rotation)
                setTargetResolution(Size(metrics.widthPixels, metrics.heightPixels))
                // With blocking backpressure the camera stops producing frames once 10 images wait
                // for the analyzer, instead of dropping them.
                setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                setImageQueueDepth(10)
            }

        val imageAnalysis = imageAnalysisBuilder.build()

        // The analyzer gets its own executor, separate from cameraExecutor, so frame analysis
        // never queues behind capture callbacks.
        imageAnalysis.setAnalyzer(
            Executors.newSingleThreadExecutor(),
            FrameAnalyzer.INSTANCE
        )

        return imageAnalysis
    }

    @SuppressLint("RestrictedApi")
    fun makeOutputDirectory(): File {
        // Null when no external media volume is available; the exists check below then falls back
        // to filesDir.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()

        val folder = File(mediaDir, resources.getString(R.string.app_name))

        folder.mkdirs()

        // Fall back to internal storage when the media folder can't be created
        return if (folder.exists()) folder else requireContext().filesDir
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding releases the camera for other screens; without the check an unassigned
        // provider would throw.
        if (::processCameraProvider.isInitialized) {
            processCameraProvider.unbindAll()
        }
        cameraExecutor.shutdown()
    }

    companion object {
        val TAG: String = CustomCameraFragment::class.java.simpleName
    }
}
