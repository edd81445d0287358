package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.InformItemBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataNotifications

class NotificationsAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DataNotifications?>? = null
    /**
     * setItemClickListener must be called before any row is clicked. Otherwise the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: NotificationClickListener

    // Return the amount of items
    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return items?.size ?: 0
    }

    // Bind the item at the given position
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as NotificationViewHolder, position)
    }

    // This method is used to bind items to item view
    fun bindItem(holder: NotificationViewHolder, position: Int) {
        // A null entry still takes a row but is not bound, so that row's views keep their previous
        // content.
        items?.let { data ->
            data[position]?.let { holder.bind(it, position) }
        }
    }

    // This method is used to create a view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_notif, parent, false)
        return NotificationViewHolder(itemView)
    }

    // This method is used to set the items of data on RecyclerView
    fun setItems(items: List<DataNotifications?>?) {
        // Stores the caller's list by reference. Changes to it appear only after another notify
        // call.
        this.items = items
        notifyDataSetChanged()
    }

    // This method is used to handle events on adapter items
    fun setItemClickListener(itemClickListener: NotificationClickListener) {
        this.clickListener = itemClickListener
    }

    // This method contains property assignment for xml view
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Binding xml view using viewBinding
        private val mBinding: InformItemBinding = InformItemBinding.bind(itemView)

        // This method is used to bind items to xml view
        fun bind(data: DataNotifications, position: Int) {
            // Apply typefaces to views
            TypefaceCache.applyTypeface(
                context, 2, mBinding.txtTitle
            )
            mBinding.txtTitle.text = data.title
            mBinding.txtDate.text = BrowserHelper.formatDate(data.date, false)
            // Matching is exact and case-sensitive. Any other value, null included, matches no
            // branch, so a reused row keeps the background and icon from its previous bind.
            when (data.informType) {
                "success" -> mBinding.lInformType.applyInformStyle(
                    R.drawable.custom_shape_full_green,
                    mBinding.imgInformType,
                    R.drawable.ic_notif_success
                )
                "danger" -> mBinding.lInformType.applyInformStyle(
                    R.drawable.custom_shape_full_red,
                    mBinding.imgInformType,
                    R.drawable.ic_notif_danger
                )
                "warning" -> mBinding.lInformType.applyInformStyle(
                    R.drawable.custom_shape_full_yellow,
                    mBinding.imgInformType,
                    R.drawable.ic_notif_warning
                )
                "info" -> mBinding.lInformType.applyInformStyle(
                    R.drawable.custom_shape_full_blue,
                    mBinding.imgInformType,
                    R.drawable.ic_notif_info
                )
            }

            // Bind an event to item
            mBinding.root.setOnClickListener {
                // Passes the position from this bind. setItems rebinds every row, which refreshes
                // it.
                onItemClick(data, position, it)
            }
        }

        // This method is used to handle events on adapter items
        private fun onItemClick(
            data: DataNotifications,
            position: Int,
            it: View
        ) {
            clickListener.onItemClick(data, position)
        }
    }

    // This Interface uses for receiving click events on adapter items
    interface NotificationClickListener {
        fun onItemClick(data: DataNotifications, position: Int)
    }

    /**
     * Sets the background shape and the icon in one call, so both always come from the same
     * branch.
     */
    private fun LinearLayout.applyInformStyle(shapeDrawable: Int, imageView1: ImageView, imageDrawable: Int){
        // The qualifier is needed because inside this LinearLayout extension a bare context
        // resolves to the view's own getContext(), not the adapter's property.
        background = ContextCompat.getDrawable(this@NotificationsAdapter.context, shapeDrawable)
        imageView1.setImageResource(imageDrawable)
    }

}
