/*
 * Shows keyword entries through a ListAdapter, which diffs submitted lists with
 * KeywordItemDiffCallback. Each row's data-binding layout gets the shared SearchViewModel and the
 * KeywordModel at its position. isEmpty reports whether the current list has no entries.
 */
package kr.co.talrera.brandapp.ui.messenger.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.databinding.LayoutKeywordBinding
import kr.co.talrera.brandapp.models.response.messenger.KeywordModel

class KeywordAdapter(private val context: Context, val viewModel: SearchViewModel): ListAdapter<KeywordModel, KeywordAdapter.KeywordViewHolder>(KeywordItemDiffCallback()) {
    private val gson = Gson()

    fun isEmpty(): Boolean = currentList.size == 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        // Inflated through DataBindingUtil as a generic binding and then cast. The cast holds only
        // while layout_keyword generates LayoutKeywordBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_keyword, parent, false)

        return KeywordViewHolder(binding as LayoutKeywordBinding)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class KeywordViewHolder(private val binding: LayoutKeywordBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.viewModel = viewModel
            // If the position is past the current list, no model is set for this row.
            if (currentList.size > position) {
                val model = currentList[position]
                binding.keywordModel = model
            }

            // Applies the bindings now instead of on the next frame, so the row is drawn with this
            // position's data.
            binding.executePendingBindings()
        }
    }
}
