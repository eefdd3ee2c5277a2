/*
 * Shows a list of account statement entries that arrive as JSON, grouped under date headers.
 * initViews reads the JSON, account number and currency from the intent and parses the list with
 * Gson. It then builds one flat list that mixes ValraNexMutationHeader rows with the entries, and
 * hands that list and the currency to StatementAdapter. The back image calls onBackPressCallback.
 */
package com.elvera.mbanking.view.recentValraNex

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.adapter.StatementAdapter
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ImageRecyclerBinding
import app.format.setClickListener
import valraNex.model.ValraNexMutationHeader
import valraNex.model.ValraNexMutationResp
import app.history.types.StatementsTypeToken
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.util2.getSavedLanguage
import java.text.SimpleDateFormat
import java.util.Locale

class RecentValraNexActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Holds the formatted date of the previous entry; an empty value means no header has been
     * added yet.
     */
    var lastDate = ""
    private val adapter: StatementAdapter by lazy {
        StatementAdapter()
    }

    private val items = ArrayList<Any>()


    override fun createBinding(): ViewBinding {
        return ImageRecyclerBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?){
        val vb = binding as ImageRecyclerBinding
        // Dates are shown in English only when the saved language is en, in any case; every other
        // value gives the Indonesian locale.
        val indonesianLocale = Locale("in", "ID")
        val Language = if ("en".equals(getSavedLanguage(this), ignoreCase = true)) {
            Locale.ENGLISH
        } else {
            indonesianLocale
        }




        val sMutasi: String = intent.getStringExtra("mutation_model") .orEmpty()

        val sAccount: String = intent.getStringExtra("account_number") ?: ""
        val sCurr: String = intent.getStringExtra("account_curr") ?: ""

        val sTypeListType = StatementsTypeToken().type
        val statementList = Gson().fromJson<List<ValraNexMutationResp>>(sMutasi, sTypeListType)


        vb.txvSubject.text = getString(R.string.limit_transaction_casa, sAccount)
        vb.txvInfo.text = getString(R.string.msg_from_transaction)

        for (data in statementList) {
            // The date is parsed with the device default locale and then re-formatted in the
            // chosen locale, so month names follow the app language.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data.date_transaction)
            val curDate = SimpleDateFormat("dd MMM yyyy",Language).format(date)

            // A date header goes before the first item of each new date
            when {
                // Only consecutive entries share a header. Two entries on one day and then one on
                // the next give header, entry, entry, header, entry. A later entry back on the
                // first day gets a new header.
                lastDate == "" -> {
                    items.add(ValraNexMutationHeader(curDate))
                    items.add(data)
                }

                lastDate == curDate -> {
                    items.add(data)
                }

                else -> {
                    items.add(ValraNexMutationHeader(curDate))
                    items.add(data)
                }
            }
            lastDate = curDate
        }

        with(vb.rvMutation) {
            adapter = this@RecentValraNexActivity.adapter
        }
        adapter.items = items
        adapter.currency = sCurr

    }

    override fun initListeners() {
        with((binding as ImageRecyclerBinding).imgBack) {
            setClickListener { onBackPressCallback() }
        }
    }
}
