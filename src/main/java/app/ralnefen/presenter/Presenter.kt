package app.ralnefen.presenter

/**
 * Contract for the RALNEFEN presenter: loading bills, plus clear and dispose.
 */
interface Presenter {
    fun loadBills()
    fun clear()
    fun dispose()
}
