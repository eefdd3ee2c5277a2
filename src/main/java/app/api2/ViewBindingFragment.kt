/*
 * Stores the binding from createBindingInflater in onCreateView, runs onViewReady after
 * onViewCreated, and sets binding back to null in onDestroyView, so subclasses read it with safe
 * calls while the fragment exists without a view.
 */
package app.api2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util3.AppHelper
import org.koin.android.ext.android.inject

abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    var binding: VB? = null
    // The app language ("en" or not); no String is defined in Koin to inject.
    val title: String get() = app.util2.getSavedLanguage(context)
    /**
     * Resolved from Koin lazily, on first access.
     */
    val util: AppHelper by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = createBindingInflater().invoke(inflater, container, false)

        return binding?.root
    }

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    abstract fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
