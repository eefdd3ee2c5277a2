package app.ui.listener

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.ui.callbacks.TimeoutActivity
import app.util2.applySavedLanguage
import com.elvera.mbanking.customview.MncBankEditText

abstract class BaseViewBindingActivity<VB : androidx.viewbinding.ViewBinding> : TimeoutActivity() {

    @get:JvmName("getBindingField")
    lateinit var binding: VB

    /** [binding], as Java callers and some screens read it. */
    fun getBinding(): VB = binding

    /** [binding] as the layout's own binding class, for screens typed on plain ViewBinding. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getBindingAs")
    fun <T : androidx.viewbinding.ViewBinding> getBinding(): T = binding as T

    var textViews: ArrayList<TextView> = ArrayList()
    var editTexts: ArrayList<MncBankEditText> = ArrayList()

    override fun attachBaseContext(newBase: Context) {
        // The saved language is applied to the base context so resources load in that locale from
        // the start.
        super.attachBaseContext(newBase.applySavedLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and initViews. Reading the lateinit earlier
        // throws.
        binding = createBinding()
        setContentView(binding.root)
        initViews(savedInstanceState)
        // Listeners are attached only after initViews has run.
        initListeners()
    }

    /** Creates the view binding whose root becomes the content view. */
    protected abstract fun createBinding(): VB

    protected abstract fun initViews(state: Bundle?)

    protected abstract fun initListeners()
}
