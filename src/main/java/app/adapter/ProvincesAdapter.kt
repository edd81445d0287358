/*
 * Shows a list of provinces as titled rows and reports taps to a listener. setItems and
 * updateItems both replace the stored list and rebind every visible row. ProvinceViewHolder sets
 * the font and name, and wires a tap that passes the province and its bind-time position to the
 * listener from setOnProvinceClickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.TitledImageItemBinding
import app.core.TypefaceCache

import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataProvinces

class ProvincesAdapter(val context: Context) : RecyclerView.Adapter<ProvincesAdapter.ProvinceViewHolder>() {
    private var items: ArrayList<DataProvinces>? = null
    /**
     * Must be set before any row is tapped, since reading an unset lateinit property throws.
     */
    private lateinit var clickListener: OnProvinceClickListener

    inner class ProvinceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TitledImageItemBinding.bind(itemView)
        fun bind(data: DataProvinces, position: Int) {
            TypefaceCache.applyTypeface(
                context, 1,
                binding.txtTitle
            )

            binding.txtTitle.text = data.name


            // Because the whole list is rebound on every update, the captured position stays in
            // step with the list.
            binding.root.setOnClickListener {
                clickListener.onItemClick(
                    data,
                    position
                )
            }
        }
    }
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
        // Binds only while a list is set, since getItemCount returns zero for a null list.
        items?.get(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_provinces, parent, false)
        return ProvinceViewHolder(itemView)
    }

    fun setOnProvinceClickListener(itemClickListener: OnProvinceClickListener) {
        clickListener = itemClickListener
    }
    /**
     * Stores the given list reference and rebinds all rows. A null list empties the view.
     */
    fun setItems(items: ArrayList<DataProvinces>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Does the same as setItems: it swaps the reference and rebinds everything, with no per-item
     * diff.
     */
    fun updateItems(newItems: ArrayList<DataProvinces>?) {
        items = newItems
        notifyDataSetChanged()
    }

    interface OnProvinceClickListener {
        fun onItemClick(province: DataProvinces?, position: Int)
    }
}
