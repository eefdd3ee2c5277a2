package app.mobile.core.status

import android.content.Context
import app.ui.callbacks.StatusMapper

// The transaction-status label and colour the cardless receipt imports from this package; here
// StatusMapper holds them.
fun getStatusLabel(context: Context, status: String): String = StatusMapper.getStatusLabel(context, status)
fun getStatusColor(context: Context, status: String): Int = StatusMapper.getStatusColor(context, status)
