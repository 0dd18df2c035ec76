/*
 * Home screen fragment. After its view is created, init sets the status bar colour, hooks guide
 * callbacks and builds a two-page pager: a clean page and an ad container. It then sizes the
 * central circle and shows or requests the "view_ad_main" ad. Taps on the tiles, the title and the
 * inner circle all go to requestPermission, which reports an event and opens the matching screen;
 * three of them ask for storage permission first. onResume may auto-advance the pager and may show
 * the antivirus guide dialog from a preference flag, onPause stops the advance timer, and
 * onDestroyView removes the listeners registered during init.
 */
package com.talletra.app;

import app.core.AdLogger;
import app.AppLog;
import app.BaseFragment;
import app.DeviceUtils;
import app.EventReporter;
import app.GuideListener;
import app.GuideManager;
import app.core.PhotoPermissionHelper;
import app.ProtectionService;
import app.ScreenUtils;
import app.UserStateService;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMABTest;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.core.in.ICMTimer;
import cm.lib.tool.CMBaseActivity;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSize;
import cm.lib.utils.UtilsSp;
import cm.lib.utils.UtilsStorage;
import cm.tt.cmmediationchina.CMMediationFactory;
import cm.tt.cmmediationchina.core.in.IMediationConfig;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import cm.tt.cmmediationchina.core.in.IMediationMgrListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.leaf.wind.phone.clean.R;

import java.util.Random;

public class MainFragment extends BaseFragment {
    public static final String KEY_APP_LOCK_OPEN = "app_lock_open";
    public static final String KEY_APP_LOCK_CLEAN_SHOW = "app_lock_clean_show";
    public static final String KEY_FIRST_USED = "first_used";
    /**
     * Values stored under KEY_APP_LOCK_CLEAN_SHOW: TYPE1 is the default when nothing is stored,
     * TYPE2 makes showDialog display the guide dialog, and TYPE3 is written once it has been
     * shown, so it does not show again.
     */
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE1 = 0;
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE2 = 1;
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE3 = 2;
    /**
     * Static, so it is shared by all instances and survives recreation of the fragment. Each
     * onResume adds one and each guide onStartAnim removes one; auto-advance needs it at 2 or
     * more.
     */
    public static int count = 0;
    public boolean mIsShow = false;
    @BindView(R.id.view_pager)
    public MyViewPager mViewPager;
    public View mViewClean;
    public FrameLayout mFlAd;
    public RelativeLayout mRelativeLayout;
    public BannerAdapter mBannerAdapter;
    public ObjectAnimator mAnimator;
    @BindView(R.id.ll_indicator)
    public LinearLayout mLlIndicator;
    public ICMABTest mIcmabTest;
    /**
     * Reset to false on the first showDialog completion, so that branch runs once per instance.
     */
    public boolean mIsFirstOpen = true;
    public ICMThreadPool icmThreadPool;
    public boolean isFirst;
    public boolean isAppLockGuideOpen;
    public int mFixCount;
    public ICMTimer mTimer;
    public GuideManager iGuideManager;
    public GuideListener iGuideListener;

    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;
    public ViewPager.OnPageChangeListener mPageChangeCallback;
    /**
     * Both in dp, after the margins are subtracted; they are passed to the ad request and to the
     * size log.
     */
    public int mAdWidth;
    public int mAdHeight;
    public IMediationMgr mIMediationMgr;
    public IMediationMgrListener mIMediationMgrListener;

    /**
     * The "from" argument is stored in the arguments bundle, so it survives the fragment being
     * recreated.
     */
    public static MainFragment getInstance(String from) {
        MainFragment mainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_c;
    }

    /**
     * Runs first in init, before the pager exists, so the guide listener may update the status bar
     * and drag label before any ad work.
     */
    private void initNewUserPage() {
        iGuideManager = CMLibFactory.getInstance().createInstance(GuideManager.class);
        UserStateService userStateService = CMLibFactory.getInstance().createInstance(UserStateService.class);
        if (userStateService.isNewUser()) {
            // 模拟新用户 初实始使用了内存
            Random random = new Random();
            // nextInt(1) returns 0, so usedPercent is 1. For example, 64 GB total and 24 GB
            // available gives 40 GB used, and about 0.4 GB is recorded as the initial used size.
            int usedPercent = random.nextInt(1) + 1;
            long totalSize = UtilsStorage.getAllStorageTotalSize(getActivity());
            long initUsedSize = (long) ((totalSize - UtilsStorage.getAllStorageAvailableSize(getActivity())) * (usedPercent / 100.0));
            CMLibFactory.getInstance().createInstance(UserStateService.class).setInitialUsedSize(initUsedSize);
            updateNewUserPage(iGuideManager.isNewUser());
        }
        updateDragLabel(iGuideManager.isShowDragLabel());
        // Kept in a field so onDestroyView can remove this exact listener from the manager.
        iGuideManager.addListener(iGuideListener = new GuideListener() {
            @Override
            public void onNewUserValueChange(boolean newUserValue) {
                super.onNewUserValueChange(newUserValue);
                updateNewUserPage(newUserValue);
            }

            @Override
            public void onStartAnim() {
                super.onStartAnim();
                // Undoes one onResume increment, so a resume that follows the guide animation does
                // not count toward auto-advance.
                count--;
                updateNewUserPage(iGuideManager.isNewUser());
            }

            @Override
            public void onShowDragLabelValueChange(boolean showDragLabelValue) {
                super.onShowDragLabelValueChange(showDragLabelValue);
                updateDragLabel(showDragLabelValue);
            }
        });
    }

    private void initViewPager() {
        // Screen width in dp less 25. For example, if pxToDp turns 1080 px into 360 dp, the ad
        // width is 335.
        mAdWidth = UtilsSize.pxToDp(getActivity(), UtilsSize.getScreenWidth(getActivity())) - 25;
        // The pager's height is known only after layout, so the height is read in a global-layout
        // callback. The callback removes itself first so it runs just once.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // mAdHeight is set only here, so it may still be 0 when initAd requests the ad
                // during init.
                mAdHeight = UtilsSize.pxToDp(getActivity(), mViewPager.getMeasuredHeight()) - 60;
                AdLogger.logAdSize("view_ad_main", "main_create", mAdWidth, mAdHeight);
            }
        });
        // Inflated with attachToRoot false because the adapter adds the view itself in
        // instantiateItem.
        mViewClean = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, mViewPager, false);
        mViewClean.findViewById(R.id.iv_inside_circle).setOnClickListener(v -> requestPermission(v));
        // Falls back to the application context if the fragment is detached, so the ad container
        // can still be built.
        Context context = getActivity() == null ? CMLibFactory.getApplication() : getActivity();
        mFlAd = new FrameLayout(context);
        mRelativeLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        int padding = UtilsSize.dpToPx(getContext(), 10);
        params.setMargins(padding, padding, padding, padding);
        mFlAd.setLayoutParams(params); //设置基本参数
        // With an activity, the ad frame gets the rounded white drawable and 5 px padding;
        // otherwise it gets a plain white fill.
        if (getActivity() != null) {//设置背景颜色
            mFlAd.setBackgroundResource(R.drawable.bg_ad_white);
            mFlAd.setPadding(5, 5, 5, 5);
        } else {
            mFlAd.setBackgroundColor(Color.WHITE);
        }
        mRelativeLayout.addView(mFlAd);

        mBannerAdapter = new BannerAdapter();
        // The adapter serves mViewClean at page 0 and the ad container at page 1.
        mViewPager.setAdapter(mBannerAdapter);
        mViewPager.setPageTransformer(false, new RotatePageTransformer());//设置切换动画
        mViewPager.addOnPageChangeListener(mPageChangeCallback = new ViewPager.SimpleOnPageChangeListener() {//注册回调接口
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // getCount is 2, so position is already 0 or 1; the modulo keeps the index within
                // the two indicator children.
                int realPosition = position % 2;
                mLlIndicator.getChildAt(0).setSelected(false);
                mLlIndicator.getChildAt(1).setSelected(false);
                mLlIndicator.getChildAt(realPosition).setSelected(true);
            }
        });
        // onPageSelected does not fire for the initial item, so the first dot is selected by hand.
        mLlIndicator.getChildAt(0).setSelected(true);
        mViewPager.setCurrentItem(0, false);//设置当前显示项
        mViewPager.setDuration(1000);//设置动画时间
        // The ad frame is still empty here, so the indicator is hidden and swiping is disabled
        // until showAd fills it.
        updateIndicator();
    }

    /**
     * startAnim runs first, and both look up iv_inside_circle, so mViewClean must already exist;
     * init therefore calls initViewPager before this.
     */
    private void initViewSize() {
        startAnim();
        int deviceWidth = ScreenUtils.getDeviceWidth(getActivity());
        int deviceHeight = ScreenUtils.getDeviceHeight(getActivity());
        if (!DeviceUtils.isTablet()) {
            // The circle is the screen height less 356 dp, capped at the width less 95 dp. For
            // example, a 2340×1080 px screen at density 3 gives 2340−1068=1272 against
            // 1080−285=795, so the circle is 795 px square.
            int imgSize = ScreenUtils.getDeviceHeight(getActivity()) - ScreenUtils.dpToPx(getActivity(), 356);
            AppLog.logDebug(MainFragment.class.getSimpleName(), "init deviceWidth=" + deviceWidth + ",deviceHeight=" + deviceHeight + ",imgSize=" + imgSize);
            int maxSize = deviceWidth - ScreenUtils.dpToPx(getActivity(), 95);
            if (imgSize >= maxSize) {
                imgSize = maxSize;
            }
            View insideCircle = mViewClean.findViewById(R.id.iv_inside_circle);
            ViewGroup.LayoutParams layoutParams = insideCircle.getLayoutParams();
            layoutParams.width = imgSize;
            layoutParams.height = imgSize;
            // The shadow view gets the same size below, so the two images stay aligned.
            mViewClean.findViewById(R.id.iv_inside_circle).setLayoutParams(layoutParams);

            View insideCircleShadow = mViewClean.findViewById(R.id.iv_inside_circle_shadow);
            ViewGroup.LayoutParams shadowlayoutParams = insideCircleShadow.getLayoutParams();
            shadowlayoutParams.width = imgSize;
            shadowlayoutParams.height = imgSize;
            mViewClean.findViewById(R.id.iv_inside_circle_shadow).setLayoutParams(shadowlayoutParams);

        } else {
            View insideCircle = mViewClean.findViewById(R.id.iv_inside_circle);
            // On tablets the size is left alone. When the screen is taller than 16:9, for example
            // 2560/1600=1.6 against 1.78, no change is made either; only a taller ratio switches
            // the animation to CENTER_INSIDE.
            float ratio = (deviceHeight * 1.0f) / (deviceWidth * 1.0f);
            if (ratio > (16.0f / 9.0f) && insideCircle instanceof LottieAnimationView) {
                ((LottieAnimationView) insideCircle).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }
    }

    /**
     * Single dispatcher for every tappable view, keyed by view id; ids not listed fall through
     * without action.
     */
    @SuppressLint("CheckResult")
    private void requestPermission(View v) {
        switch (v.getId()) {
            case R.id.iv_inside_circle:
                // The callback acts only when every requested permission is granted; a partial or
                // full denial does nothing.
                PhotoPermissionHelper.INSTANCE.requestStoragePermission(getActivity(), (allGranted, grantList, denyList) -> {
                    if (allGranted) {
                        EventReporter.reportJunkClean();
                        // When isUnderProtection(0) holds, the course animation screen opens
                        // instead of junk clean; fl_2 does the same with index 4.
                        if (isUnderProtection(0)) {
                            gotoCourseAnimActivity(0, "main");
                        } else {
                            JunkCleanActivity.start(getActivity(), "main");
                        }
                    }
                    return null;
                });
                break;
            case R.id.fl_1:
                EventReporter.reportBoost();
                goActivity(BoostActivity.class, "main");
                break;
            case R.id.fl_2:
                PhotoPermissionHelper.INSTANCE.requestStoragePermission(getActivity(), (allGranted, grantList, denyList) -> {
                    if (allGranted) {
                        EventReporter.reportDeepClean();
                        if (isUnderProtection(4)) {
                            gotoCourseAnimActivity(4);
                        } else {
                            goActivity(DeepCleanActivity.class, "main");
                        }
                    }
                    return null;
                });
                break;
            case R.id.fl_3:
                EventReporter.reportCourseAnim3();
                CourseAnimActivity.start(getActivity(), 3, "main");
                break;
            case R.id.fl_4:
                EventReporter.reportCourseAnim2();
                CourseAnimActivity.start(getActivity(), 2, "main");
                break;
            case R.id.fl_5:
                PhotoPermissionHelper.INSTANCE.requestStoragePermission(getActivity(), (allGranted, grantList, denyList) -> {
                    if (allGranted) {
                        EventReporter.reportWeChatClean();
                        WeChatCleanActivity.start(getActivity(), "main");
                    }
                    return null;
                });
                break;
            case R.id.fl_6:
                EventReporter.reportSecurityScan();
                Intent securityScanIntent = new Intent(getActivity(), SecurityScanActivity.class);
                securityScanIntent.putExtra("from", "main");
                startActivity(securityScanIntent);
                break;
            case R.id.tv_title:
                // The title forwards only when the host is HomeActivity; any other host ignores
                // the tap.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).onTitleClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Preferences are read in onRun on the pool thread, and the results are used in onComplete
     * through the isFirst and isAppLockGuideOpen fields.
     */
    private void showDialog() {
        icmThreadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                isFirst = UtilsSp.getBoolean(KEY_FIRST_USED, false);
                isAppLockGuideOpen = UtilsSp.getBoolean(KEY_APP_LOCK_OPEN, false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mIsFirstOpen) {
                    mIsFirstOpen = false;
                    if (!isAppLockGuideOpen) {
                    }
                }
                // The dialog appears only when the stored state is TYPE2, the guide is not open,
                // and protection index 9 is off.
                if (UtilsSp.getInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE1) == KEY_APP_LOCK_CLEAN_SHOW_TYPE2) {
                    if (!isAppLockGuideOpen && !CMLibFactory.getInstance().createInstance(ProtectionService.class).isProtected(9)) {
                        // Requires the host activity to be a CMBaseActivity.
                        new GuideAntivirusDialog(((CMBaseActivity) getActivity()), true).show(true, false);
                        // Moving the state to TYPE3 stops later resumes from showing the dialog
                        // again.
                        UtilsSp.putInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE3);
                    }
                }
            }
        });
    }

    /**
     * The composition is loaded synchronously from assets. If loading fails, the method returns
     * and the view keeps whatever it showed before.
     */
    private void startAnim() {
        View insideCircle = mViewClean.findViewById(R.id.iv_inside_circle);
        if (insideCircle instanceof LottieAnimationView) {
            LottieAnimationView animationView = (LottieAnimationView) insideCircle;
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(), "anim/main/data.json");
            if (result.getValue() == null) return;
            // Cancelling and rewinding before setting the composition makes a repeat call restart
            // the animation from the start.
            animationView.cancelAnimation();
            animationView.setProgress(0);
            animationView.setImageAssetsFolder("anim/main/images");
            animationView.setComposition(result.getValue());
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
        }
    }

    private void updateDragLabel(boolean showDragLabelValue) {
        if (tvDragLabel == null) return;
        tvDragLabel.setVisibility(showDragLabelValue ? View.VISIBLE : View.GONE);
    }

    /**
     * The frame counts as having an ad once it has any child view. Swiping and the dots follow
     * that, and a null frame returns early.
     */
    private void updateIndicator() {
        if (mFlAd == null) return;
        boolean isHaveAD = mFlAd.getChildCount() > 0 ? true : false;
        mLlIndicator.setVisibility(isHaveAD ? View.VISIBLE : View.INVISIBLE);
        mViewPager.setNoScroll(!isHaveAD);

    }

    private void updateNewUserPage(boolean isNewUser) {
        try {
            if (getActivity() == null) return;
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg_main_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances only when at least two resumes are counted, the pager is on page 0 and swiping is
     * enabled. For example, after the second resume with an ad shown and page 0 current, it moves
     * to page 1 after 500 ms.
     */
    private void updateViewpagerAd() {
        ++count;
        if (mViewPager != null && count >= 2 && mViewPager.getCurrentItem() % 2 != 1)
            if (!mViewPager.isNoScroll()) {
                // A new timer replaces the field each time, and onPause stops whichever one is
                // stored.
                mTimer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
                mTimer.start(500, 0, tick -> {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    AdLogger.logAdSize("view_ad_main", "main_create", mAdWidth, mAdHeight);
                });
            }
    }

    /**
     * The order matters: initViewPager builds mViewClean and mFlAd, initViewSize needs mViewClean,
     * and initAd uses mAdWidth and mFlAd. A detached fragment returns before any of it.
     */
    public void init() {
        if (getActivity() == null) return;
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg_main_color));
        initNewUserPage();
        mIcmabTest = CMLibFactory.getInstance().createInstance(ICMABTest.class);
        icmThreadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        AdLogger.logEvent("interstitial_result", "main_create");
        AdLogger.logEvent("interstitial_exit", "main_create");
        AdLogger.logPageCreate(getActivity(), "main_create");
        initViewPager();
        initViewSize();
        initAd();
    }

    private void initAd() {
        mIMediationMgr = CMMediationFactory.getInstance().createInstance(IMediationMgr.class);
        // The manager reports every loaded ad, so the key check keeps this fragment to
        // "view_ad_main".
        mIMediationMgr.addListener(mIMediationMgrListener = new IMediationMgrListener() {
            @Override
            public void onAdLoaded(IMediationConfig config, Object extra) {
                if (TextUtils.equals(config.getAdKey(), "view_ad_main")) showAd();
            }
        });
        // An ad that is already cached is shown at once; otherwise the load goes through the
        // listener above.
        if (mIMediationMgr.isAdLoaded("view_ad_main")) {
            showAd();
        } else {
            mIMediationMgr.requestAdAsync("view_ad_main", "main_create", mAdWidth, mAdHeight);
        }
    }

    private void showAd() {
        // Both views are needed because updateIndicator changes mLlIndicator after the ad fills
        // mFlAd.
        if (mFlAd == null || mLlIndicator == null) return;
        mIMediationMgr.showAdView("view_ad_main", mFlAd);
        updateIndicator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (iGuideManager != null) iGuideManager.removeListener(iGuideListener);
        // Each removal is guarded, because init returns early when there is no activity and leaves
        // these fields null.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageChangeCallback);
        if (mAnimator != null) mAnimator.cancel();
        if (mIMediationMgr != null) mIMediationMgr.removeListener(mIMediationMgrListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending auto-advance so the pager does not move while the fragment is paused.
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so count grows with each return to this screen.
        updateViewpagerAd();
        showDialog();
        // The widget is refreshed only when the receiver says it is needed, with false passed as
        // its second argument.
        if (AppWidgetInfoReceiver.needRefresh(getActivity(), false)) {
            AppWidgetInfoReceiver.refresh(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view-binding fields are set, so init can use mViewPager and mLlIndicator.
        init();
        UtilsLog.log("main", "show", null);
    }

    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.tv_title})
    public void onViewClicked(View view) {
        requestPermission(view);
    }

    /**
     * Serves the same two prebuilt views instead of creating new ones. destroyItem removes the
     * view for that position, so a later instantiateItem can add it again without it already
     * having a parent.
     */
    public class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(position == 0 ? mViewClean : mRelativeLayout);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = position == 0 ? mViewClean : mRelativeLayout;
            container.addView(view);
            return view;
        }
    }
}
