/*
 * Lets the user edit sports settings held in a view model bound to the layout, and returns the
 * saved SportsSetting to the caller. init binds the view model, asks it to load the settings and
 * wires the buttons.
 */
package com.alvaza.sport.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.core.SportsSettingBinding
import app.core.SportsSettingViewModel
import app.core.StatusBarUtils
import app.core.ViewBindingActivity

class SportsSettingActivity : ViewBindingActivity<SportsSettingBinding>() {
    val viewModel: SportsSettingViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): SportsSettingBinding {
        return SportsSettingBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarUtils.setupStatusBar(this)
        viewBinding.viewModel = viewModel
        viewModel.loadSettings()
        bindClickListeners()
    }

    fun bindClickListeners() {
        viewBinding.btnBack.setOnClickListener {
            finish()
        }
        viewBinding.btnSave.setOnClickListener {
            // The result is set only when save invokes this callback. The value goes under the
            // "data" key that SportsFragment reads, and then the screen closes. Back finishes
            // without setting a result.
            viewModel.save {
                val resultIntent = Intent().apply {
                    putExtra("data", it)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

}
