/*
 * Turns a tapped push notification into navigation. onCreate copies six string extras, with
 * missing ones becoming empty, into a map and stores it in the shared GlobalPrefs extras. It then
 * picks a target: the PROMO and INFO channels build a PendingIntent through AppHelper, and other
 * channels depend on whether a PIN is set. Any exception falls back to SplashActivity, and the
 * finally block always finishes this activity.
 */
package com.elvera.mbanking.view.base

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.elvera.mbanking.SplashActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.ui.callbacks.BaseShakeActivity
import app.util3.AppHelper
import app.util3.GlobalPrefs

class AppRouterActivity : BaseShakeActivity() {

  private val globals by lazy { GlobalPrefs.getInstance() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    try {
      var extrasMap: MutableMap<String, String>

      val channel = intent?.extras?.getString("channel", "") ?: ""
      val title = intent?.extras?.getString("title", "") ?: ""
      val message = intent?.extras?.getString("body", "") ?: ""
      val id = intent?.extras?.getString("notification_id", "") ?: ""
      val images = intent?.extras?.getString("image", "") ?: ""
      val notificationType = intent?.extras?.getString("notification_type", "") ?: ""

      extrasMap = mutableMapOf()
      extrasMap["channel"] = channel
      extrasMap["title"] = title
      extrasMap["body"] = message
      extrasMap["notification_id"] = id
      extrasMap["image"] = images
      extrasMap["notification_type"] = notificationType
      storeNotificationData(extrasMap)

      val intent: PendingIntent
      // A PROMO channel is routed by notification_type; for example, type VOUCHER opens the
      // voucher intent, and an unknown type goes to the splash intent with the channel and id.
      intent = if (channel == "PROMO") {
        when (notificationType) {
          "PROMO" -> AppHelper.createMerchantIntent(this, title, images, id)
          "VOUCHER" -> AppHelper.createVoucherIntent(this, id, images)
          else -> AppHelper.createSplashIntent(this, channel, id)
        }
      } else if (channel == "INFO") {
        AppHelper.createNotificationInfoIntent(this, title, message, images)

      } else if (channel == "Request_Money" && globals.isPinSet) {
        AppHelper.createRequestMoneyIntent(this, id)
      } else if (globals.isPinSet) {
        // With a PIN set and any other channel, HomeActivity is started directly. The early return
        // skips intent.send(), but finally still calls finish().
        GlobalPrefs.getInstance().saveForegroundNotif(this, "true")

        val intent = Intent(this, HomeActivity::class.java).apply {
          putExtra("isFromNotificationKey", true)
        }
        startActivity(intent)
        finishAffinity()
        return
      } else {
        AppHelper.createSplashIntent(this, channel, id)
      }
      intent.send()
    } catch (e: Exception) {
      AppHelper.recordException(e)
      val intent: Intent = Intent(this, SplashActivity::class.java)
      startActivity(intent)
    } finally {
      finish()
    }
  }

  fun storeNotificationData(notificationData: Map<String, String>) {
    try {
      // Errors while storing are recorded and swallowed, so routing in onCreate continues.
      globals.extras = notificationData

      Gson().toJson(notificationData)

      val channel: String = notificationData["channel"] ?: ""
      globals.apply {
      }
    } catch (e: Exception) {
      AppHelper.recordException(e)
    }
  }

}
