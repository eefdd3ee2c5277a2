package app.ui.sheet

import android.view.View

class FingerprintCancelAction(
  private val owner2: SourceAccountSheet2
) : (View) -> Unit {
  /**
   * The reload callback is optional and runs after u6().
   */
  override fun invoke(view: View) {
    owner2.u6()
    owner2.listener?.onReload()
  }
}
