package app.util2

import android.app.Application
import app.util.AppUtils

/** [AppUtils.initLivenessSdk]: starts the liveness SDK for the Indonesian market. */
fun initLivenessSdk(application: Application?) = AppUtils.initLivenessSdk(application)

/** [AppUtils.verifyLicense]: "SUCCESS" when the liveness SDK accepts the licence. */
fun verifyLicense(license: String): String = AppUtils.verifyLicense(license)
