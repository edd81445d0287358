/*
 * Shows payment confirmations that a Paging 3 PagingDataAdapter loads page by page, one row per
 * payment. DIFF_CALLBACK lets the adapter update only the rows that changed when a new page or new
 * data arrives. onCreateViewHolder inflates the row and saves the parent's context, which
 * PaymentViewHolder then uses for fonts, strings and colors. The title and the colored status text
 * are chosen from the payment's subject and status strings, and a tap goes to the optional
 * listener set with setOnPaymentClickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.PaymentConfirmationBinding
import app.core.BrowserHelper
import app.core.TypefaceCache

import androidx.paging.PagingDataAdapter

import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataPaymentConfirmations

import androidx.core.content.ContextCompat

class PaymentConfirmationsAdapter : PagingDataAdapter<DataPaymentConfirmations, PaymentConfirmationsAdapter.PaymentViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Two items with the same id are treated as the same row. If their other fields differ,
         * for example the status goes from "pending" to "approved", the row is rebound in place
         * instead of being removed and inserted again.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataPaymentConfirmations>() {
            override fun areContentsTheSame(oldItem: DataPaymentConfirmations, newItem: DataPaymentConfirmations): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: DataPaymentConfirmations, newItem: DataPaymentConfirmations): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    /**
     * Set in onCreateViewHolder. Every holder is created before it is bound, so bind always finds
     * this set; it holds the context of the most recent parent.
     */
    private lateinit var context: Context
    /**
     * Left null until a listener is set, and taps are then ignored.
     */
    private var clickListener: ((DataPaymentConfirmations) -> Unit)? = null

    // Works on the layout inflated for this holder
    inner class PaymentViewHolder(private val binding: PaymentConfirmationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataPaymentConfirmations) {
            TypefaceCache.applyTypeface(context, 2, binding.txtTitle)
            TypefaceCache.applyTypeface(
                context, 1,
                binding.txtAmountTitle, binding.txtAmount,
                binding.txtDateTitle, binding.txtDate,
                binding.txtPayTypeTitle, binding.txtPayType,
                binding.txtTrackingCodeTitle, binding.txtTrackingCode,
                binding.txtStatusTitle, binding.txtStatus
            )

            // A null amount leaves the text empty. Otherwise the amount is turned into a Double
            // before it is formatted.
            binding.txtAmount.text = item.amount?.let { BrowserHelper.formatAmount(it.toDouble(), true) }
            binding.txtDate.text = BrowserHelper.formatDate(item.paymentDate, false)
            binding.txtPayType.text = item.depositedTo
            binding.txtTrackingCode.text = item.traceNumber

            // An unmatched subject leaves the title as the layout or an earlier bind set it.
            when(item.subject) {
                "subscription" -> binding.txtTitle.text = context.getString(R.string.subject_subscription_title)
                "ladder" -> binding.txtTitle.text = context.getString(R.string.subject_ladder_title)
                "special_jobs" -> binding.txtTitle.text = context.getString(R.string.subject_special_jobs_title)
            }

            // Each known status sets both the color and the label. Any other value changes
            // neither.
            when (item.status) {
                "rejected" -> {
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.A12
                        )
                    )
                    binding.txtStatus.text = context.getString(R.string.payment_status_rejected)
                }
                "pending" -> {
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.A15
                        )
                    )
                    binding.txtStatus.text = context.getString(R.string.payment_status_pending)
                }
                "approved" -> {
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.A13
                        )
                    )
                    binding.txtStatus.text = context.getString(R.string.payment_status_approved)
                }
            }

            binding.root.setOnClickListener {
                clickListener?.invoke(item)
            }

        }
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // getItem also tells the paging source which position was reached, and this can start
        // loading the next page. The non-null assertion expects a loaded item at this position.
        val itemAtPosition = getItem(position)!!
        holder.bind(itemAtPosition)
        // Keeps this holder out of the recycled pool, so rows that scroll back into view get newly
        // inflated holders.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val binding =
            PaymentConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context

        return PaymentViewHolder(binding)
    }

    fun setOnPaymentClickListener(listener: (DataPaymentConfirmations) -> Unit) {
        clickListener = listener
    }

}
