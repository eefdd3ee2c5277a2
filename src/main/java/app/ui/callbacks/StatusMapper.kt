/*
 * Turns string transaction status codes into a TransactionStatus, and from that into a display
 * label and a color. getStatusLabel and getStatusColor both go through fromStatusCode, so a code
 * added there changes both.
 */
package app.ui.callbacks

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R

object StatusMapper {
    enum class TransactionStatus {
        PENDING, EXPIRED, SUCCESS, FAILED, CANCEL, REVERSAL,HIDE
    }

    /**
     * Codes "1" and "4" both mean PENDING; any unlisted string maps to HIDE.
     */
    fun fromStatusCode(statusCd: String): TransactionStatus {
        return when (statusCd) {
            "1", "4" -> TransactionStatus.PENDING
            "2" -> TransactionStatus.CANCEL
            "3" -> TransactionStatus.EXPIRED
            "5" -> TransactionStatus.SUCCESS
            "6" -> TransactionStatus.FAILED
            "7" -> TransactionStatus.REVERSAL
            else -> TransactionStatus.HIDE
        }
    }

    fun getStatusLabel(context: Context, status: String): String {
        return when (fromStatusCode(status)) {
            TransactionStatus.PENDING ->  context.getString(R.string.pending)
            TransactionStatus.EXPIRED ->  context.getString(R.string.expired)
            TransactionStatus.SUCCESS ->  context.getString(R.string.receipt_berhasil)
            TransactionStatus.FAILED ->  context.getString(R.string.failed)
            TransactionStatus.CANCEL ->  context.getString(R.string.canceled)
            TransactionStatus.REVERSAL -> context.getString(R.string.reversal)
            // Returns the literal enum name instead of a resource string.
            TransactionStatus.HIDE -> TransactionStatus.HIDE.name
        }

    }

    /**
     * SUCCESS and HIDE both fall into the else branch and get new_status_green; FAILED and CANCEL
     * share colorRed4.
     */
    fun getStatusColor(context: Context, statusCd: String): Int {
        return ContextCompat.getColor(
            context, when (fromStatusCode(statusCd)) {
                TransactionStatus.PENDING -> R.color.colorIcon6
                TransactionStatus.EXPIRED -> R.color.colorGrey13
                TransactionStatus.FAILED -> R.color.colorRed4
                TransactionStatus.CANCEL -> R.color.colorRed4
                TransactionStatus.REVERSAL -> R.color.colorYellow_c3a701
                else -> R.color.new_status_green
            }
        )
    }

    /**
     * Exact, case-sensitive match on the two strings.
     */
    fun isCashTransaction(trxType: String): Boolean {
        return trxType == "CASH IN" || trxType == "CASH OUT"
    }
}
