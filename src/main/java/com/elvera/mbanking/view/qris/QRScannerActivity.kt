/*
 * Runs the QR payment scanner screen. It binds the camera layout, slides in the bottom controls,
 * and starts a CameraX provider on each resume that has camera permission. Scanned text goes to
 * handleScanResult, which walks its tag-length-value fields and checks the merchant account
 * sub-fields and a CRC. On success it saves a Base64 copy to shared preferences and opens the
 * payment detail screen; on failure it shows the error sheet. The flags scanning, finishOnResume
 * and wasPaused decide whether a return to the foreground restarts the camera or replaces the
 * activity with a fresh instance. Flash, camera startup, gallery results and scanner reset are
 * handled by listener objects that receive this activity or its binding.
 */
package com.elvera.mbanking.view.qris

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.elvera.mbanking.R

import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import androidx.camera.core.Camera

import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityQRScannerBinding as CameraPreviewBinding
import app.ui.sheet.GlobalErrorSheet
import app.format.fadeOut
import app.format.setClickListener
import app.util3.GlobalPrefs
import app.util3.isNotEmptyString
import app.util3.recordException
import app.util3.substringFrom
import app.util3.substringTo
import app.qris.scanner.listeners.QrCameraStarter
import app.qris.scanner.listeners.QrFlashToggleListener
import app.qris.scanner.listeners.QrGalleryResultHandler
import app.qris.scanner.listeners.QrScannerResetRunnable
import app.qris.scanner.listeners.QrScannerStopper

class QRScannerActivity : BaseViewBindingActivity<CameraPreviewBinding>() {

    /**
     * A single worker thread, created lazily on first read. The read in onDestroy also creates it
     * if nothing used it before.
     */
    val cameraExecutor by lazy { Executors.newSingleThreadExecutor() }
    var processing: AtomicBoolean = AtomicBoolean(false)

    @JvmField var camera: Camera? = null

    /**
     * Holds the last text passed to handleScanResult, kept even when validation fails.
     */
    var scannedData: String = ""
    var flashEnabled = false
    var qrisConfig: GlobalPrefs? = null
    var errorDialog: GlobalErrorSheet? = null
    var pickedImageUri: Uri? = null
    /**
     * True while the camera should run on resume. It is set false after a valid scan, so a later
     * resume after a pause relaunches the screen instead.
     */
    var scanning = true
    /**
     * This file only ever sets this to false. While it is true, closing the error sheet relaunches
     * the activity, and onResume skips its own relaunch.
     */
    var finishOnResume = false
    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from the
     * background from a first start.
     */
    var wasPaused = false
    override fun onDestroy() {
        // shutdown stops new tasks from being accepted but lets already queued tasks finish.
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    // Binds the layout's views, failing with the id of the first missing one
    override fun createBinding(): CameraPreviewBinding {
        // The layout is inflated without a parent, so its root is the view that gets bound.
        val view = layoutInflater.inflate(R.layout.activity_q_r_scanner, null, false)
        // id is updated before each lookup, so when a lookup returns null and breaks out, id still
        // names the missing view.
        var id = R.id.btn_flash
        // The do-while(false) body runs once. break jumps to the error path, while return leaves
        // with the binding.
        do {
            val btnFlash = view.findViewById<RelativeLayout>(id) ?: break
            id = R.id.btn_gallery
            val btnGallery = view.findViewById<RelativeLayout>(id) ?: break
            id = R.id.imgBack
            val imgBack = view.findViewById<ImageView>(id) ?: break
            id = R.id.imgFlash
            val imgFlash = view.findViewById<ImageView>(id) ?: break
            id = R.id.layout_bottom_sheet
            val layoutBottomSheet = view.findViewById<LinearLayout>(id) ?: break
            id = R.id.layout_top
            val layoutTop = view.findViewById<RelativeLayout>(id) ?: break
            id = R.id.scan_lottie
            val scanLottie = view.findViewById<LottieAnimationView>(id) ?: break
            id = R.id.tv_flash
            val tvFlash = view.findViewById<TextView>(id) ?: break
            id = R.id.tv_temp
            val tvTemp = view.findViewById<TextView>(id) ?: break
            id = R.id.view_bluer
            val viewBluer = view.findViewById<View>(id) ?: break
            id = R.id.viewFinder
            val viewFinder = view.findViewById<PreviewView>(id) ?: break
            // The lookups above only prove that each view exists; the binding object itself is
            // built by bind.
            return CameraPreviewBinding.bind(view)
        } while (false)
        // For example, if tv_flash is absent, the exception message carries its full resource
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        qrisConfig = GlobalPrefs.getInstance()

        binding.layoutBottomSheet.visibility = View.VISIBLE
        // The Y delta goes from 1f (one full own height below) to 0f (its laid-out position), with
        // X unchanged. The sheet therefore slides up over 500 ms and speeds up as it goes.
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        anim.duration = 500
        anim.interpolator = AccelerateInterpolator()

        binding.layoutBottomSheet.startAnimation(anim)

        with(binding) {
            scanLottie.setAnimation(R.raw.scan)
            scanLottie.scaleType = ImageView.ScaleType.FIT_XY
        }

        // The error sheet is built once here and reused by every later showErrorDialog call.
        val title = getString(R.string.qr_tidak_sesuai)
        val message = getString(R.string.pastikan_qr_sesuai)
        val asal = getString(R.string.try_again)
        val errDialog = GlobalErrorSheet(

            title, message, asal, R.drawable.icon_error_x_global,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    // When finishOnResume is set, closing the sheet replaces this activity with a
                    // new instance instead of resetting the current scanner.
                    if (finishOnResume) {
                        finishOnResume = false
                        val resultIntent = Intent(this@QRScannerActivity, QRScannerActivity::class.java)
                        startActivity(resultIntent)
                        finish()
                    } else {
                        // Otherwise QrScannerResetRunnable runs on the main thread 500 ms after
                        // the sheet closes.
                        Handler(Looper.getMainLooper()).postDelayed(
                            QrScannerResetRunnable(this@QRScannerActivity), 
                            500 
                        )
                    }
                }

            }

        )
        errorDialog = errDialog

        // QrScannerStopper runs with the binding on the main looper 500 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(
            QrScannerStopper(binding), 
            500 
        )
    }

    internal fun showErrorDialog() {
        // The blur overlay is shown behind the sheet; startCamera hides it again.
        binding.viewBluer.visibility = View.VISIBLE
        // errorDialog is null only before initViews; in that case the null-checked call shows
        // nothing.
        errorDialog?.show(supportFragmentManager, errorDialog?.getTag())
    }

    override fun initListeners() {
        with(binding) {
            imgBack.setClickListener(action = {
                finish()
            })
            // The gallery needs camera permission first. Without it, request 114 is sent and the
            // click ends; onRequestPermissionsResult carries the chain on.
            btnGallery.setClickListener(action = {
                if (ContextCompat.checkSelfPermission(
                        this@QRScannerActivity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@QRScannerActivity,
                        arrayOf(Manifest.permission.CAMERA),
                        114
                    )
                    return@setClickListener 
                }

                val permissionToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                if (ContextCompat.checkSelfPermission(
                        this@QRScannerActivity,
                        permissionToCheck
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Both branches use request code 113, so a grant lands in the branch of
                    // onRequestPermissionsResult that opens the gallery.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(
                            this@QRScannerActivity,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            113
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@QRScannerActivity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            113
                        )
                    }
                } else {
                    openGallery()
                }
            })
            // Flash clicks are handled by QrFlashToggleListener, which gets both this activity and
            // the binding.
            btnFlash.setOnClickListener(
                QrFlashToggleListener( this@QRScannerActivity, binding )
            )
        }
    }

    fun startCamera() {
        // The overlay hidden here is the one showErrorDialog made visible.
        binding.viewBluer.visibility = View.GONE
        binding.viewBluer.fadeOut()
        // The provider arrives asynchronously. QrCameraStarter runs on the main thread once the
        // future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            QrCameraStarter(this, cameraProviderFuture),
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Registering as a property initializer happens during construction. This meets the rule that
     * registerForActivityResult must be called before the activity is STARTED.
     * QrGalleryResultHandler receives the picked result.
     */
    val imagePickerLauncher: ActivityResultLauncher<android.content.Intent>? =
        this?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            QrGalleryResultHandler(this)
        )

    private fun openGallery( ) {
        val galleryIntent: android.content.Intent = Intent(
            android.content.Intent.ACTION_PICK
        )
        galleryIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )

        val pickImageIntent: android.content.Intent = Intent(android.content.Intent.ACTION_PICK)
        pickImageIntent.type = "image/*"

        val mimeTypes = arrayOf("image/jpeg", "image/png")
        pickImageIntent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, mimeTypes)
        imagePickerLauncher?.launch(pickImageIntent, null)
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is read. An empty array, as from a cancelled request, counts
        // as a denial.
        when (requestCode) {
            113 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    
                    openGallery()
                    
                }
            }

            // A camera grant from the gallery button does not open the gallery directly. It asks
            // for WRITE_EXTERNAL_STORAGE under 113, whose grant then opens it. If that permission
            // is already held, nothing more happens until the button is pressed again.
            114 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        113
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning here skips the reset at the end, so wasPaused stays true for the next resume.
        if (ContextCompat.checkSelfPermission(
                this@QRScannerActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (scanning) {
            startCamera()
        } else {
            // After a valid scan has set scanning to false, coming back from a pause starts a
            // fresh scanner and finishes this one, unless finishOnResume is set.
            if (wasPaused && !finishOnResume) {
                val resultIntent = Intent(this@QRScannerActivity, QRScannerActivity::class.java)
                startActivity(resultIntent)
                finish()
            }
        }
        wasPaused = false
    }

    internal fun handleScanResult(scanData: String) {
        scannedData = scanData
        // Starts false, and stays false for empty input or a wrong prefix. After a prefix match it
        // becomes true and is then overridden by limit or by the CRC comparison.
        var isValidResult = false

        // Validates the QRIS payload: tag/length fields, merchant account info and the CRC
        if (scanData.isNotEmpty()) {
            
            
            // Every failed check sets this. It stops the loop and forces the result to false after
            // the loop.
            var limit = false

            // Counts loop passes, not a character position. Bounding it by the payload length
            // keeps the loop finite.
            var startTrx = 0

            var remaining = scanData

            
            
            
            
            // Only the QRIS_MERCHANT_ID key is ever stored here.
            val allTLV: MutableMap<String, String> = HashMap()

            
            val lengthTrxCode = scanData.length
            
            
            val subTrx = scanData
            val tx = subTrx.take(6)
            // The payload must begin with these six characters, ignoring case. Otherwise no
            // parsing happens and the result stays false.
            if (tx.equals("000201", ignoreCase = true)) {
                isValidResult = true
                loop@ while ((startTrx < lengthTrxCode) && (!limit)) {

                    try {
                        
                        // Each field is read as a two-character tag, a two-character length, then
                        // that many value characters. For example, "000201…" gives tag 0, length 2
                        // and value "01".
                        val tagText = substringTo(remaining, 2)
                        
                        remaining = substringFrom(2, remaining)
                        
                        val lengthText = substringTo(remaining, 2)
                        remaining = substringFrom(2, remaining)
                        // A non-numeric tag or length throws NumberFormatException, which the
                        // catch below turns into limit.
                        val tag = tagText.toInt()
                        val length = lengthText.toInt()

                        
                        // A declared length longer than what is left rejects the payload. For
                        // example, length 20 with 12 characters remaining stops the loop.
                        if (length > remaining.length) {
                            limit = true
                            continue@loop
                        }

                        
                        val valueInit = remaining.substring(0, length)
                        
                        remaining = remaining.substring(length, remaining.length)

                        // Tags 0 and 1 must both carry exactly two-character values.
                        if (tag == 0 && length != 2) {
                            
                            
                            limit = true
                            continue@loop
                        }
                        if (tag == 1 && length != 2) {
                            
                            
                            limit = true
                            continue@loop
                        }
                        // Only tags 26 to 45 and 51 reach this sub-field check. Once a merchant id
                        // has been stored, later such tags are passed over unchecked.
                        if (((tag >= 26) && (tag <= 45) || tag == 51) && allTLV["QRIS_MERCHANT_ID"] == null) {
                            var subScanData = valueInit
                            
                            
                            
                            
                            
                            
                            
                            // e caps the number of sub-fields by the parent length. Sub-fields use
                            // the same two-character id and two-character length layout.
                            var e = 0
                            subLoop@ while (subScanData.length != 0 && e < length) {
                                // With fewer than two characters left this throws. The outer
                                // generic catch then records the error and sets limit.
                                val subLimit = subScanData.substring(0, 2)
                                val need = subScanData.substring(2, subScanData.length)
                                val haveText = substringTo(need, 2)
                                val rest = substringFrom(2, need)
                                val have = haveText.toInt()

                                // For example, a sub-length of 10 with 6 characters left rejects
                                // the payload.
                                if (have > rest.length) {
                                    limit = true
                                    break@subLoop
                                }

                                
                                val value: String
                                try {
                                    value = rest.substring(0, have)
                                    
                                    subScanData = rest.substring(have, rest.length)
                                } catch (ex: Exception) {
                                    limit = true
                                    break@subLoop
                                }

                                
                                // Sub-id 00 rejects values longer than two characters that start
                                // with WWW, ignoring case.
                                if (subLimit.equals("00", ignoreCase = true)) {
                                    
                                    if ((have > 2) && value.substring(0, 3).equals(
                                            "WWW",
                                            ignoreCase = true
                                        )
                                    ) {
                                        
                                        
                                        limit = true
                                        break@subLoop
                                    }
                                } else if (subLimit.equals("01", ignoreCase = true)) {
                                    
                                    // Sub-id 01 allows at most 18 characters, which must start
                                    // with 9360. A value shorter than four characters throws in
                                    // substring and is caught by the outer handler.
                                    if ((have > 18) || !value.substring(0, 4).equals(
                                            "9360",
                                            ignoreCase = true
                                        )
                                    ) {
                                        
                                        
                                        limit = true
                                        break@subLoop
                                    }
                                } else if (subLimit.equals("02", ignoreCase = true)) {
                                    
                                    // Sub-id 02 allows at most 15 characters. Storing it also
                                    // stops any later account tag from being parsed.
                                    if (have > 15) {
                                        
                                        
                                        limit = true
                                        break@subLoop
                                    } else {
                                        
                                        allTLV["QRIS_MERCHANT_ID"] = value
                                    }
                                } else if (subLimit.equals("03", ignoreCase = true)) {
                                    
                                    // Sub-id 03 ends sub-parsing either way: one of the six
                                    // three-letter values is accepted, anything else rejects the
                                    // payload.
                                    if (!((have == 3)
                                                && ((value.equals("UMI", ignoreCase = true)) ||
                                                (value.equals("UKE", ignoreCase = true)) ||
                                                (value.equals("UME", ignoreCase = true)) ||
                                                (value.equals("UBE", ignoreCase = true)) ||
                                                (value.equals("URE", ignoreCase = true)) ||
                                                (value.equals("PSO", ignoreCase = true))))
                                    ) {
                                        
                                        
                                        limit = true
                                        break@subLoop
                                    } else {
                                        break@subLoop
                                    }
                                }
                                e++
                            }
                        } else if (tag == 52 && length != 4) {
                            
                            
                            // Reached when tag 52's value is not exactly four characters.
                            limit = true
                            continue@loop
                        } else if (tag == 53 && (!valueInit.equals("360", ignoreCase = true) || length != 3)) {
                            
                            
                            // Tag 53 must be exactly "360", ignoring case, with length 3.
                            limit = true
                            continue@loop
                        } else if (tag == 59 && length > 25) {
                            
                            
                            // Tag 59 is rejected when longer than 25 characters.
                            limit = true
                            continue@loop
                        } else if (tag == 60 && length > 15) {
                            
                            
                            // Tag 60 is rejected when longer than 15 characters.
                            limit = true
                            continue@loop
                        } else if (tag == 61 && length > 10) {
                            
                            
                            // Tag 61 is rejected when longer than 10 characters.
                            limit = true
                            continue@loop
                        } else if (tag == 62 && length == 63) {
                            
                            
                            // Tag 62 is rejected only when its length is exactly 63.
                            limit = true
                            continue@loop
                        } else if (tag == 63) {
                            
                            // CRC16-CCITT over the whole payload without the CRC value
                            val bytes = scanData.substring(
                                0,
                                scanData.length - 4
                            ).toByteArray()

                            // The input drops only the last four characters, so tag 63's own tag
                            // and length digits are included. The CRC value is assumed to be the
                            // final four characters.
                            var crc = 0xFFFF // initial value

                            for (i in bytes.indices) {
                                crc = (crc shr 8) or (crc shl 8) and 0xffff // byte swap
                                crc = crc xor (bytes[i].toInt() and 0xff) // byte xor next byte
                                crc = crc xor (crc and 0xff shr 4) // crc = crc xor (crc and 0xff shr 4)
                                crc =
                                    crc xor (crc shl 12) and 0xffff // crc = crc xor (crc shl 12) and 0xffff
                                crc =
                                    crc xor (crc and 0xff shl 5) and 0xffff // crc = crc xor (crc and 0xff shl 5) and 0xffff
                            }

                            
                            // The CRC is formatted as four uppercase hex digits and compared
                            // ignoring case. For example, 0x0A3F gives "0A3F", which matches
                            // "0a3f". The comparison alone decides the result, and the break
                            // leaves limit unchanged.
                            isValidResult = valueInit.equals(
                                String.format("%04X", crc and 0xffff),
                                ignoreCase = true
                            )
                            break
                            
                        }
                    } catch (e: NumberFormatException) {
                        // Malformed numbers end parsing without being recorded.
                        limit = true
                    } catch (e: Exception) {
                        
                        // Any other failure, such as an out-of-range substring, is recorded with
                        // the unparsed remainder as its message.
                        recordException(RuntimeException(remaining))
                        limit = true
                    }

                    
                    
                    
                    
                    startTrx++
                    
                }
                // Any failed check overrides an earlier true from the prefix or the CRC.
                if (limit) {
                    isValidResult = false
                }
            }
        }

        if (isValidResult) {
            // The Base64 copy is saved only when qrisConfig is non-null; navigation below happens
            // either way.
            if (qrisConfig != null) {
                val scannedData = scannedData


                val preferences = lazy {
                    getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE)
                }
                val prefs = preferences.value
                val editor = prefs.edit()
                var nilai: String? = ""
                if (isNotEmptyString(scannedData)) {

                    try {
                        // Base64.DEFAULT inserts line breaks into longer output. If encoding
                        // throws, the stored value stays an empty string.
                        nilai =
                            Base64.encodeToString(
                                scannedData.toByteArray(StandardCharsets.UTF_8),
                                Base64.DEFAULT
                            )
                    } catch (e: Exception) {
                        recordException(e)
                    }
                }
                // An empty string is stored when the scanned text fails isNotEmptyString.
                editor.putString("KEY_HASIL_SCANNER", nilai)
                editor.apply()
            }

            // The payment screen receives the raw scanned text under "result", not the Base64
            // copy.
            val intent = Intent(this@QRScannerActivity, PaymentDetailQrisActivity::class.java)
            intent.putExtra("result", scannedData)
            startActivity(intent)


            // With scanning false, the next resume after a pause relaunches the scanner instead of
            // restarting the camera.
            scanning = false
            finishOnResume = false
        } else {
            // Invalid or empty results only show the error sheet; scanning keeps its current
            // value.
            showErrorDialog()
        }
    }
}
