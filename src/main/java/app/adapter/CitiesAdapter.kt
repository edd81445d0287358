/*
 * Lists cities in a RecyclerView in one of two modes. Selectable rows have a checkbox that writes
 * each city's isSelected flag, while plain rows act on a tap. setCitiesWithSelection sets the
 * mode; setCities keeps the current one, which starts as selectable. Both modes pass the whole
 * list, the city and its position to the lateinit listener, so setOnCityClickListener must be
 * called first.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableRowBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataCities

class CitiesAdapter(val context: Context) :
    RecyclerView.Adapter<CitiesAdapter.CityViewHolder>() {

    private var cities: ArrayList<DataCities>? = null
    /**
     * Read when a holder is created and when it is bound; a holder keeps the checkbox-or-arrow
     * layout chosen at its creation.
     */
    private var isSelectable = true
    private lateinit var clickListener: OnCityClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cities, parent, false)
        return CityViewHolder(view)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val data = cities?.get(position) ?: return
        holder.bind(data, position)
    }

    fun setOnCityClickListener(itemClickListener: OnCityClickListener) {
        clickListener = itemClickListener
    }


    override fun getItemCount(): Int {
        return cities?.size ?: 0
    }

    interface OnCityClickListener {
        fun onCityClick(cities: ArrayList<DataCities>?, data: DataCities?, position: Int)
    }

    fun setCities(cities: ArrayList<DataCities>?) {
        this.cities = cities
        notifyDataSetChanged()
    }

    fun setCitiesWithSelection(cities: ArrayList<DataCities>?, selectable: Boolean) {
        this.cities = cities
        isSelectable = selectable
        notifyDataSetChanged()
    }

    /**
     * Sets the flag on every city object in the current list in place; a null list leaves
     * everything unchanged.
     */
    fun setAllSelected(selected: Boolean) {
        cities?.forEach { city ->
            city.isSelected = selected
            notifyDataSetChanged()
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = CheckableRowBinding.bind(itemView)

        init {
            // Without selection, rows show a "next" arrow instead of a checkbox.
            if (!isSelectable) {
                // 8 dp converted to pixels for this device, used as the arrow's top and bottom
                // margin.
                val margin = BrowserHelper.dpToPx(8f, context)
                binding.cb.visibility = View.GONE
                binding.imgNext.visibility = View.VISIBLE
                val layoutParams = binding.imgNext.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, margin, 0, margin)
                binding.imgNext.layoutParams = layoutParams
            }
        }

        fun bind(data: DataCities, position: Int) {
            TypefaceCache.provider.applyTypeface(context, 1, binding.txtTitle)
            binding.txtTitle.text = data.name
            binding.cb.isChecked = data.isSelected
            // Only one handler is attached per mode: the whole row when not selectable, only the
            // checkbox otherwise.
            if (!isSelectable) binding.root.setOnClickListener { onItemClick(data, position, it) }
            else binding.cb.setOnClickListener { onCheckChanged(data, position, it) }
        }

        private fun onItemClick(data: DataCities, position: Int, view: View) {
            // The full backing list is passed so the listener can read every city's selection.
            clickListener.onCityClick(cities, data, position)
        }

        private fun onCheckChanged(data: DataCities, position: Int, view: View) {
            // The checkbox has already toggled when its click fires, so its state is copied into
            // the model and the row is rebound before the listener is told.
            data.isSelected = (view as CheckBox).isChecked; notifyItemChanged(position)
            clickListener.onCityClick(cities, data, position)
        }
    }
}
