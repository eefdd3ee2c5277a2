/*
 * Builds the app's alert dialogs from custom layouts: a confirm prompt, two fingerprint prompts
 * and a list of bank accounts. Each builder fills an AlertDialog.Builder with an inflated layout
 * and wires its views. It then calls create() and passes the window, when there is one, to
 * AppUtils.setWindowBackground with 0. The fingerprint builders start an RxFingerprint
 * authentication while building. They keep the subscription in one shared Ref holder, which the
 * click and result handlers receive. Those two builders show the dialog themselves, while the
 * confirm and card list dialogs are returned unshown. okButtonText is shared static state that
 * every later confirm dialog reads.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BankAccountAdapter
import app.util.AppUtils
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import kotlin.jvm.internal.Ref

class DialogHelper {

    companion object {

        /**
         * Label override for the confirm dialog's OK button. Once set, it applies to every later
         * createConfirmDialog call, because nothing here resets it to null.
         */
        @JvmField
        var okButtonText : String? = null

        /**
         * Routes onSafeClick, the hook DebouncedClickListener exposes, to the listener's onCancel.
         */
        private class CancelClickListener(private val listener: DialogActionListener) : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener.onCancel()
            }

        }

        /**
         * Same as CancelClickListener, but routes to onConfirm.
         */
        private class OkClickListener(private val listener: DialogActionListener) : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener.onConfirm()
            }

        }

        /**
         * Returns the dialog without showing it, so the caller must call show(). messageResId is
         * resolved with getString, so it must be a string resource id.
         */
        fun createConfirmDialog(messageResId: Int, context: Context, listener: DialogActionListener): Dialog {
            val dialog = AlertDialog.Builder(context).also {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = AppUtils.inflateIntoDialog(inflater, R.layout.alert_only_body_confirmation, null, it, false)
                (layout.findViewById<View>(R.id.txtBody) as TextView).text = context.resources.getString(messageResId)
                (layout.findViewById<View>(R.id.btnBatal) as Button).setOnClickListener(CancelClickListener(listener))
                (layout.findViewById<View>(R.id.btnOK) as Button).setOnClickListener(OkClickListener(listener))
                // The OK label is replaced only when okButtonText was set; otherwise the layout's
                // own text stays.
                if (okButtonText != null){
                    (layout.findViewById<View>(R.id.btnOK) as Button).text = okButtonText
                }
            }.create()

            dialog.window?.let { AppUtils.setWindowBackground(0, it) }

            return dialog
        }

        /**
         * Starts authentication and shows the dialog before returning. context must be an
         * Activity, because it is cast for setOwnerActivity and the cast throws ClassCastException
         * otherwise.
         */
        fun createFingerprintDialog(context: Context, listener: AuthCallback): Dialog {
            // Holds the running authentication subscription; shared with the click and result handlers
            val disposable = Ref.ObjectRef<io.reactivex.disposables.Disposable>()
            // Seeds the holder so it is not null while the dismiss listener, created before the
            // subscription exists, already holds a reference to it.
            disposable.element = io.reactivex.disposables.Disposables.empty()
            val dialog = AlertDialog.Builder(context).also {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = AppUtils.inflateIntoDialog(inflater, R.layout.custom_fingerprint, null, it, false)
                val animation = layout.findViewById<ImageView>(R.id.finger)
                (layout.findViewById<View>(R.id.imgBatal) as ImageView).setOnClickListener(DismissClickListener(disposable, listener))
                // Subscribing here starts authentication while the dialog is still being built.
                // Each result goes to FingerprintResultConsumer and errors go to
                // ErrorMessageConsumer. The completion and subscribe hooks do nothing.
                disposable.element = com.mtramin.rxfingerprint.RxFingerprint.authenticate(context)
                        .subscribe(FingerprintResultConsumer(listener, context, animation, disposable),
                                ErrorMessageConsumer(disposable, listener, context),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            }.create()

            dialog.window?.let { AppUtils.setWindowBackground(0, it) }

            dialog.setOwnerActivity(context as Activity)
            dialog.show()

            return dialog
        }

        /**
         * Variant that takes an Activity directly and reports through FingerprintCallback. No
         * close handler is wired here, and the dialog cannot be cancelled by back press or an
         * outside touch.
         */
        fun createFingerprintDialogNew(activity: Activity, listener: FingerprintCallback): Dialog {
            // Holds the running authentication subscription; shared with the result handlers
            val disposable = Ref.ObjectRef<io.reactivex.disposables.Disposable>()
            disposable.element = io.reactivex.disposables.Disposables.empty()
            val dialog = AlertDialog.Builder(activity).also {
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated directly and attached with setView, instead of through
                // AppUtils.inflateIntoDialog as the other builders do.
                val layout = inflater.inflate(R.layout.custom_fingerprint_new, null)
                it.setView(layout)
                it.setCancelable(false)
                // Results go to AuthResultConsumer and errors to ErrorToastConsumer, both sharing
                // the same holder.
                disposable.element = com.mtramin.rxfingerprint.RxFingerprint.authenticate(activity)
                        .subscribe(AuthResultConsumer(listener, disposable),
                                ErrorToastConsumer(disposable, listener, activity),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            }.create()

            dialog.window?.let { AppUtils.setWindowBackground(0, it) }

            dialog.setOwnerActivity(activity)
            dialog.show()

            return dialog
        }

        /**
         * Setter for okButtonText; it affects every confirm dialog created afterwards.
         */
        fun setOkButtonText(text : String){
            okButtonText = text
        }

        /**
         * Returns the account list dialog unshown. An empty mTitle keeps the layout's default
         * title. The no-account row is shown only if the adapter has zero items at creation time,
         * and it is not updated if the adapter changes later.
         */
        @SuppressLint("InflateParams")
        fun createCardListDialog(context: Context, adapterBank: BankAccountAdapter, creditCardListListener: CreditCardListener, mTitle: String): Dialog {
            val dialog = AlertDialog.Builder(context).also {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = AppUtils.inflateIntoDialog(inflater, R.layout.alert_mnc_rekening, null, it, true)
                val title: TextView = layout.findViewById(R.id.rekenig)
                if (mTitle != "") {
                    title.text = mTitle
                }
                val recyclerView: RecyclerView = layout.findViewById(R.id.recycRekening)
                val btnClose: ImageView = layout.findViewById(R.id.imgClose)
                var relaNoRek: RelativeLayout = layout.findViewById(R.id.relaNoRek)
                btnClose.setOnClickListener(CreditCardListClickListener(creditCardListListener))
                if (adapterBank.itemCount == 0) {
                    relaNoRek.visibility = View.VISIBLE
                }else{
                    relaNoRek.visibility = View.GONE
                }
                // Vertical, non-reversed list.
                recyclerView.layoutManager = LinearLayoutManager(context ,RecyclerView.VERTICAL,false)
                recyclerView.adapter = adapterBank
            }.create()

            dialog.window?.let { AppUtils.setWindowBackground(0, it) }
            return dialog
        }

    }

}
