package app.ui.sheet

import android.view.View

class FingerprintCancelAction(
  private val owner2: SourceAccountSheet2
) : (View) -> Unit {
  /**
   * The reload callback is optional and runs after dismiss().
   */
  override fun invoke(view: View) {
    owner2.dismiss()
    owner2.listener?.onReload()
  }
}
