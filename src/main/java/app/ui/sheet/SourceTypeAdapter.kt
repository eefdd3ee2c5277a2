/*
 * Item-click handler for ListImageSheet's list: dismisses the sheet, then forwards the tapped
 * SourceType to the listener when one is set.
 */
package app.ui.sheet

import app.requestmoney.adapter.ImageTextAdapter
import requestmoney.source.SourceType

class SourceTypeAdapter(private val sheet: ListImageSheet) : ImageTextAdapter.OnItemClickListener {
    override fun onItemClick(sourceType: SourceType) {
        sheet.bottomSheet.dismiss()
        sheet.listener?.onItemClick(sourceType)
    }
}
