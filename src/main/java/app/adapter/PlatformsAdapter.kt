/*
 * Shows a list of platforms as images, one cover per row, loaded with Glide. setItems stores the
 * list and rebinds every visible row. Tapping the image hands the platform and its position to the
 * listener from setOnPlatformClickListener, which must be set before any tap.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.binding.StoreImageItemBinding

import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Platforms

class PlatformsAdapter(val context: Context) :
    RecyclerView.Adapter<PlatformsAdapter.PlatformViewHolder>() {
    private var items: List<Platforms>? = null
    /**
     * Must be set before any image is tapped, or reading the unset lateinit property throws.
     */
    private lateinit var clickListener: OnPlatformClickListener

    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = StoreImageItemBinding.bind(itemView)
        fun bind(data: Platforms, position: Int) {
            // The placeholder shows while the cover loads. fitCenter scales the image to fit
            // inside the view and keeps its aspect ratio.
            Glide.with(context)
                .load(data.cover?.url)
                .placeholder(R.drawable.placeholder)
                .fitCenter()
                .into(binding.storeImage)

            // Only the image reacts to taps, not the whole row.
            binding.storeImage.setOnClickListener {
                clickListener.onItemClick(
                    data,
                    position
                )
            }
        }
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        // A null list gives a count of zero, so this bind only runs while a list is set.
        items?.get(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_version, parent, false)
        return PlatformViewHolder(itemView)
    }

    fun setOnPlatformClickListener(itemClickListener: OnPlatformClickListener) {
        clickListener = itemClickListener
    }

    fun setItems(items: List<Platforms>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface OnPlatformClickListener {
        fun onItemClick(job: Platforms, position: Int)
    }
}
