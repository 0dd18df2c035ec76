/*
 * An overlay that shows either a loading panel or an error panel from an inflated StateBinding
 * layout, or hides itself. Both constructors inflate the same layout and add it as a child.
 * setState first resets the root to visible and both panels to gone, then reveals only the panel
 * that matches the state. STATE_DATA hides the whole root.
 */
package com.model.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.StateBinding
import cm.lib.utils.gone
import cm.lib.utils.visible

/**
 * 状态视图
 */
class StateView : FrameLayout {
    constructor(context: Context) : super(context) {
        binding = StateBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding = StateBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private val binding: StateBinding

    fun setState(state: LoadState) {
        // The reset means a panel shown by an earlier call does not stay visible alongside the new
        // one.
        binding.root.visible()
        binding.llError.gone()
        binding.llLoading.gone()
        when (state) {
            LoadState.STATE_LOADING -> {
                binding.llLoading.visible()
            }
            LoadState.STATE_ERROR -> {
                binding.llError.visible()
            }
            else -> {
                binding.root.gone()
            }
        }

    }

    enum class LoadState {
        STATE_LOADING, STATE_ERROR, STATE_DATA
    }
}
