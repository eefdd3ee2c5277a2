/*
 * Loads bill menus for a category and releases pending work.
 */
package app.zendevo.list

interface BillMenuPresenter {
    fun loadBillMenu(slug: String, type: String)
    fun clear()
}
