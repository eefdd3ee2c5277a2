/*
 * Hosts the QualeBex screens in a navigation host fragment inflated from
 * ActivityQualebexContainerBinding, and halts the RefreshToken service once its views are set up;
 * it registers no listeners of its own.
 */
package com.elvera.mbanking.view.qualeBex

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.background.RefreshToken
import com.elvera.mbanking.databinding.ActivityQualebexContainerBinding

class QualeBexContainerActivity : BaseViewBindingActivity<ViewBinding>() {
    override fun createBinding(): ViewBinding {
        return ActivityQualebexContainerBinding.inflate(layoutInflater)
    }

    override fun initViews(bundle: Bundle?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_cc_online)

        val navController = (navHostFragment as NavHostFragment).navController

        // stopService has no effect when the service isn't running, so recreating this activity
        // does no harm.
        stopService(Intent(this, RefreshToken::class.java))
    }

    override fun initListeners() {
    }
}
