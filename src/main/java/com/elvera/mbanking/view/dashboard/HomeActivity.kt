/*
 * Hosts the main screen: four tab fragments share one container, and the header changes to match
 * the active tab. initViews starts the RefreshToken service if it is not running and sends the
 * user to login when the isLoading flag is set. It also wires the drawer, then shows either
 * Profile or Dashboard depending on the GO_TO_PROFILE extra. The QR button runs a chain of
 * permission requests whose results come back through onRequestPermissionsResult under request
 * codes 113, 114 and 115. onNewIntent reacts to extras sent by other screens by switching tabs,
 * showing dialogs or emitting a debit card number through the shared companion subject.
 */
package com.elvera.mbanking.view.dashboard

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationBarView
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.activity.PembayaranQRActivity
import com.elvera.mbanking.background.RefreshToken
import com.elvera.mbanking.databinding.ActivityHomeBinding
import com.elvera.mbanking.view.qris.QRScannerActivity
import app.util2.firstNameWithInitial
import app.util2.toTitleCase
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.SecurePrefs
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.ErrorSheet
import app.ui.sheet.GlobalErrorSheet
import app.format.setClickListener
import app.dashboard.CallHotlineClick
import app.dashboard.CustomerNameListener
import app.dashboard.DashboardFragment
import app.dashboard.DialogCancelListener
import app.dashboard.DismissDialogClickListener
import app.dashboard.EmailMenuClickListener
import app.dashboard.HomeMenuRunnable
import app.dashboard.InfoSheetListener
import app.dashboard.NavHeaderClickListener
import app.dashboard.NavItemSelectedListener
import app.dashboard.NotificationMenuRunnable
import app.dashboard.OpenAdditionalInfoClick
import app.dashboard.OpenAtmLocationClick
import app.dashboard.OpenFaqClick
import app.dashboard.OpenFeatureTutorialClick
import app.dashboard.OpenKtaSimulationClick
import app.dashboard.OpenPrivacyPolicyClick
import app.dashboard.OpenTransactionHistoryClick
import app.dashboard.OpenWhatsappClick
import app.dashboard.RekeningFragment
import app.dashboard.ShowLogoutDialogClick
import app.mutation.history.MutationHistoryFragment
import app.deposit.tabs.NotificationFragment
import app.fingerprint.ui.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.subjects.PublishSubject
import androidx.viewbinding.ViewBinding

/**
 * Acts as its own CustomerNameListener, which supplies qrisStatus, and as
 * ErrorSheet.ErrorSheetListener, whose onClose dismisses the sheet kept in bottomSheet.
 */
class HomeActivity : BaseViewBindingActivity<ViewBinding>(), CustomerNameListener, ErrorSheet.ErrorSheetListener {

    /**
     * The shared GlobalPrefs instance is fetched on first use; it is read for isLoading,
     * localeCode, isDebitEmpty and isFromRek, and written for isPinSet.
     */
    val globals: Lazy<GlobalPrefs> = lazy { GlobalPrefs.getInstance() }
    /**
     * Holds the dialog opened from onNewIntent, so the next dialog intent can dismiss it first and
     * only one such dialog is visible at a time.
     */
    @JvmField var currentDialog: AlertDialog? = null
    /**
     * Becomes true on the first back press on the Dashboard tab and is cleared 2000 ms later; a
     * second press inside that window falls through to the default back handling.
     */
    @JvmField var backPressedOnce = false
    private lateinit var appHelper: AppHelper
    /**
     * Assigned only in onNewIntent when the unlink sheet is shown; onClose dismisses it, so that
     * callback expects this assignment to have happened.
     */
    private lateinit var bottomSheet: BottomSheetDialogFragment
    /**
     * Distinguishes the first tap with every QR permission missing, which asks the system for
     * them, from later taps in the same state, which open the app settings page instead.
     */
    private var permissionRequested = false

    // Lazy initialization of fragments
    val dashboardFragment: DashboardFragment by lazy { DashboardFragment() }
    /**
     * Each tab fragment is created once on first access, and that same instance is passed to
     * showTab every time its tab is selected.
     */
    val notificationFragment: NotificationFragment by lazy { NotificationFragment() }
    val historyFragment: MutationHistoryFragment by lazy { MutationHistoryFragment() }
    val profileFragment: ProfileFragment by lazy { ProfileFragment() }

    /**
     * The store is opened only when helper is first used, which happens when initViews reads the
     * customer name.
     */
    val store = lazy { app.util3.RealmHelper.openRealm(this@HomeActivity) }
    val helper = lazy { RealmHelper(store.value) }
    /**
     * Tag of the tab last passed to showTab; back handling and the QR info sheets branch on it.
     */
    var currentTab = "Dashboard"
    /**
     * Empty or the literal text "null" means no redirect to Profile was asked for.
     */
    private var goToProfileTarget = ""
    /**
     * Only the value QRIS_SIAP_PAKAI, together with a non-empty localeCode, lets the QR button
     * reach the permission checks and the scanner; any other value leads to an info sheet.
     */
    private var qrisStatus : String = "QRIS_BELUM_TERSEDIA"
    /**
     * Secure preferences under a fixed file name; showTab writes the "Is Seen" flag here when
     * returning to Dashboard.
     */
    val sharedPref = lazy { SecurePrefs(this, "calroRenSharedPref") }

    /**
     * Switches the visible tab in one committed transaction. The tag must be one of the four
     * hidden below, or the tab would stay visible on later switches. Example: after Profile is
     * added, showTab(dashboardFragment, "Dashboard") hides Profile and adds Dashboard. A later
     * showTab(profileFragment, "Profile") finds the saved Profile, shows it and calls
     * populateProfile. The side effects after commit run only on such revisits.
     */
    fun showTab(fragment: Fragment, tabTag: String) {

        currentTab = tabTag
        val ft = supportFragmentManager.beginTransaction()
        // This lookup sees only fragments from transactions that have already run; commit is
        // asynchronous, which is why initViews forces execution after adding Profile.
        val fr = supportFragmentManager.findFragmentByTag(tabTag)

        // Every known tab tag is hidden first. On a revisit the saved instance is shown, so each
        // tab keeps its state. On a first visit the fragment is added.
        listOf("Dashboard", "Notification", "History", "Profile").forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { ft.hide(it) }
        }
        // An existing fragment is shown again with its state kept; otherwise the passed instance
        // is added to fl_container under tabTag.
        fr?.let { f ->
            ft.show(f)
        } ?: ft.add(R.id.fl_container, fragment, tabTag)


        ft.commit()
        // A fragment that was just added has not run yet, so the refresh calls happen only when
        // the tab existed before.
        if (tabTag == "Profile" && fr != null) {
            profileFragment.populateProfile()
        } else if (tabTag == "Dashboard" && fr != null) {
            // On returning to Dashboard, "Is Seen" is reset. If the account fragment's balanceText
            // is set, the open-eye icon and bullet text are restored, isBalanceHidden is cleared
            // and showCalroRenLinked runs. The !! requires adapterDataSource to be non-null at
            // this point.
            sharedPref.value.putBoolean("Is Seen", false)
            val rekeningFragment = dashboardFragment.adapterDataSource
            if (rekeningFragment!!.balanceText != null) {
                rekeningFragment.binding?.eyeIcon?.setImageResource(R.drawable.ic_new_eye_open_black)
                rekeningFragment.binding?.balanceText?.text =
                    rekeningFragment.getString(R.string.bullet_bullet_with_rp)
                rekeningFragment.isBalanceHidden = false
                rekeningFragment.showCalroRenLinked()
            }
        }


    }

    /**
     * Opens the system details page for this package through a package URI, where permissions
     * refused earlier can be granted by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * When the isLoading flag is set, LoginActivity starts in a new task and finishAffinity closes
     * this activity together with those below it in the task.
     */
    fun redirectToLoginIfSessionEnded() {
        if (globals.value.isLoading) {
            // go to login screen
            Intent(this@HomeActivity, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(this)
            }
            finishAffinity()
        }
    }
    /**
     * Each extra is checked on its own and in sequence, so one intent can switch tabs and also
     * open dialogs. The delivered intent is read directly; the activity's own intent is not
     * replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(intent.hasExtra("GO_TO_PROFILE")){
            // A missing extra would become the text "null" through toString, hence the check
            // against "null" below.
            goToProfileTarget = intent.getStringExtra("GO_TO_PROFILE").toString()

            val isUnlinkTWPN = intent.getBooleanExtra("unlink_twpn", false)
            if(goToProfileTarget!="" && goToProfileTarget !="null") {
                updateHeaderForTab("Profile")
                showTab(
                    profileFragment,
                    "Profile"
                )
                // The unlink notice uses this activity as listener, and is stored in bottomSheet
                // so that onClose can dismiss it.
                if (isUnlinkTWPN) {
                    val title = resources.getString(R.string.mobile_account_unlinked)
                    val message = resources.getString(R.string.mobile_account_unlinked_desc)
                    val sheet = ErrorSheet(
                        title, message,
                        R.drawable.ic_success_green_new, this, true
                    )
                    bottomSheet = sheet
                    sheet.show(supportFragmentManager, sheet.tag)
                }
            }
        }
        // A message dialog with a title and message passed as extras; a missing message leaves the
        // text view empty.
        if (intent.hasExtra("dialog_title")) {
            val dialogTitle = intent.getStringExtra("dialog_title")
            val dialogMessage = intent.getStringExtra("dialog_message")

            // The card number goes to every subscriber of the companion subject; while the subject
            // is null the safe call skips it.
            if (intent.getBooleanExtra("is_from_create_debit_pin", false)) {
                intent.getStringExtra("debit_card_num_key")?.let {
                    debitCardNumberCallback?.onNext(it)
                }

            }


            // Dismissing the earlier dialog before reassigning currentDialog keeps the reference
            // pointing at the single dialog on screen.
            if (currentDialog?.isShowing == true) {
                currentDialog?.dismiss()
            }

            // The layout is inflated without a parent and handed to the builder; its title is
            // tinted with colorAccent.
            val alertDialog = AlertDialog.Builder(this)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.alert_installment_success, null)

            alertDialog.setView(dialogLayout)
            dialogLayout.findViewById<TextView>(R.id.txtTitle)!!.text = dialogTitle
            dialogLayout.findViewById<TextView>(R.id.txtTitle)!!.setTextColor(
                ContextCompat.getColor(this, R.color.colorAccent)
            )
            dialogLayout.findViewById<TextView>(R.id.txt_message)!!.text = dialogMessage

            currentDialog = alertDialog.create()
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            currentDialog?.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // Cancelling the dialog, for example with back or an outside tap, is reported to
            // DialogCancelListener with this activity.
            currentDialog?.setOnCancelListener(DialogCancelListener(this))

            currentDialog?.show()
        }

        intent.hasExtra("should_restart_app")

        // The success extras map one to one onto title and message string pairs. These dialogs are
        // not tracked in currentDialog, so an intent with several flags stacks several dialogs.
        if (intent.hasExtra("success_submit_upgrade_card")) {
            val title = getString(R.string.title_success_submit_upgrade_card)
            val message = getString(R.string.msg_success_submit_upgrade_card)
            showSuccessDialog(title, message)
        }

        if (intent.hasExtra("success_submit_supplementary_card")) {
            val title = getString(R.string.title_success_submit_supplementary_card)
            val message = getString(R.string.msg_success_submit_supplementary_card)
            showSuccessDialog(title, message)
        }

        if (intent.hasExtra("key_success_submit_increase_credit_limit")) {
            val title = getString(R.string.title_success_submit_increase_limit_request)
            val message = getString(R.string.msg_success_submit_increase_limit_request)
            showSuccessDialog(title, message)
        }

        if (intent.hasExtra("success_submit_change_personal_data")) {
            val title = getString(R.string.title_success_submit_change_personal_data)
            val message = getString(R.string.msg_success_submit_change_personal_data)
            showSuccessDialog(title, message)
        }

        if (intent.hasExtra("success_submit_cash_facility")) {
            val title = getString(R.string.title_success_submit_cash_facility)
            val message = getString(R.string.msg_success_submit_cash_facility)
            showSuccessDialog(title, message)
        }
    }

    /**
     * Supplies the binding for the base class; later code casts getBinding back to
     * ActivityHomeBinding.
     */
    override fun createBinding() =
        ActivityHomeBinding.inflate(layoutInflater)

    /**
     * Runs the screen setup in a fixed order: delayed menu runnable, flags and subject, version
     * label, refresh service, login redirect, drawer wiring, then the initial tab.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Posted 100 ms later on the main looper, so it runs after this setup has finished.
        Handler(mainLooper).postDelayed(HomeMenuRunnable(this), 100)
        val binding = getBinding() as ActivityHomeBinding

        globals.value.isPinSet = true
        appHelper = AppHelper()
        // A fresh subject per activity creation; onNewIntent emits into it and onDestroy clears
        // it.
        debitCardNumberCallback = PublishSubject.create()

        // The sidebar label is formatted from a string resource with the version text and a fixed
        // prefix.
        val version = "${getString(R.string.name_version_path_side_bar, "2.6.8")}"
        findViewById<TextView>(R.id.appVersionTextView)!!.text = "MOTION $version"


        // We will use `ActivityManager` to get the Services
        // currently Running in the System.
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var foundService = false
        // Compares class names against every running service the system reports; the service is
        // started only when no match is found.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (RefreshToken::class.java.name == service.service.className) { // If your service is Running then
                foundService = true // we will simply make this
                // flag as true.
                break // break out of the for loop
            }
        }
        if (!foundService) {
            val intent = Intent(this, RefreshToken::class.java)
            startService(intent)
        }
        // Same check as redirectToLoginIfSessionEnded. finishAffinity does not return early, so
        // the rest of initViews still runs after the redirect.
        run {
            if (globals.value.isLoading) {
                // go to login screen
                Intent(this@HomeActivity, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
                finishAffinity()
            }
        }


        // Any exception while reading the stored name, including one from opening the store, is
        // swallowed, and the drawer keeps its layout text. A null first name leaves the text null.
        try {
            helper.value.getPref("NamaNasabah").let {
                val firstName = firstNameWithInitial(it)
                binding.layoutDrawer.customerNameText.text = firstName?.toTitleCase()
            }
        } catch (e: Exception) {
        }
        // Each drawer entry creates its click class with this activity and invokes it with the
        // clicked view.
        binding.layoutDrawer.tvLastTransaction.setClickListener {
            OpenTransactionHistoryClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.tvKtaSimulation.setClickListener {
            OpenKtaSimulationClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.tvAtmLocation.setClickListener { // show atm location
            OpenAtmLocationClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.tvMoreInformation.setClickListener { // go to Additional Information
            OpenAdditionalInfoClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.tvPrivacyPolicy.setClickListener {
            OpenPrivacyPolicyClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.imgFAQ.setClickListener {
            OpenFaqClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.imgTutorials.setClickListener {
            OpenFeatureTutorialClick(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.imgWhatsapp.setClickListener {
            OpenWhatsappClick(this@HomeActivity).invoke(it)
        }
        binding.layoutDrawer.imgCallCenter.setClickListener {
            CallHotlineClick(this@HomeActivity).invoke(it)
        }
        binding.layoutDrawer.imgEmail.setClickListener {
            EmailMenuClickListener(this@HomeActivity).invoke(it)
        }

        binding.layoutDrawer.imgLogout.setClickListener {
            ShowLogoutDialogClick(this@HomeActivity).invoke(it)
        }

        // Profile is added first and executePendingTransactions runs that transaction at once. A
        // later showTab for Profile therefore finds it and calls populateProfile. For example, a
        // GO_TO_PROFILE value of "edit" shows Profile a second time with a refresh, while no extra
        // leads to Dashboard being added with Profile hidden.
        showTab(
            profileFragment,
            "Profile"
        )
        supportFragmentManager.executePendingTransactions()

        // Without the extra, or with no intent, the target becomes empty and the Dashboard branch
        // is taken.
        goToProfileTarget = intent?.getStringExtra("GO_TO_PROFILE") ?: ""

        if(goToProfileTarget!="" && goToProfileTarget !="null") {
            updateHeaderForTab("Profile")
            showTab(
                profileFragment,
                "Profile"
            )
        }else {
            updateHeaderForTab("Dashboard")
            showTab(
                dashboardFragment,
                "Dashboard"
            )

        }

        // A second runnable posted with the same 100 ms delay, after the initial tab has been
        // chosen.
        Handler(Looper.getMainLooper()).postDelayed(NotificationMenuRunnable(this), 100)
    }


    /**
     * Created once with the activity and attached to the bottom navigation in initListeners.
     */
    val navItemListener: NavigationBarView.OnItemSelectedListener = NavItemSelectedListener(this)



    /**
     * Shows a GlobalErrorSheet with a single button whose callback goes to InfoSheetListener. The
     * sheet is shown on the fragment manager of the activity passed in, not necessarily this one.
     */
    fun showInfoDialog(
        context: HomeActivity,
        title: String,
        message: String,
        btnLabel: String,
        icon: Int
    ) {
        val alert = GlobalErrorSheet(
            title,
            message,
            btnLabel,
            icon,
            InfoSheetListener(context)
        )

        alert.show(
            context.supportFragmentManager,
            alert.tag
        )
    }




    /**
     * Setting a null icon tint list makes the bottom navigation show its icons in their own colors
     * instead of a tint.
     */
    override fun initListeners() {
        val binding = getBinding() as ActivityHomeBinding
        binding.nav.itemIconTintList = null
        binding.nav.setOnItemSelectedListener(navItemListener)

        binding.imgDrawer.setOnClickListener(NavHeaderClickListener(binding, this))

        // handle the qr scan
        binding.btnQris.setClickListener {
            try {

                if (globals.value.localeCode != null && globals.value.localeCode != "" && qrisStatus =="QRIS_SIAP_PAKAI") {

                    val cameraPermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    )
                    val readStoragePermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val writeStoragePermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val readMediaImagesPermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    // This branch needs every one of the four checks to be refused; if any is
                    // granted, the checks further down decide.
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED && readStoragePermission != PackageManager.PERMISSION_GRANTED && writeStoragePermission != PackageManager.PERMISSION_GRANTED && readMediaImagesPermission != PackageManager.PERMISSION_GRANTED) {
                        if(permissionRequested) {
                            openAppSettings()

                        }else{
                            permissionRequested = true
                            //permission dialogue if `camera permission` && `storage permission` is not granted
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), 115
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), 115
                                )
                            }
                        }
                    } else if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // Camera permission has not been granted.
                        //permission dialogue if `camera permission `is not granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                ), 114
                            )
                        } else {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 114)
                        }
                    } else if (ContextCompat.checkSelfPermission(
                            this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Manifest.permission.READ_MEDIA_IMAGES
                            } else {
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            }
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        //permission dialogue if `camera permission `is granted and `storage permission` is not
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 113)
                        } else {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 113)
                        }
                    } else {
                        //intent to open scanner
                        val scan = Intent(this, QRScannerActivity::class.java)
                        startActivity(scan)
                    }
                } else {
                        // Not ready to scan: with status QRIS_BELUM_TERSEDIA, the sheet's wording
                        // depends on isDebitEmpty. Either sheet is skipped when isFromRek is true
                        // and the Dashboard tab is current. Any other status, or a ready status
                        // without a locale, always shows the unavailable sheet.
                        if (qrisStatus == "QRIS_BELUM_TERSEDIA") {
                            if (!globals.value.isDebitEmpty(this@HomeActivity)) {
                                if ((globals.value.isFromRek(this@HomeActivity) && currentTab == "Dashboard").not()) {
                                    showInfoDialog(this@HomeActivity,
                                        getString(R.string.qris_belum_tersedia),
                                        getString(R.string.untuk_menggunakan_qris_silakan_kembali_ke_laman_rekening_terlebih_dahulu),
                                        getString(R.string.kembali_ke_rekening),
                                        R.drawable.ic_hourglass_orange
                                    )
                                }
                            } else {
                                if ((globals.value.isFromRek(this@HomeActivity) && currentTab == "Dashboard").not()) {
                                    showInfoDialog(this@HomeActivity,
                                        getString(R.string.qris_tidak_tersedia),
                                        getString(R.string.fitur_qris_dapat_digunakan_jika_anda_memiliki_rekening),
                                        getString(R.string.ok),
                                        R.drawable.ic_hourglass_orange)
                                }
                            }
                        }else{
                            showInfoDialog(this@HomeActivity,
                                    getString(R.string.qris_tidak_tersedia),
                                    getString(R.string.fitur_qris_dapat_digunakan_jika_anda_memiliki_rekening),
                                    getString(R.string.ok),
                                    R.drawable.ic_hourglass_orange)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * On Dashboard a first press shows a toast and opens a 2000 ms window for a second press that
     * exits. On any other tab the home item is checked and Dashboard is shown again with its
     * header.
     */
    public override fun onBackPressCallback() {
        if (backPressedOnce) {
            super.onBackPressCallback()
            return
        }

        if (currentTab == "Dashboard") {
            this.backPressedOnce = true
            appHelper.showInfoToast(this,getString(R.string.msg_1))
            Handler(Looper.getMainLooper()).postDelayed({
                this.backPressedOnce = false
            }, 2000)
        } else {
            ((getBinding() as ActivityHomeBinding).nav.menu.findItem(R.id.nav_home)).setChecked(true)
            updateHeaderForTab("Dashboard")
            showTab(
                dashboardFragment,
                "Dashboard"
            )
        }
    }

    /**
     * Clears the shared subject, so later emissions through the safe call are skipped until
     * another initViews creates a new one.
     */
    override fun onDestroy() {
        debitCardNumberCallback = null
        super.onDestroy()
    }

    /**
     * Continues the QR flow after a permission dialog. An empty result array, which comes back
     * when the request is interrupted, is ignored. Each code reads its results by position in the
     * array it was requested with.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) return
        when (requestCode) {
            // Reading permission result at index 0. When granted, the camera is requested under
            // 114 if still missing; otherwise the scanner opens. When refused, the settings page
            // opens.
            113 -> {
                grantResults[0].toString()
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Check if camera permition has granted or not
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        //ask the user to grant the camera permission
                        ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.CAMERA), 114
                        )
                    } else {
                        //intent to the scanner activity
                        val scan = Intent(this, QRScannerActivity::class.java)
                        startActivity(scan)
                    }
                } else {
                    openAppSettings()
                }
            }
            // Camera result at index 0. When granted, the reading and writing pair is requested
            // under 113 if either is still missing; when both are already granted this branch does
            // nothing more. When refused, the settings page opens.
            114 -> {
                grantResults[0].toString()
                //if the user has granted the camera permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Check if storage permition has granted or not
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            //ask the user to grant the storage permission
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                113
                            )
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            //ask the user to grant the storage permission
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                113
                            )
                        }
                    }
                } else {
                    openAppSettings()
                }
            }
            // Index 0 is the camera, 1 is reading images or storage, and 2 is writing. The scanner
            // opens when the first two are granted, whatever index 2 holds. Settings open only
            // when both of the first two are refused. Example: [granted, refused, granted] does
            // neither.
            115 -> {
                // Receive the permission result for camera
                // and storage
                grantResults[0].toString()
                grantResults[1].toString()
                grantResults[2].toString()
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    //intent to the Scanner Activity
                    val scan = Intent(this, QRScannerActivity::class.java)
                    startActivity(scan)
                }else if(grantResults[0] != PackageManager.PERMISSION_GRANTED
                    && grantResults[1] != PackageManager.PERMISSION_GRANTED
                ){
                    openAppSettings()
                }
            }
        }
    }

    /**
     * Dashboard shows the drawer button and logo and hides the title. Notification, History and
     * Profile disable the drawer button and make it invisible while it keeps its space, hide the
     * logo and show the tab title. "Qr" and any other tag leave the header as it is.
     */
    fun updateHeaderForTab(tab: String) {
        val binding = getBinding() as ActivityHomeBinding
        when (tab) {
            "Dashboard" -> {
                binding.imgDrawer.isEnabled = true
                binding.imgDrawer.visibility = View.VISIBLE
                binding.ivLogo.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
            }

            "Notification" -> {
                binding.imgDrawer.isEnabled = false
                binding.imgDrawer.visibility = View.INVISIBLE
                binding.ivLogo.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.inbox)
                binding.tvTitle.visibility = View.VISIBLE
            }

            "History" -> {
                binding.imgDrawer.isEnabled = false
                binding.imgDrawer.visibility = View.INVISIBLE
                binding.ivLogo.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.history)
                binding.tvTitle.visibility = View.VISIBLE
            }

            "Profile" -> {
                binding.imgDrawer.isEnabled = false
                binding.imgDrawer.visibility = View.INVISIBLE
                binding.ivLogo.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.label_profile)
                binding.tvTitle.visibility = View.VISIBLE
            }

            "Qr" -> {
                // the header stays unchanged
            }
        }
    }

    /**
     * Builds the success dialog from alert_regis_suc with a close icon that dismisses it.
     * setCancelable also lets back or an outside tap close it.
     */
    private fun showSuccessDialog(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val alertLayout = inflater.inflate(R.layout.alert_regis_suc, null)

        // views of the alert layout
        val tvMessage = alertLayout.findViewById<TextView>(R.id.txt_message)!!
        val txtTitle = alertLayout.findViewById<TextView>(R.id.txtTitle)!!
        val imageView = alertLayout.findViewById<ImageView>(R.id.closeImageView)!!

        // Use TextViewCompat to set text appearance safely
        TextViewCompat.setTextAppearance(txtTitle, resources.getIdentifier("MNCTextViewSize20Bold", "style", packageName))
        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.colorDarkSlateBlue))
        txtTitle.text = title
        tvMessage.text = message
        imageView.visibility = View.VISIBLE

        alertDialog.setView(alertLayout)
        alertDialog.setCancelable(true)

        val dialog = alertDialog.create()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()

        // The close listener receives the dialog created above, so it dismisses this particular
        // dialog.
        imageView.setOnClickListener(DismissDialogClickListener(dialog))

    }

    /**
     * Stores the received string as qrisStatus; the QR button reads it on each tap, so a new value
     * applies from the next tap.
     */
    override fun onCustomerNameChanged(isEnable: String) {
        qrisStatus = isEnable


    }
    /**
     * Request code 1 with RESULT_OK forwards the "result" extra to PembayaranQRActivity; without
     * data the extra is passed as null.
     */
    override fun onActivityResult(requestCode: Int,resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // check condition
        if (requestCode === 1 && resultCode === Activity.RESULT_OK) {
            // Initialize result
            val result = data?.getStringExtra("result")

            val i = Intent(this, PembayaranQRActivity::class.java)
            i.putExtra("result", result)
            this.startActivity(i)

        }
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * ErrorSheet callback: dismisses the sheet stored in bottomSheet, which only the unlink path
     * in onNewIntent assigns.
     */
    override fun onClose() {
        bottomSheet.dismiss()
    }

    /**
     * Static, so one subject is shared by every instance: initViews replaces it and onDestroy sets
     * it to null.
     */
    companion object {
        var debitCardNumberCallback: PublishSubject<String>? = null

    }


}
