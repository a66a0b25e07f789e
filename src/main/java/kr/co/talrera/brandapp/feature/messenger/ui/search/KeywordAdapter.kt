/*
 * Shows KeywordModel items in a RecyclerView, one data-bound layout_keyword row each. ListAdapter
 * holds the submitted list, and each holder's bind sets the shared SearchViewModel and the item at
 * its position on the binding, then runs the pending bindings at once.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.databinding.LayoutKeywordBinding
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel

class KeywordAdapter(
    private val context: Context,
    val viewModel: SearchViewModel
) : ListAdapter<KeywordModel, KeywordAdapter.KeywordViewHolder>(KeywordItemDiffCallback()) {

    private val gson = Gson()

    /**
     * Reads the outer adapter's currentList at bind time. If position is past its end, only the
     * view model is set and the previously bound item stays in place.
     */
    inner class KeywordViewHolder(private val binding: LayoutKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.viewModel = viewModel
            if (currentList.size > position) {
                val model = currentList[position]
                binding.keywordModel = model
            }
            binding.executePendingBindings()
        }
    }

    /**
     * True only when the last submitted list has no items.
     */
    fun isEmpty(): Boolean = currentList.count() == 0

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding: LayoutKeywordBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_keyword,
            parent,
            false
        )
        return KeywordViewHolder(binding)
    }
}
