package com.alvaza.sport.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.core.BaseBindingActivity
import app.core.SportsSettingBinding
import app.core.SportsSettingViewModel
import app.core.StatusBarUtils

class SportsSettingActivity : BaseBindingActivity<SportsSettingBinding>() {
    val viewModel: SportsSettingViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): SportsSettingBinding {
        return SportsSettingBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarUtils.setupStatusBar(this)
        binding.viewModel = viewModel
        viewModel.loadSettings()
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnSave.setOnClickListener {
            // The saved value goes back under "data" with RESULT_OK, which SportsFragment reads as
            // SportsSetting. Back finishes without a result, so the caller ignores it.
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
