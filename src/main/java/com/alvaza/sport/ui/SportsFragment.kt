/*
 * Shows the sports page, hides or shows its settings and font-size entries according to config,
 * and applies stored visibility settings to the page's items. Settings arrive by two paths: the
 * database row read in initUI, and the SportsSetting returned by the settings screen through
 * settingsLauncher. Each resume schedules a summary refresh half a second later.
 */
package com.alvaza.sport.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.FontSizeConfig
import app.core.SportsConfig
import app.core.SportsFragmentBinding
import app.core.initListener
import app.core.refreshSummary
import app.core.updateVisibility
import app.core.SportsSetting
import app.core.ViewBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.sport.db.SportsAppDatabase

/**
 * 运动页：按配置显示设置入口和字号入口
 */
@Route(path = "/sport/SportFragment")
class SportsFragment : ViewBindingFragment<SportsFragmentBinding>() {

  lateinit var settingsLauncher: ActivityResultLauncher<Intent>

  override fun inflateBinding(inflater: LayoutInflater): SportsFragmentBinding {
    return SportsFragmentBinding.inflate(inflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // registerForActivityResult must be called before the fragment is started, so the launcher is
    // created here in onCreate.
    settingsLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        // A missing Intent ends the callback. A missing "data" extra still reaches
        // updateVisibility as null.
        val data = result.data ?: return@registerForActivityResult
        val settings = data.getParcelableExtra<SportsSetting>("data")
        updateVisibility(settings, viewBinding)
      }
    }
  }

  override fun init() {
    // 应用配置
    viewBinding.ivSetting.isVisible = SportsConfig.isSettingIconVisible()
    viewBinding.tvFontSize.isVisible = FontSizeConfig.isFontSizeEnabled()
    // 绑定点击事件
    initListener(viewBinding)
    initUI()
  }

  fun initUI() {
    lifecycleScope.launchWhenCreated {
      // With no stored setting, the items keep their layout defaults.
      val settings = SportsAppDatabase.getDatabase().getSportsSettingDao().getSetting() ?: return@launchWhenCreated
      updateVisibility(settings, viewBinding)
    }
  }

  override fun onResume() {
    super.onResume()
    // 延迟一段时间后刷新
    Handler(Looper.getMainLooper()).postDelayed({
      if (isAdded) {
        refreshSummary(viewBinding)
      }
    }, 500) // 延迟 500 毫秒
  }
}
