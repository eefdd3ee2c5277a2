/*
 * Renders an account statement in which date header rows and transaction rows share one list of
 * untyped items. getItemViewType maps a ValraNexMutationHeader to 0 and a ValraNexMutationResp to
 * 1. onCreateViewHolder inflates the header layout for 0 and the body layout for any other value.
 * onBindViewHolder reformats dates, signs and colors the amount, picks a label and an icon from
 * pipe-separated codes, and shows the transaction ID. The currency field is read at each bind, so
 * a change shows only on rows bound afterwards. Reassigning currency or items does not trigger a
 * refresh.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding
import app.ui.binding.HeaderBinding2
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.format.CurrencyFormatter
import com.elvera.mbanking.R
import valraNex.model.ValraNexMutationHeader
import valraNex.model.ValraNexMutationResp
import java.text.ParseException
import java.text.SimpleDateFormat

class StatementAdapter(var items: List<Any> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to CurrencyFormatter.formatCurrency with each amount; it stays empty until the caller
     * assigns it.
     */
    var currency: String = ""

    class HeaderViewHolder(val binding: ConstraintTextBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Binding field names do not describe their content: valueText holds the date and time,
     * labelText the signed amount, statusText the beneficiary or category label, dateText the
     * description, amountText the transaction ID and iconImage the category icon.
     */
    class ItemViewHolder(val binding: HeaderBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_e_statement_mutation_header, parent, false)
                val txvHeader = view.findViewById<TextView>(R.id.txv_header)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txv_header))
                HeaderViewHolder(ConstraintTextBinding(view as ConstraintLayout, txvHeader))
            }
            else -> {
                // Type 1 and the -1 returned for unknown item classes both end up here, and
                // onBindViewHolder then binds nothing for -1.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_e_statement_mutation_body, parent, false)
                val imgType = view.findViewById<AppCompatImageView>(R.id.imgType)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgType))
                val layoutUtama = view.findViewById<LinearLayout>(R.id.layout_utama)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_utama))
                val txvAmount = view.findViewById<TextView>(R.id.txvAmount)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txvAmount))
                val txvDateTime = view.findViewById<TextView>(R.id.txvDateTime)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txvDateTime))
                val txvDesc = view.findViewById<TextView>(R.id.txvDesc)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txvDesc))
                val txvTitle = view.findViewById<TextView>(R.id.txvTitle)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txvTitle))
                val txvTitleTransactId = view.findViewById<TextView>(R.id.txvTitleTransactId)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txvTitleTransactId))
                val txvTransactId = view.findViewById<TextView>(R.id.txvTransactId)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txvTransactId))
                ItemViewHolder(HeaderBinding2(view as RelativeLayout, imgType, layoutUtama, txvAmount, txvDateTime,
                    txvDesc, txvTitle, txvTitleTransactId, txvTransactId))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return  if (items[position] is ValraNexMutationHeader) {
            0
        } else if (items[position] is ValraNexMutationResp) {
            1
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType == 0){
            val data = items[position] as ValraNexMutationHeader
            val h = holder as HeaderViewHolder
            // The header date's short month name is rewritten as the full month name, with both
            // patterns using the device's default locale. An empty or null date gives an empty
            // string, and an unparseable one is recorded and shown as stored.
            val dateTransaction = try{
                if(data?.date?.isNotEmpty() == true) {
                    SimpleDateFormat("dd MMM yyyy").parse(data?.date!!)?.let {
                        SimpleDateFormat("dd MMMM yyyy")?.format(it)
                    }.toString()
                } else {
                    ""
                }
            }catch (e:ParseException){
                AppHelper.recordException(e)
                data?.date.toString()
            }
            h.binding.textView.text = dateTransaction
        }else if (holder.itemViewType == 1) {
            val data = items[position] as ValraNexMutationResp
            val h = holder as ItemViewHolder
            val cur = currency

            // The yyyy-MM-dd transaction date becomes day, short month and year joined by dashes.
            // It uses the same fallbacks as the header for empty and unparseable dates.
            val dateTransaction = try{
                if(data?.date_transaction?.isNotEmpty() == true) {
                    SimpleDateFormat("yyyy-MM-dd").parse(data?.date_transaction!!)?.let {
                        SimpleDateFormat("dd-MMM-yyyy")?.format(it)
                    }.toString()
                } else {
                    ""
                }
            }catch (e:ParseException){
                AppHelper.recordException(e)
                data?.date_transaction.toString()
            }

            h.binding.valueText.text = h.itemView.context.getString(R.string.date_mutation, dateTransaction, data?.time_transaction)

            var amountMinus = ""
            // Only the exact value D is treated as a debit, shown in black with a minus sign. Any
            // other value, including null, shows as a green credit with a plus sign.
            if(data?.type_transaction == "D"){
                h.binding.labelText.setTextColor(ContextCompat.getColor(h.itemView.context, R.color.colorBlack))
                amountMinus = "-"
            } else {
                h.binding.labelText.setTextColor(ContextCompat.getColor(h.itemView.context, R.color.colorGreenLeaf))
                amountMinus = "+"
            }

            // method_transaction carries the category code at index 0 with localized labels after
            // it, and detail_transaction carries the transaction code and localized descriptions
            // the same way. English needs at least three parts in each field and other languages
            // need two, or the indexing below throws outside any catch.
            val substringCategory = data.method_transaction.split("|")
            var category = substringCategory[0].trim()

            val descriptionCode = data.detail_transaction.split("|")
            var valueLang = descriptionCode[0].trim()

            // The localized parts sit at index 2 for English and at index 1 otherwise
            val lang: String
            var description: String
            if("en".equals(getSavedLanguage(h.binding.root.context), true)){
                lang = substringCategory[2].trim()
                description = descriptionCode[2].trim()
            } else {
                lang = substringCategory[1].trim()
                description = descriptionCode[1].trim()
            }

            // A non-empty beneficiary name takes priority over the category label. Names over 15
            // characters are cut to their first 15 plus an ellipsis, so a 20-character name shows
            // as 18 characters.
            if(data.beneficiary_name != ""){
                if(data.beneficiary_name.length <= 15){
                    h.binding.statusText.text = data.beneficiary_name
                } else {
                    val variant = data.beneficiary_name.substring(0, 15) + "..."
                    h.binding.statusText.text = variant
                }
            }else{
                h.binding.statusText.text = lang
            }

            // Pick the icon from the transaction category and code
            when {
                // Branches are tried from top to bottom and the first match wins. So category 4
                // with code 6203 gets the outgoing icon here, even though 6203 also appears in the
                // incoming branch for category 5.
                category == "1" || category == "31" -> {
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_setor_tunai)
                }
                category == "2" -> {
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_tarik_tunai)
                }
                category == "4" && (valueLang == "5005" || valueLang == "5010" ||
                        valueLang == "6236" || valueLang == "6203") -> {
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_trx_keluar)
                }
                (category == "4" || category == "51") && valueLang == "5012" -> {
                    // Inside this try only the PDAM branch indexes past the first split part. A
                    // PDAM description without a dash throws; the exception is recorded and no
                    // icon is set in this bind.
                    try{
                        // Matching ignores case and compares against localized resource strings,
                        // except for the PLN Prepaid and PDAM literals.
                        if (description.contains(h.itemView.context.getString(R.string.tu_spin), true)) {
                            h.binding.iconImage.setImageResource(R.drawable.ic_inbox_calroren)
                        } else if(description.contains(h.itemView.context.getString(R.string.mnc_play), true) ||
                            description.contains(h.itemView.context.getString(R.string.mnc_vision), true)){
                            h.binding.iconImage.setImageResource(R.drawable.ic_inbox_mnc_vision)
                        } else if (description.contains(h.itemView.context.getString(R.string.mnc_finance), true) ||
                            description.contains(h.itemView.context.getString(R.string.mnc_insurance), true) ||
                            description.contains(h.itemView.context.getString(R.string.mnc_life), true) ||
                            description.contains(h.itemView.context.getString(R.string.mnc_leasing), true)
                        ) {
                            h.binding.iconImage.setImageResource(R.drawable.ic_inbox_mnc_service)
                        } else if(description.contains(h.itemView.context.getString(R.string.bpjs_bpu), true)) {
                            h.binding.iconImage.setImageResource(R.drawable.ic_bpjs_colorfull)
                        }
                        else if (description.contains("PLN Prepaid",true)) {
                            h.binding.iconImage.setImageResource(R.drawable.ic_inbox_pln_prepaid)
                        }
                        else if (description.contains(h.itemView.context.getString(R.string.gopay_driver).replace("\n", " "), true)){
                            val getDescription = description.split("-")
                            description = getDescription[0].trim()
                            h.binding.iconImage.setImageResource(R.drawable.ic_gojek)
                        }
                        else if (description.contains(h.itemView.context.getString(R.string.grab_driver).replace("\n", " "), true)){
                            val getDescription = description.split("-")
                            description = getDescription[0].trim()
                            h.binding.iconImage.setImageResource(R.drawable.ic_grab)
                        }
                        else if (description.contains("PDAM",true)){
                            // Runs of whitespace are collapsed first, so PDAM   XYZ - 123 splits
                            // into PDAM XYZ and 123 and is shown as PDAM - 123.
                            val newString = description.replace("\\s+".toRegex(), " ")
                            val getDescription = newString.split("-")
                            description = "PDAM - "+getDescription[1].trim()
                            h.binding.iconImage.setImageResource(R.drawable.ic_pdam_without_background_circles)
                        }
                        else {
                            h.binding.iconImage.setImageResource(R.drawable.ic_inbox_trx_keluar)
                        }
                    }catch (e: IndexOutOfBoundsException){
                        AppHelper.recordException(e)
                    }
                }
                (category == "4" || category == "51") && valueLang == "5017" -> {
                    // Code 5017 descriptions are matched against the tu_gopay, tu_ovo, tu_dana,
                    // shopeepay2 and tu_linkaja resource strings in that order, and no match falls
                    // back to the outgoing icon.
                    if (description.contains(h.itemView.context.getString(R.string.tu_gopay), true)) {
                        h.binding.iconImage.setImageResource(R.drawable.go_pay_logo)
                    } else if (description.contains(h.itemView.context.getString(R.string.tu_ovo), true)) {
                        h.binding.iconImage.setImageResource(R.drawable.ovo_logo)
                    } else if (description.contains(h.itemView.context.getString(R.string.tu_dana), true)) {
                        h.binding.iconImage.setImageResource(R.drawable.dana_logo)
                    } else if (description.contains(h.itemView.context.getString(R.string.shopeepay2), true)) {
                        h.binding.iconImage.setImageResource(R.drawable.shopee_logo)
                    } else if (description.contains(h.itemView.context.getString(R.string.tu_linkaja), true)) {
                        h.binding.iconImage.setImageResource(R.drawable.link_aja_logo)
                    } else {
                        h.binding.iconImage.setImageResource(R.drawable.ic_inbox_trx_keluar)
                    }
                }


                category == "5" && (valueLang == "6203" || valueLang == "5005" || valueLang == "5012") ||
                        category == "14" && valueLang == "6207" -> {
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_trx_masuk)
                }
                // For category 51 this condition always holds, since a code cannot equal both 5012
                // and 5017, and earlier branches already took those two codes. Categories 248 and
                // 41 match whatever their code.
                category == "248" || category == "41" || category == "51" && valueLang != "5012" ||
                        category == "51" && valueLang != "5017"-> {
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_biaya)
                }
                category == "160" || category == "981" -> {
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_interest)
                }
                else ->{
                    h.binding.iconImage.setImageResource(R.drawable.ic_inbox_trx_keluar)
                }
            }

            // description is assigned only after the icon branches, because the gopay, grab and
            // PDAM cases shorten it.
            h.binding.dateText.text = description

            // cur is the currency value read at the start of this bind, and it is formatted
            // together with the sign chosen from type_transaction.
            h.binding.labelText.text = h.itemView.context.getString(R.string.amount_mutation, amountMinus, CurrencyFormatter.formatCurrency(data.amount, cur))

            h.binding.amountText.text = data.id_transaction
        }
    }
}
