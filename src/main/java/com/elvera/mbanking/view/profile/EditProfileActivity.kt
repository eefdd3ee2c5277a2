/*
 * Lets the user view and edit their profile. initViews fills the name, email and formatted phone
 * from the session store. It shows either a Base64-stored avatar or initials, and sets the email
 * verification state from a separate secure preference file. initListeners wires the back, email
 * verification and avatar actions; tapping the avatar opens the photo picker sheet. A crop result
 * handled in onActivityResult is decoded into a bitmap on the IO dispatcher. saveProfileImage then
 * runs on the main thread to compress it to JPEG, show it and store its Base64 form in Realm under
 * an encrypted "image_profile" key.
 */
package com.elvera.mbanking.view.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.elvera.mbanking.R
import com.elvera.mbanking.view.emailVerification.EmailVerificationActivity
import com.theartofdev.edmodo.cropper.CropImage

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityEditProfileBinding
import app.ui.sheet.PhotoPickerSheet as ImagePickerDialog
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.util3.RealmHelper
import app.util3.SecurePrefs
import app.util3.recordException
import app.transfer.TransferOption
import app.util2.formatPhoneNumber
import app.util2.toInitials

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class EditProfileActivity : BaseViewBindingActivity<ViewBinding>() {
    /**
     * Resolved from Koin on first access; the synchronized lazy builds a single instance even if
     * two threads read it first at the same time.
     */
    private val sessionPrefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RealmHelper>() }
    val sessionPrefs: RealmHelper by sessionPrefsLazy

    /**
     * One sheet instance per activity, so onActivityResult dismisses the same object that the
     * avatar click listener showed.
     */
    private val imagePickerDialogLazy = lazy { ImagePickerDialog() }
    private val imagePickerDialog by imagePickerDialogLazy

    /**
     * Koin receives the preference file name as a parameter, so this store is distinct from the
     * Realm-backed session store.
     */
    private val verificationPrefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SecurePrefs> { parametersOf("email_verification_share_pref") }
    }

    private val verificationPrefs by verificationPrefsLazy

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 203: crop activity request code, 204: crop activity error result code
        when (requestCode) {
            203 -> {
                val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The result is non-null asserted, so a RESULT_OK delivery without the
                        // crop extra throws here.
                        val resultUri = result!!.uri
                        resultUri.toString()

                        val context = this@EditProfileActivity

                        try {
                            imagePickerDialog.dismiss()

                            // Glide's submit().get() blocks until decoding finishes, so it runs on
                            // the IO dispatcher; lifecycleScope cancels the job if the activity is
                            // destroyed.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val bitmap = try {
                                    Glide.with(context)
                                        .asBitmap()
                                        .load(resultUri)
                                        .submit()
                                        .get()
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                    // On a failed load the coroutine ends without touching the
                                    // view or the stored image.
                                    return@launch
                                }

                                // Back on Main because saveProfileImage updates views and uses the
                                // Realm instance held by sessionPrefs, and Realm instances are
                                // bound to the thread that opened them.
                                withContext(Dispatchers.Main) {
                                    saveProfileImage(bitmap)
                                }
                            }

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    204 -> {
                        val error = result!!.error
                        error.toString()
                    }
                }
            }
        }
    }

    private fun saveProfileImage(bitmap: Bitmap) {

        var out: ByteArray? = null
        try {
            val baos = ByteArrayOutputStream()
            // The JPEG bytes at quality 80 are what both the image view and the stored value use.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            out = baos.toByteArray()
        } catch (e: Exception) {
            // a failed compression leaves the profile image unchanged
        }

        out?.let {
            val image = String(it, Charsets.UTF_8)

            val views = binding as ActivityEditProfileBinding
            // The initials text is hidden so the newly loaded photo is visible in its place.
            views.txvInitName.hide()
            Glide.with(this)
                .asBitmap()
                .load(it)
                .into(views.imgProfile)

            // DEFAULT flags insert line breaks every 76 characters; initViews decodes with the
            // same flag, so the stored string round-trips.
            val encoded: String = Base64.encodeToString(it, Base64.DEFAULT)

            // insert or update the "image_profile" entry in the Realm preference store
            val prefs = sessionPrefs
            // Rows are looked up by the encrypted form of the key, while the value is stored as
            // the plain Base64 string.
            val pref = TransferOption("image_profile", encoded)
            val prefKey = pref.key
            val prefValue = pref.value
            var savedPref: TransferOption? = null
            try {
                savedPref = prefs.realm.where(TransferOption::class.java)
                    .equalTo("key", prefs.crypto.encrypt(prefKey))
                    .findFirst()
            } catch (e: NoSuchAlgorithmException) {
                recordException(RuntimeException("RealmHelper_savePref()_1 : " + e.message))
            }

            if (savedPref == null) {
                try {
                    prefs.realm.beginTransaction()
                    // The new id is one past the current maximum, e.g. a max of 7 gives 8; an
                    // empty table yields a null max and the id 1.
                    val maxId = prefs.realm.where(TransferOption::class.java).max("id")
                    pref.id = if (maxId != null) 1L + maxId.toLong() else 1L
                    // The key is encrypted only here at insert time; prefKey still holds the plain
                    // key used in the queries.
                    pref.key = prefs.crypto.encrypt(prefKey)
                    pref.value = prefValue
                    prefs.realm.copyToRealm(pref)
                    prefs.realm.commitTransaction()
                } catch (e: NoSuchAlgorithmException) {
                    recordException(RuntimeException("RealmHelper_savePref()_2 : " + e.message))
                }
            } else {
                // Update path: the row is fetched again inside the write transaction, because
                // managed Realm objects can only be modified while one is open.
                prefs.realm.beginTransaction()
                savedPref.id
                try {
                    prefs.realm.where(TransferOption::class.java)
                        .equalTo("key", prefs.crypto.encrypt(prefKey))
                        .findFirst()!!.value = prefValue
                    prefs.realm.commitTransaction()
                } catch (e: NoSuchAlgorithmException) {
                    recordException(RuntimeException("RealmHelper_savePref()_3 : " + e.message))
                }
            }
        }

    }

    /**
     * The base class types the binding as ViewBinding, so every use in this activity casts it to
     * ActivityEditProfileBinding.
     */
    override fun createBinding(): ViewBinding = ActivityEditProfileBinding.inflate(layoutInflater)

    override fun initViews(bundle: Bundle?) {
        val avatar = sessionPrefs.getRawString("image_profile")
        val fullName = sessionPrefs.getString("NamaNasabah")
        val email = sessionPrefs.getString("email")
        val phoneNumber = sessionPrefs.getString("nomorhp")

        val isEmailVerified = verificationPrefs.getBoolean("email_verification_key")

        val views = binding as ActivityEditProfileBinding
        views.edtName.setText(fullName)
        views.edtEmail.setText(email)
        views.txvPhone.text = getString(R.string.phone_number, formatPhoneNumber(phoneNumber, this))

        // An empty stored avatar means no photo has been saved, so initials derived from the full
        // name are shown instead.
        if (avatar == "") {
            views.txvInitName.text = fullName.toInitials()
            views.txvInitName.show()
        } else {
            views.txvInitName.hide()
            // Decoded with the same flag used when encoding; the placeholder shows until Glide
            // finishes loading the bytes.
            Base64.decode(avatar, Base64.DEFAULT).also { img ->
                Glide.with(this@EditProfileActivity)
                    .load(img)
                    .placeholder(R.drawable.ic_profilprofil)
                    .into(views.imgProfile)
            }
        }

        // Verified users see the verified label and a change-email action; others get the verify
        // prompt. Both open EmailVerificationActivity from initListeners.
        if (isEmailVerified) {
            views.labelVerifyEmail.show()
            views.txvVerifyEmail.text = getString(R.string.change_email)
        } else {
            views.labelVerifyEmail.hide()
            views.txvVerifyEmail.text = getString(R.string.label_verify_email)
        }

    }

    override fun initListeners() {
        val views = binding as ActivityEditProfileBinding

        views.imgBack.setClickListener(action = { onBackPressCallback() })

        views.txvVerifyEmail.setClickListener(action = {
            Intent(this@EditProfileActivity, EmailVerificationActivity::class.java)
                .also {
                    startActivity(it)
                }
        })

        // The sheet is shown with its own tag through the activity's fragment manager.
        views.imgProfile.setClickListener(action = {
            imagePickerDialog.show(
                supportFragmentManager, imagePickerDialog.tag
            )
        })
    }

}
