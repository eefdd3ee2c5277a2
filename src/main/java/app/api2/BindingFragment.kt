/*
 * Inflates a binding chosen by the subclass, runs setupViews once the view exists, and drops the
 * binding when the view is destroyed, so binding is usable only between onCreateView and
 * onDestroyView.
 */
package app.api2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.onboarding.OnboardingFragment

abstract class BindingFragment<VB : ViewBinding> : OnboardingFragment() {
    private var viewBinding: ViewBinding? = null

    val binding: VB
        get() = viewBinding as VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBindingInflater().invoke(inflater, container, false)

        return binding.root
    }

    abstract fun setupViews()

    abstract fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding must not keep holding the old view
        // hierarchy.
        viewBinding = null
    }
}
