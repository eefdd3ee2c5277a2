/*
 * Applies the status filter picked in the check-box sheet to the request-money list. It always
 * resets paging to page 1 and the filter chips. For a non-empty selection it shows the chip group
 * and count badge, rebuilds the activity's list, status ids and active filters, maps each label to
 * a chip and an id from 0 to 4, and reloads.
 */
package app.requestmoney.listener

import app.format.hide
import app.format.show
import com.elvera.mbanking.databinding.RequestMoneyBinding
import app.ui.sheet.CheckBoxSheet
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity

class StatusFilterHandler(
    private val activity: RequestMoneyActivity,
    private val binding: RequestMoneyBinding,
    private val unpaidStatus: String,
    private val paidStatus: String,
    private val rejectedStatus: String,
    private val canceledStatus: String,
    private val expiredStatus: String
) : CheckBoxSheet.CheckedItemsListener {

    override fun onItemsChecked(listCheckBox: ArrayList<String>) {
        activity.currentPage = 1
        activity.resetFilterChips()

        // An empty selection only resets the page and chips: the list, ids and filters keep their
        // old contents and nothing is reloaded.
        if (listCheckBox.isNotEmpty()) {
            binding.chipGroup.show()
            binding.tvNumbersOfFilter.show()
            binding.imgFilter.hide()

            binding.tvNumbersOfFilter.text = listCheckBox.size.toString()

            activity.requestMoneyList.clear()
            activity.selectedStatusIds.clear()

            activity.activeFilters.clear()
            activity.activeFilters.addAll(listCheckBox)

            // Map each selected status label to its chip and status id
            for (item in listCheckBox) {
                // Labels are matched against the five constructor strings, and an unmatched label
                // still counts in the badge but adds no id. Example: checking unpaid and expired
                // gives ids [0, 4] and a badge of 2.
                when (item) {
                    unpaidStatus -> {
                        binding.chipUnpaid.show()
                        activity.selectedStatusIds.add(0)
                    }
                    paidStatus -> {
                        binding.chipPaid.show()
                        activity.selectedStatusIds.add(1)
                    }
                    rejectedStatus -> {
                        binding.chipRejected.show()
                        activity.selectedStatusIds.add(2)
                    }
                    canceledStatus -> {
                        binding.chipCanceled.show()
                        activity.selectedStatusIds.add(3)
                    }
                    expiredStatus -> {
                        binding.chipExpired.show()
                        activity.selectedStatusIds.add(4)
                    }
                }
            }

            activity.loadRequestMoney(
                activity.currentPage,
                activity.selectedStatusIds,
                from = "From Filter Status"
            )
        }
    }
}
