/*
 * Shows the outcome screen of an account deletion and sends the user back to HomeActivity.
 * initViews and initListeners cast the binding to the EmptyStateBinding that createBinding builds.
 * initViews then picks an animated or a static display from the IS_FROM_PROFILE extra.
 */
package com.elvera.mbanking.view.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.deleteaccount.ui.StatusDeletionRunnable
import app.format.setClickListener
import app.ui.binding.EmptyStateBinding
import app.ui.listener.BaseViewBindingActivity
import com.airbnb.lottie.LottieAnimationView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEmptyState
import com.elvera.mbanking.view.dashboard.HomeActivity

class StatusDeletionActivity : BaseViewBindingActivity<ViewBinding>() {

	override fun createBinding(): ViewBinding {
		val view = layoutInflater.inflate(R.layout.activity_deletion_process, null, false)
		// id tracks the lookup in progress so that, when one fails, the exception names that view;
		// for example, if btnSubmit is absent, id still holds btnSubmit when the throw runs.
		var id = R.id.animation_transition_pending
		val animation = view.findViewById<LottieAnimationView>(R.id.animation_transition_pending)
		if (animation != null) {
			id = R.id.btnSubmit
			val button = view.findViewById<Button>(R.id.btnSubmit)
			if (button != null) {
				id = R.id.iv_process
				val emptyState = view.findViewById<MNCNewEmptyState>(R.id.iv_process)
				if (emptyState != null) {
					id = R.id.ll_success
					val container = view.findViewById<LinearLayout>(R.id.ll_success)
					if (container != null) {
						return EmptyStateBinding(view as ConstraintLayout, animation, button, emptyState, container)
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}


	override fun initViews(savedInstanceState: Bundle?) {
		// A missing extra reads as false, so the animated path is the default.
		if(!intent.getBooleanExtra("IS_FROM_PROFILE", false)) {
			val binding = this.binding as EmptyStateBinding
			overridePendingTransition(0,0)
			binding.animation.setAnimation(R.raw.transition_yellow)
			binding.animation.playAnimation()

			// StatusDeletionRunnable receives the binding and is posted on the animation view to
			// run about 1500 ms later.
			binding.animation.postDelayed(
				StatusDeletionRunnable(binding),
				1500
			)
		}
		else
		{
			// From the profile the final state shows at once: the container is hidden, and the
			// empty state and button are made visible.
			val binding = this.binding as EmptyStateBinding
			binding.container.visibility = View.GONE
			binding.emptyState.visibility = View.VISIBLE
			binding.button.visibility = View.VISIBLE
		}
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP drops the activities above an existing HomeActivity and hands this
	 * intent to that instance instead of creating a new one. GO_TO_PROFILE is sent as the string
	 * TRUE, not as a boolean.
	 */
	override fun onBackPressCallback() = startActivity(Intent(this, HomeActivity::class.java).addFlags(
		Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("GO_TO_PROFILE", "TRUE"))


	override fun initListeners() {
		(binding as EmptyStateBinding).button.setClickListener {
			startActivity(Intent(this@StatusDeletionActivity, HomeActivity::class.java).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("GO_TO_PROFILE", "TRUE"))
		}


	}

	companion object {
		const val NO_FLAG = 0
	}
}
