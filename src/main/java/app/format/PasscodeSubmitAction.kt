/*
 * When invoked, encrypts the string stored under a fixed key with the phone key and passes the
 * result to the callback.
 */
package app.format

import app.util3.AppHelper
import app.util3.RealmHelper
import androidx.appcompat.app.AppCompatActivity

class PasscodeSubmitAction(private val tools: AppHelper, private val keys:RealmHelper, private val context: AppCompatActivity, private val onDone:(String)-> Unit):()-> Unit {
    override fun invoke() {
        val secret =  tools.encryptWithPhoneKey(keys.getString("98bd"), context)
        onDone(secret)
    }

}
