/*
 * Serves as the base for bottom sheets: it builds a themed BottomSheetDialog around a view binding
 * supplied by the subclass and hands setup to the subclass. onCreateDialog creates the dialog,
 * binding and behaviour. onStart then sets the behaviour's state to peekState and calls
 * setupContent, so binding and bottomSheetDialog are ready there. setupContent runs again on every
 * onStart.
 */
package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R

abstract class BaseSheetFragment<T: BottomSheetDialogFragment, VB: ViewBinding>(
    private val themeRes: Int = R.style.CustomBottomSheetDialogTheme,
    private val peekState: Int = BottomSheetBehavior.STATE_EXPANDED
) : BottomSheetDialogFragment() {

    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var binding: VB
    protected lateinit var behaviour: BottomSheetBehavior<*>

    /** [bottomSheetDialog] under the names the sheets use. */
    val bottomSheet: BottomSheetDialog get() = bottomSheetDialog
    fun currentSheet(): BottomSheetDialog = bottomSheetDialog
    /** [binding] under the name the sheets use. */
    val _binding: VB get() = binding

    fun dismissSheet() = bottomSheetDialog.dismiss()

    abstract val sheet: T

    /** [sheet] as the plain bottom-sheet fragment. */
    open fun getSheetFragment(): BottomSheetDialogFragment = sheet

    abstract fun createBinding(): VB
    abstract fun setupContent()

    /**
     * Uses the fragment's current tag, which is null before the fragment is first added, and
     * returns sheet.
     */
    fun show(fragmentManager: FragmentManager): T {
        show(fragmentManager, tag)
        return sheet
    }

    /** [show] under the name the Java callers use. */
    fun showSheet(fragmentManager: FragmentManager): T = show(fragmentManager)

    /** The fragment's tag, under the name the callers use. */
    val sheetTag: String? get() = tag

    /**
     * Without a context, the lateinit bottomSheetDialog stays unset and the return throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context?.let {
            bottomSheetDialog = BottomSheetDialog(it, themeRes)
            binding = createBinding()
            bottomSheetDialog.setContentView(binding.root)
            // After setContentView, the root's parent is the dialog's sheet container, which
            // carries the BottomSheetBehavior.
            val view = binding.root.parent as View
            behaviour = BottomSheetBehavior.from(view)
        }
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        behaviour.state = peekState
        setupContent()
    }
}
