/*
 * Drives the footer row of a Paging list from its LoadState. Each holder inflates one
 * LoadMoreBinding and wires its retry button once when it is created. Each bind then shows views
 * according to the state it is given.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.LoadMoreBinding

/**
 * Footer row of a paged list: a spinner while the next page loads, and the error with a retry
 * button when it fails. The button calls retry.
 */
class LoadStateFooterAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoadStateFooterAdapter.LoadStateViewHolder>() {

    inner class LoadStateViewHolder(private val binding: LoadMoreBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            // Set once per holder rather than on every bind, since the callback is fixed for this
            // adapter.
            binding.retryButton.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            val failed = loadState is LoadState.Error
            if (loadState is LoadState.Error) {
                // The message is written only on error. In other states the last error text stays
                // in the view but is hidden below.
                binding.loadMoreText.text = loadState.error.localizedMessage
            }
            // Loading shows only the spinner, Error shows only the button and message, and
            // NotLoading hides all three.
            binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.retryButton.visibility = if (failed) View.VISIBLE else View.GONE
            binding.loadMoreText.visibility = if (failed) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = LoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding)
    }
}
