/*
 * Builds the credit screen's view binding from the fragment_credit layout. The object is handed to
 * the fragment as its binding factory. invoke inflates without attaching, attaches by hand when
 * asked, and passes the root to bindView. bindView looks up every required view of the main layout
 * and of the nested apply-status block, so a missing id fails with its resource name before the
 * generated FragmentCreditBinding.bind builds the binding that callers use.
 */
package app.credit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.help.CustomSwipeToRefresh
import com.elvera.mbanking.databinding.ApplyStatusBinding
import com.elvera.mbanking.databinding.FragmentCreditBinding as CardBinding

/**
 * Implemented as a function value so it can be returned wherever the fragment expects an
 * (inflater, parent, attach) -> binding factory.
 */
object CreditBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardBinding {
        // Inflates with attach false so that the returned View is the layout root itself;
        // inflating with attach true would return the parent instead.
        val root: View = inflater.inflate(R.layout.fragment_credit, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or the !! throws
            // NullPointerException.
            parent!!.addView(root)
        }

        return bindView(root)
    }

    /**
     * Each findView call throws for a missing id, so reaching the final bind means the layout
     * holds all of these views. The binding handed back is built by CardBinding.bind from the same
     * root.
     */
    private fun bindView(rootView: View): CardBinding {
        val btnAktivasiCc = rootView.findView<Button>(R.id.btn_aktivasi_cc)
        val btnBukaAkun = rootView.findView<Button>(R.id.btn_buka_akun)
        val btnRefresh = rootView.findView<Button>(R.id.btn_refresh)
        val imgDebitMaintenance = rootView.findView<ImageView>(R.id.img_debit_maintenance)
        val ivAturPin = rootView.findView<LinearLayout>(R.id.iv_atur_pin)
        val ivAturPinBelumAktif = rootView.findView<LinearLayout>(R.id.iv_atur_pin_belum_aktif)
        val ivBayarKartuCc = rootView.findView<LinearLayout>(R.id.iv_bayar_kartu_cc)
        val ivCicilan = rootView.findView<LinearLayout>(R.id.iv_cicilan)
        val ivCicilanBelumAktif = rootView.findView<LinearLayout>(R.id.iv_cicilan_belum_aktif)
        val ivDetailKartu = rootView.findView<LinearLayout>(R.id.iv_detail_kartu)
        val ivEStatement = rootView.findView<LinearLayout>(R.id.iv_e_statement)
        val ivEvent = rootView.findView<LinearLayout>(R.id.iv_event)
        val ivPromosi = rootView.findView<LinearLayout>(R.id.iv_promosi)
        val ivSelfService = rootView.findView<LinearLayout>(R.id.iv_self_service)
        val ivVoucher = rootView.findView<LinearLayout>(R.id.iv_voucher)
        val layoutActivasi = rootView.findView<RelativeLayout>(R.id.layout_activasi)

        // the apply status block is bound from its own root view
        val statusView = rootView.findView<View>(R.id.layout_apply_status_cc)
        // These ids are searched under the status block's root, so a view with the same id
        // elsewhere on the screen cannot satisfy the check.
        val btnCheckLatestStatus = statusView.findView<Button>(R.id.btn_check_latest_status)
        val imgStatus = statusView.findView<AppCompatImageView>(R.id.img_status)
        val layoutDetail = statusView.findView<LinearLayout>(R.id.layout_detail)
        // The status block's root must be a RelativeLayout; any other type throws
        // ClassCastException here.
        val layoutStatusCc = statusView as RelativeLayout
        val tvApplicationDate = statusView.findView<TextView>(R.id.tv_application_date)
        val tvApplicationId = statusView.findView<TextView>(R.id.tv_application_id)
        val tvApplicationStatus = statusView.findView<TextView>(R.id.tv_application_status)
        val tvBodyMessage = statusView.findView<TextView>(R.id.tv_body_message)
        val tvCreditCardType = statusView.findView<TextView>(R.id.tv_credit_card_type)
        val tvTitleMessage = statusView.findView<TextView>(R.id.tv_title_message)
        val applyStatus = ApplyStatusBinding.bind(statusView)

        val layoutAtas = rootView.findView<LinearLayout>(R.id.layout_atas)
        val layoutBelumAdaAkun = rootView.findView<RelativeLayout>(R.id.layout_belum_ada_akun)
        val layoutError = rootView.findView<RelativeLayout>(R.id.layout_error)
        val layoutMenuBawah = rootView.findView<LinearLayout>(R.id.layout_menu_bawah)
        val layoutMenuBelumAktif = rootView.findView<RelativeLayout>(R.id.layout_menu_belum_aktif)
        val layoutMenuCredit = rootView.findView<RelativeLayout>(R.id.layout_menu_credit)
        val layoutMenuSudahAktif = rootView.findView<RelativeLayout>(R.id.layout_menu_sudah_aktif)
        val layoutUtama = rootView.findView<LinearLayout>(R.id.layout_utama)
        val rvCreditList = rootView.findView<RecyclerView>(R.id.rv_credit_list)
        val shimmerLayoutViewPager = rootView.findView<ShimmerFrameLayout>(R.id.shimmerLayout_viewPager)
        val swipeContainer = rootView.findView<CustomSwipeToRefresh>(R.id.swipeContainer)
        val tvBody = rootView.findView<TextView>(R.id.tv_body)
        val tvMaintenance = rootView.findView<TextView>(R.id.tv_maintenance)
        val tvMessageMaintenance = rootView.findView<TextView>(R.id.tv_message_maintenance)
        val tvTitle = rootView.findView<TextView>(R.id.tv_title)

        // The generated bind does its own lookups of the same views on this root and returns the
        // binding the fragment works with.
        return CardBinding.bind(rootView)

    }

    /**
     * Typed findViewById that turns a null result into a NullPointerException naming the resource,
     * for example "Missing required view with ID: <package>:id/tv_title".
     */
    private fun <T : View> View.findView(id: Int): T {
        return findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
