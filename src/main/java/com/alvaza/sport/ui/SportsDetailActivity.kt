/*
 * Runs a timed exercise session screen: it shows the title, description and background chosen by
 * the extras passed in, and toggles a timer between running and paused. init loads the digit font,
 * fills the static info, wires the clicks, then registers a calorie helper and a timer as
 * lifecycle observers. On each timer tick, the elapsed seconds go into the helper's startOffset,
 * and the time and calories are redrawn from its duration and calories. The first display of those
 * values comes from a coroutine that runs once the lifecycle reaches CREATED.
 */
package com.alvaza.sport.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.core.SportType
import app.core.SportsDetailBinding
import app.core.formatDuration
import app.core.StatusBarUtils
import app.core.ViewBindingActivity
import cm.lib.utils.setDoubleCheckOnClickListener
import com.alvaza.sport.R
import com.alvaza.sport.ui.ext.SportsCalculateHotUtils
import com.alvaza.sport.ui.ext.SportsTimerUtils

class SportsDetailActivity : ViewBindingActivity<SportsDetailBinding>() {

    /**
     * Assigned in init. The toggle listener reads it only when tapped.
     */
    lateinit var mSportsTimerUtils: SportsTimerUtils
    lateinit var sportsCalculateHotUtils: SportsCalculateHotUtils

    override fun inflateBinding(inflater: LayoutInflater): SportsDetailBinding =
        SportsDetailBinding.inflate(inflater)

    /**
     * 展示
     */
    fun showInfo() {
        val bundle = intent.extras
        // The screen always opens in the stopped state, matching startOnNextTap = true below.
        viewBinding.ibToggle.setImageResource(R.drawable.sports_start_bg)
        viewBinding.tvToggle.text = "开始"
        if (bundle != null) {
            // The keys "titel", "desc" and "type" must match the sender's spelling exactly. A
            // missing string shows as empty text.
            viewBinding.tvTitle.text = bundle.getString("titel") ?: ""
            viewBinding.tvDesc.text = bundle.getString("desc") ?: ""
            // A null or unlisted type leaves the background image as the layout sets it.
            val sportType = bundle.getParcelable<SportType>("type")
            when (sportType) {
                SportType.RUN -> {
                    viewBinding.ivBackground.setImageResource(R.drawable.sports_bg_runing)
                }

                SportType.HOUSWORK -> {
                    viewBinding.ivBackground.setImageResource(R.drawable.sports_bg_hous_work)
                }

                SportType.YOGA -> {
                    viewBinding.ivBackground.setImageResource(R.drawable.sports_bg_yoga)
                }

                SportType.TAIJI -> {
                    viewBinding.ivBackground.setImageResource(R.drawable.sports_bg_taiji)
                }

                SportType.BADMINTON -> {
                    viewBinding.ivBackground.setImageResource(R.drawable.sports_bg_badminton)
                }

                SportType.SQUAREDANCE -> {
                    viewBinding.ivBackground.setImageResource(R.drawable.sports_bg_square_dance)
                }

                else -> {}
            }
        }
    }


    override fun init() {
        StatusBarUtils.setupStatusBar(this)
        StatusBarUtils.setStatusBarDarkMode(this, false)

        // 加载数字字体
        viewBinding.tvTime.typeface = Typeface.createFromAsset(assets, "fonts/sports_font.otf")

        showInfo()
        bindClickListeners()
        // The calorie helper is created before the timer, so the timer callback can read it from
        // the first tick.
        sportsCalculateHotUtils = SportsCalculateHotUtils(this)
        lifecycle.addObserver(sportsCalculateHotUtils)
        // This block shows the helper's starting duration and calories before any tick arrives.
        lifecycleScope.launchWhenCreated {
            viewBinding.tvTime.text = formatDuration(sportsCalculateHotUtils.duration)
            viewBinding.tvCardCount.text = "${sportsCalculateHotUtils.calories} 卡"
        }
        mSportsTimerUtils = SportsTimerUtils { elapsedSeconds ->
            //更新累计计时
            sportsCalculateHotUtils.startOffset = elapsedSeconds
            viewBinding.tvTime.text = formatDuration(sportsCalculateHotUtils.duration)
            viewBinding.tvCardCount.text = "${sportsCalculateHotUtils.calories} 卡"
        }
        lifecycle.addObserver(mSportsTimerUtils)
    }

    /**
     * true means the next tap starts or resumes. It must agree with the start icon and the 开始
     * label set in showInfo.
     */
    var startOnNextTap = true

    /**
     * 绑定点击事件
     */
    fun bindClickListeners() {

        // For example, on the first tap the flag is true, so the label shows 暂停 and the timer
        // starts, and then the flag becomes false. Both branches update the icon and label before
        // calling the timer.
        viewBinding.ibToggle.setDoubleCheckOnClickListener {
            if (startOnNextTap) {
                viewBinding.ibToggle.setImageResource(R.drawable.sports_stop_bg)
                viewBinding.tvToggle.text = "暂停"
                mSportsTimerUtils.startOrResume()
            } else {
                viewBinding.ibToggle.setImageResource(R.drawable.sports_start_bg)
                viewBinding.tvToggle.text = "开始"
                mSportsTimerUtils.pause()
            }
            startOnNextTap = !startOnNextTap
        }
        viewBinding.btnBack.setOnClickListener {
            finish()
        }

    }
}
