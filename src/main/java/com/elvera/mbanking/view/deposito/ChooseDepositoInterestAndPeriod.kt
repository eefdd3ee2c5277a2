/*
 * Lists deposit products and opens DepositoFormInputActivity for the one the user picks. initViews
 * creates the presenter lazily, calls loadLanguages, shows a loading dialog and attaches an
 * adapter over items. This activity acts as the DepositoFormView, so it receives
 * showTimeDepositList, onError and onMessage, and each of these dismisses that dialog. Products
 * flagged isCc go through a CreditCardOfferSheet before the form opens.
 */
package com.elvera.mbanking.view.deposito

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import api.model.MasterDataModel
import app.account.transfer.ProfilePresenter
import app.account.transfer.ProfilePresenterImpl
import app.catalog.ProductApiImpl
import app.deposit.click.DepositoFormView
import app.deposito.model.DepositoConfirmationModel
import app.deposito.model.DepositoMaturityModel
import app.deposito.model.DepositoTenorModel
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.ui.adapter.DepositProductAdapter
import app.ui.binding.RecyclerListBinding4
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.CreditCardOfferSheet
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.VerticalRecyclerView
import com.elvera.mbanking.utils.BaseLangguage

class ChooseDepositoInterestAndPeriod : BaseViewBindingActivity<ViewBinding>(), DepositoFormView {

	/**
	 * Created on first use in initViews, with a Realm-backed ProductApiImpl and this activity as
	 * its view.
	 */
	private val presenter : ProfilePresenter by lazy {
		ProfilePresenterImpl(ProductApiImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))), this)
	}

	override fun createBinding(): ViewBinding {
		val view = layoutInflater.inflate(R.layout.activity_choose_deposito_interest_and_period, null, false)
		// id follows each lookup so the exception names the first missing view; for example, if
		// only rv_deposit is absent, id holds rv_deposit when the throw runs.
		var id = R.id.imgBack
		val image = view.findViewById<AppCompatImageView>(R.id.imgBack)
		if (image != null) {
			id = R.id.reg
			val title = view.findViewById<TextView>(R.id.reg)
			if (title != null) {
				id = R.id.rv_deposit
				val recyclerView = view.findViewById<VerticalRecyclerView>(R.id.rv_deposit)
				if (recyclerView != null) {
					return RecyclerListBinding4(view as LinearLayout, image, title, recyclerView)
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	private var adapter: DepositProductAdapter? = null
	/**
	 * The same list is handed to the adapter and refilled in place by showTimeDepositList.
	 */
	private val items = ArrayList<DepositoTenorModel>()

	override fun initViews(savedInstanceState: Bundle?) {
		val binding = this.binding as RecyclerListBinding4
		presenter.loadLanguages()
		tools.showLoading(this)
		// Accepting the offer opens the form with 1 as the last argument. Declining opens it with
		// 0, as a product without isCc also does.
		val offerSheetListener = object : CreditCardOfferSheet.OfferListener {
			override fun onAccept(item: DepositoTenorModel) {
				startActivity(DepositoFormInputActivity.newIntent(this@ChooseDepositoInterestAndPeriod, item, 1))
			}
			override fun onDecline(item: DepositoTenorModel) {
				startActivity(DepositoFormInputActivity.newIntent(this@ChooseDepositoInterestAndPeriod, item, 0))
			}
		}
		adapter = DepositProductAdapter(items, object : DepositProductAdapter.OnDepositClickListener {
			override fun onDepositClick(item: DepositoTenorModel) {
				// Comparing with true treats a null isCc as false, so those products skip the
				// sheet.
				if (item.isCc == true) {
					CreditCardOfferSheet(item, offerSheetListener).show(supportFragmentManager)
				} else {
					startActivity(DepositoFormInputActivity.newIntent(this@ChooseDepositoInterestAndPeriod, item, 0))
				}
			}

		})
		binding.recyclerView.adapter = adapter
	}
	override fun initListeners() {
		(binding as RecyclerListBinding4).image.setClickListener {
			finish()
		}
	}


	override fun showTimeDepositList(lists: List<DepositoTenorModel>) {
		tools.dismissDialog()
		// Clearing before adding replaces the contents rather than appending, so repeated calls
		// don't duplicate products. notifyDataSetChanged then redraws every row.
		items.clear()
		items.addAll(lists)
		adapter?.notifyDataSetChanged()
	}

	/**
	 * The detail, source-account and account callbacks do nothing on this screen.
	 */
	override fun showDepositoDetail(model: DepositoConfirmationModel) {
	}

	override fun showSourceAccounts(lists: List<DepositoMaturityModel>) {
	}

	override fun showAccountDetail(model: MasterDataModel) {
	}

	override fun onError(e: Throwable, requestType: RequestStatus) {
		tools.dismissDialog()
		showErrorDialog(tools, e)
	}

	override fun onMessage(errorMessage: String, requestType: RequestStatus) {
		tools.dismissDialog()
		// The screen is finished from the callback given to the message dialog, not right away.
		showMessageDialog(tools, errorMessage) {
			finish()
		}
	}


}
