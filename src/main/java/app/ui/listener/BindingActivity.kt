package app.ui.listener

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.BaseShakeActivity

/**
 * Base Activity with ViewBinding support.
 *
 * @param VB The ViewBinding type for this Activity's layout.
 */
abstract class BindingActivity<VB : ViewBinding> : BaseShakeActivity() {
    /**
     * Assigned in onCreate. Reading it before that assignment, including during super.onCreate,
     * throws.
     */
    @get:JvmName("getBindingField")
    lateinit var binding: VB

    /** [binding], as Java callers and some screens read it. */
    fun getBinding(): VB = binding

    /**
     * Returns the binding for this Activity.
     */
    abstract fun createBinding(): VB

    /**
     * Called after [binding] is set and the content view is set.
     *
     * @param savedInstanceState The saved instance state from [onCreate].
     */
    abstract fun setUpViews(savedInstanceState: Bundle?)

    /**
     * Called after [setUpViews].
     */
    abstract fun setUpListeners()

    /**
     * The binding must exist and be the content view before setUpViews runs. Listeners are
     * attached only after the views are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        setUpViews(savedInstanceState)
        setUpListeners()
    }
}
