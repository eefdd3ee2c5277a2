package app.deposit.tabs

import android.view.View

// Opens the transaction-proof tab unless it is already the current one
internal class BuktiClickHandler(private val owner: NotificationFragment) : Function1<View, Unit> {
  /**
   * Skipping the current tab avoids another fetchHistory call and transaction.
   */
  override fun invoke(p1: View) {
    if(owner.currentTab!=5){
              owner.selectBuktiTab()
          }
  }
}
