package app.ui.adapter

import android.view.View

/**
 * A screen listing transactions that offers a shared element for the transition into a receipt.
 */
interface TableActivity {
    val sharedElementView: View?
    val sharedElement_Name: String?
}
