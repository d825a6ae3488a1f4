/*
 * Shows a two-pane category screen: a left list of first-level categories and a right area filled
 * by a child fragment for the selected entry. On resume it sends the first-level request through
 * the host activity's async HTTP pool. CategoryListListener parses the reply, keeps the search
 * hint words and the sort event id, then on the view's queue rebuilds leftCategories with a
 * recommendation entry ("-1") at the top, refills the static cacheKeysList and reloads the right
 * side for categoryId. Selecting a left row creates a CategoryInfoFragment for "-1" or a
 * SubCategoryFragment otherwise, queues its request and swaps it into the child container; all
 * such fragments share this fragment's progress bar and sub error views. An empty or failed
 * first-level reply shows the main error page, whose retry sends the next request in cache mode.
 */
package com.weltetia.global.bundles.category.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.category.core.model.CategoryConstants;
import com.jd.lib.category.core.model.Catelogy;
import com.jd.lib.category.core.model.DarkFringe;
import com.weltetia.cleanmvp.ui.BaseFragment;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkProductListHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkScanHelper;
import com.weltetia.common.messagecenter.view.GlobalNoTitleMessageDoorView;
import com.weltetia.common.ui.CameraUtils;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.ui.JDProgressBar;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDMobileConfigUtils;
import com.weltetia.common.utils.TrackUtil;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.view.CategoryItemClickListener;
import com.weltetia.global.bundles.category.view.LeftCategoryAdapter;
import com.weltetia.global.sdk.ui.title.theme.IThemeChangeListener;
import com.weltetia.global.sdk.ui.title.theme.JdThemeTitle;
import com.weltetia.global.sdk.ui.title.theme.ThemeTitleHelper;
import com.weltetia.jdsdk.auraSetting.AuraBundleConfig;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.image.JDFrescoUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.SDKUtils;
import com.weltetia.sdk.log.Log;
import app.category.tracking.MtaUtils;
import app.category.tracking.MtaUtilsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs a BaseActivity host, since onAttach casts to it and all requests, dialogs and navigation
 * go through thisActivity.
 */
public class JDCategoryFragment extends BaseFragment {
    private static final String TAG = JDCategoryFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and cleared and refilled on each non-empty
     * first-level reply: one entry per merged catalog Id, or the category's own cId when it has no
     * merged catalogs.
     */
    public static final ArrayList<String> cacheKeysList = new ArrayList<>();
    AutoCompleteTextView mAutoCompleteTextView;
    JdThemeTitle jdThemeTitle;
    GlobalNoTitleMessageDoorView messageDoorView;
    private BaseActivity thisActivity;
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static JDCategoryFragment jdCategoryFragment;
    private View lastClickView;
    /**
     * Starts at "-1", the recommendation entry's id, so the first reply loads the recommendation
     * page; a left click replaces it and later reloads reuse it.
     */
    private String categoryId = "-1";
    /**
     * Index of the highlighted left row; 0 matches the recommendation entry that each reply
     * inserts at the top.
     */
    private int currentItem = 0;
    private long lastClickTime = 0;
    private ListView leftList;
    private LeftCategoryAdapter leftAdapter;
    private JDProgressBar mProgressBar; // 加载条
    private TextView mMainLoadingBut;// 主错误页 重新加载按钮
    private TextView mTvMainTip1;
    private TextView mTvMainTip2;
    private TextView mSubLoadingBut;
    private TextView mSubTvTip1;
    private TextView mSubTvTip2;
    private View mSubErrorView; // 二级页加载错误视图
    private ImageView mSubErrorImage;// 二级页加载错误图片
    /**
     * Same list object the adapter was built with, so it must be changed in place rather than
     * reassigned.
     */
    private ArrayList<Catelogy> leftCategories = new ArrayList<>(); //左侧栏标

    private DarkFringe darkFringe;
    /**
     * Filled from the reply's darkWordsList; setDarkWord draws darkFringe from it at random.
     */
    private List<DarkFringe> darkFringeList;

    private RelativeLayout mContainer;
    /**
     * Kept as a field because the posted runnable in CategoryListListener reads it after onEnd
     * returns.
     */
    private JDJSONArray catelogyJsonArray = null;
    /**
     * Never empty after a reply: an empty value becomes the text "null" before SubCategoryFragment
     * receives it in its arguments.
     */
    private String catalogSortEventId = null;
    View mainLayout;
    View mMainErrorView; // 主错误页
    ImageView mMainErrorImage; // 错误页 错误图片
    /**
     * Image URLs reported by the current right fragment; a left click evicts them from Fresco's
     * memory cache before loading the next category.
     */
    private List<String> mRightDataUrls = new ArrayList<>();
    /**
     * Set only by the main retry button; loadFirstLevelCategory reads it, uses cache mode 2 for
     * that one request and clears it.
     */
    private boolean mIsHasLoadFailed = false;
    /**
     * Cleared by every first-level reply and set once a right fragment reports its URLs; while
     * false, onResume reloads the first level.
     */
    private boolean isUpdateRightData = false;
    private Fragment mLastFragment = null;// 最近一次替换的子Fragment
    /**
     * Null until the first load, so the first onResume always loads.
     */
    private String lastLanguage; // 上次加载一级分类时的语言

    public static JDCategoryFragment getInstance() {
        if (null == jdCategoryFragment) {
            jdCategoryFragment = new JDCategoryFragment();
        }
        return jdCategoryFragment;
    }

    /**
     * The sub and main error views are looked up with the same child ids, each searched inside its
     * own error view, so each gets its own button, image and two tips; resetErrorView sets these
     * same texts again after a language change.
     */
    private void findViews(View rootView) {
        leftList = rootView.findViewById(R.id.r);
        // Stays invisible until a non-empty reply makes it visible.
        leftList.setVisibility(View.INVISIBLE);

        // 分类二级页错误页相关
        mProgressBar = rootView.findViewById(R.id.x);
        mSubErrorView = rootView.findViewById(R.id.ab);
        mSubLoadingBut = mSubErrorView.findViewById(R.id.m);
        mSubLoadingBut.setText(R.string.j);
        mSubErrorImage = mSubErrorView.findViewById(R.id.n);
        mSubErrorImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);     //二级页错误页提示图片
        mSubTvTip1 = mSubErrorView.findViewById(R.id.o);
        mSubTvTip1.setText(R.string.b);    // 设置 二级页错误提示1
        mSubTvTip2 = mSubErrorView.findViewById(R.id.p);
        mSubTvTip2.setText(R.string.c);   //设置 二级页错误提示2
        //整个一级页容器view
        mainLayout = rootView.findViewById(R.id.w);
        // 分类主错误页 相关
        mContainer = rootView.findViewById(R.id.g);
        mMainErrorView = rootView.findViewById(R.id.v);
        mMainLoadingBut = mMainErrorView.findViewById(R.id.m);
        mMainLoadingBut.setText(R.string.j);
        mMainErrorImage = mMainErrorView.findViewById(R.id.n);
        mMainErrorImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
        mTvMainTip1 = mMainErrorView.findViewById(R.id.o);
        mTvMainTip1.setText(R.string.b);
        mTvMainTip2 = mMainErrorView.findViewById(R.id.p);
        mTvMainTip2.setText(R.string.c);
    }

    /**
     * Picks a random entry: Math.random() is in [0, 1), so for 3 entries a draw of 0.7 gives 2.1,
     * cast to 2; the index is always 0 to size - 1. Returns null for a null or empty list.
     */
    private DarkFringe getDarkFringe(){
        if (darkFringeList != null && darkFringeList.size() > 0) {
            return darkFringeList.get((int) (Math.random() * darkFringeList.size()));
        }
        return null;
    }

    private MtaUtils getMtaUtils() {
        return MtaUtilsProvider.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        this.thisActivity = (BaseActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Firebase 数据采集，获取URL链接（UTM）
        TrackUtil.firebaseUTMTracking(thisActivity,thisActivity.getIntent(),"Category Screen");
        // Registered on each creation; the listener reads jdThemeTitle and messageDoorView, which
        // stay null until the title bar is built.
        registerTitleThemeChangeEvent();
    }

    @Override
    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // Order matters: findViews must run first, because initTitleBar, setLeftAdapter and
        // setListener use the views it binds, and setLeftAdapter takes its context from rootView.
        setIsUseBasePV(true);
        setPageId("Classification_Main");
        // Set before the title is built so that loadTheme and getThemeTitleColorStyle read the
        // category default.
        ThemeTitleHelper.setDefaultColorType("CATEGORY",
                "DARK");
        rootView = ImageUtil.inflate(thisActivity.getApplicationContext(),R.layout.h,null);
        findViews(rootView);
        initTitleBar(rootView);
        leftList.setDivider(null);
        setLeftAdapter();
        setListener();

        // May show a dialog each time the view is created, depending on remote config.
        showOfflineAlertDisplay();

        return rootView;
    }

    private void initTitleBar(final View rootView){
        FrameLayout titlebar=rootView.findViewById(R.id.ad);

        jdThemeTitle = new JdThemeTitle(thisActivity);
        jdThemeTitle.setModuleId("CATEGORY");
        jdThemeTitle.setCustomOpen(true);
        jdThemeTitle.setStatusBarHint(true);
        titlebar.addView(jdThemeTitle);
        //设置扫码图标
        jdThemeTitle.setLeft1DrawableId("scan");
        jdThemeTitle.setLeftIv1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // Camera hardware is checked only when SDKUtils.isSDKVersionMoreThan21 returns
                // true; otherwise the capture screen opens without a check. The click is tracked
                // in both cases, even when nothing opens.
                boolean openCamera = false;
                if(SDKUtils.isSDKVersionMoreThan21()){
                    openCamera = CameraUtils.checkCameraHardware(thisActivity);
                }else{
                    openCamera = true;
                }
                if (openCamera) {
                    DeepLinkScanHelper.startCaptureActivity(thisActivity, null);
                }
                getMtaUtils().trackScanClick(thisActivity, JDCategoryFragment.this);
                }
            });
        //设置消息图标
        messageDoorView = new GlobalNoTitleMessageDoorView(thisActivity);
        messageDoorView.initChannelAndColor(2, true);
        // "LIGHT" gives non-gray icons; any other value, null included, gives gray, the same rule
        // changeTitleColor applies on later theme changes.
        String colorStyle = ThemeTitleHelper.getThemeTitleColorStyle("CATEGORY");
        if("LIGHT".equals(colorStyle)){
            messageDoorView.scrollChangeGrayIcon(false);
        }else{
            messageDoorView.scrollChangeGrayIcon(true);
        }
        messageDoorView.setMessageClickListener(new GlobalNoTitleMessageDoorView.MessageClickListener(){
            @Override
            public void OnMessageClick() {
                // Message clicks within 800 ms of the last accepted click are dropped before
                // tracking.
                if(isRepeatClick()){
                    return ;
                }
             getMtaUtils().trackMessageClick(thisActivity, JDCategoryFragment.this);
            }

        });
        jdThemeTitle.setRightView(messageDoorView);
        //设置中间搜索框
        View centerView = ImageUtil.inflate(thisActivity,R.layout.e,null, false);
        mAutoCompleteTextView = centerView.findViewById(R.id.a_);
        // Not focusable, so the field never takes typed input; the touch listener opens the search
        // page instead.
        mAutoCompleteTextView.setFocusable(false);
        mAutoCompleteTextView.setOnTouchListener(searchListener);
        // Set on both the field and its container so a touch anywhere in the center area opens
        // search.
        centerView.setOnTouchListener(searchListener);
        jdThemeTitle.setCenterView(centerView);
        // 通过布局设置左右视图宽度，使中间区域伸展开来
        RelativeLayout.LayoutParams rightlp= (RelativeLayout.LayoutParams) jdThemeTitle.getRightLayout().getLayoutParams();
        if(rightlp!=null) {
            // 右侧图标容器宽度
            rightlp.width = DPIUtil.getWidthByDesignValue750(100);
            jdThemeTitle.getRightLayout().setLayoutParams(rightlp);
        }
        RelativeLayout.LayoutParams centerlp= (RelativeLayout.LayoutParams) jdThemeTitle.getCenterLayout().getLayoutParams();
        if(centerlp!=null){
            // Placing the center between the scan icon and the right area lets it fill the width
            // between them.
            centerlp.addRule(RelativeLayout.RIGHT_OF,jdThemeTitle.getLeft1ImageView().getId());
            centerlp.addRule(RelativeLayout.LEFT_OF,jdThemeTitle.getRightLayout().getId());
            // 左侧搜索框间距
            centerlp.leftMargin=DPIUtil.getWidthByDesignValue750(20);

            jdThemeTitle.getCenterLayout().setLayoutParams(centerlp);
        }

        // Called last so the theme applies to the views already added.
        jdThemeTitle.loadTheme();
    }
    /**
     * 防连续点击
     */
    private boolean isRepeatClick(){
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastClickTime < 800){
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
    private void setListener() {
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View itemView, final int position, long id) {

                // Tapping the row already selected does nothing, so the right side is not
                // reloaded.
                if (currentItem == position) {
                    return;
                }
                // 清除上次加载的右侧滑动视图图片
                JDFrescoUtils.clearMemoryCache(mRightDataUrls);
                Catelogy leftCatalog = leftCategories.get(position);
                // currentItem and categoryId must be set before loadCategoryRight, which puts
                // currentItem into SubCategoryFragment's arguments and reuses categoryId on retry
                // and reload.
                currentItem = position;
                categoryId = leftCatalog.cId;
                loadCategoryRight(categoryId);
                getMtaUtils().trackCategory1Click(thisActivity, JDCategoryFragment.this, leftCatalog, position);
                if (leftAdapter != null) {
                    leftAdapter.setSelectedPosition(currentItem);
                }
                //强制把当前item层级居中
                post(new Runnable() {
                    @Override
                    public void run() {
                        // h is half the screen height less 70dp and 49dp; scrolling by top - h +
                        // height/2 puts the item's center at h. At 3x density on a 1920-pixel
                        // screen, h = (1920 - 210 - 147) / 2 = 781, so an item with top 1000 and
                        // height 150 scrolls by 294 over 700 ms.
                        int h = (DPIUtil.getHeight()- DPIUtil.dip2px(70)-DPIUtil.dip2px(49))/2;
                        leftList.smoothScrollBy(itemView.getTop()-h+itemView.getHeight()/2,700);
                    }
                });

                lastClickView = itemView;

            }
        });

        // 设置二级分类错误页按钮事件
        mSubLoadingBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载之前的分类，根据记录的 categoryId
                loadCategoryRight(categoryId);
            }

        });
        // 设置一级分类错误页按钮事件
        mMainLoadingBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the next first-level request to cache mode and shows the progress bar
                // in place of the error page while it runs.
                mIsHasLoadFailed = true;
                mMainErrorView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                loadFirstLevelCategory();
            }
        });
    }

    /**
     * 加载一级分类数据
     */
    private void loadFirstLevelCategory() {

        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setListener(new CategoryListListener());
        httpSetting.setFunctionId("globalEntranceCatalog");
        // 获取category bundle的版本号
        String versionCode = String.valueOf(AuraBundleConfig.getInstance().getBundleVersionCode("com.weltetia.global.bundles.category"));
        httpSetting.putJsonParam("versionCode", versionCode);
        httpSetting.setHost(Configuration.getNgwHost());
        httpSetting.setMd5(CategoryConstants.FIRST_LEVEL_MD5);
        httpSetting.setBussinessId(300);
        if (mIsHasLoadFailed){
            // 上次加载失败，改用缓存模式
            httpSetting.setCacheMode(2);
            mIsHasLoadFailed = false;
        }
        thisActivity.getHttpGroupaAsynPool().add(httpSetting);

    }

    private void loadCategoryRight(String cid){
        loadOrdinaryCategory(cid);
    }
    /**
     * 加载右侧二级视图页的数据
     * @param catelogyId 一级分类id，"-1"为推荐栏目
     */
    private void loadOrdinaryCategory(String catelogyId) {
        if (TextUtils.equals(catelogyId, "-1")) {
            Bundle bundle = new Bundle();
            CategoryInfoFragment f = new CategoryInfoFragment();
            f.setArguments(bundle);
            f.progressBar = mProgressBar;
            f.errorView = mSubErrorView;
            f.errorImage = mSubErrorImage;
            f.thisActivity = thisActivity;
            f.setUrlsCallback(new CategoryListFragment.UrlsCallback() {
                @Override
                public void onUrlsLoaded(List<String> urlsList) {
                    // The list object is replaced, not refilled; isUpdateRightData then stops
                    // onResume from reloading the first level.
                    mRightDataUrls.clear();
                    mRightDataUrls = urlsList;
                    isUpdateRightData = true;
                }
            });
            // 初始加载loading
            f.post(new CategoryInfoRunnable(f));

            HttpSetting httpSetting = new HttpSetting();
            httpSetting.setUseFastJsonParser(true);
            // Recommendation replies go to CategoryInfoListener; the getCategoryInfo request sends
            // no category id.
            httpSetting.setListener(new CategoryInfoListener(f));
            httpSetting.setFunctionId("getCategoryInfo");
            httpSetting.setHost(Configuration.getNgwHost());
            httpSetting.setBussinessId(300);
            thisActivity.getHttpGroupaAsynPool().add(httpSetting);
            replaceChildFragment(f);
        } else {
            // 请求参数封装
            SubCategoryFragment f = new SubCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("level_first", catelogyId);
            bundle.putCharSequence("catalog_sort_event_id", catalogSortEventId);
            bundle.putInt("current_item", currentItem);
            bundle.putInt("position", -1);
            f.setArguments(bundle);

            f.progressBar = mProgressBar;
            f.errorView = mSubErrorView;
            f.errorImage = mSubErrorImage;
            f.thisActivity = thisActivity;
            f.setUrlsCallback(new CategoryListFragment.UrlsCallback() {
                @Override
                public void onUrlsLoaded(List<String> urlsList) {
                    mRightDataUrls.clear();
                    mRightDataUrls = urlsList;
                    isUpdateRightData = true;
                }
            });

            // 初始加载loading
            f.post(new SubCategoryRunnable(f));

            HttpSetting httpSetting = new HttpSetting();
            httpSetting.setUseFastJsonParser(true);
            // The listener is an inner class bound to this SubCategoryFragment, so the reply fills
            // the fragment that made the request.
            httpSetting.setListener(f.new SubCategoryListener(catelogyId));
            httpSetting.setFunctionId("globalNewSubCatalog");
            httpSetting.setHost(Configuration.getNgwHost());
            httpSetting.putJsonParam("catelogyId", catelogyId);
            // The category id is also the request's md5 key, so each category has its own key.
            httpSetting.setMd5(catelogyId);
            httpSetting.setBussinessId(300);
            thisActivity.getHttpGroupaAsynPool().add(httpSetting);

            f.loadData(catelogyId, CategoryConstants.FROM_SLIDE_REFRESH);
            replaceChildFragment(f);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false so key events are never consumed here.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume currentItem:" + currentItem + "  categoryId:" + categoryId + "  isCacheExpired: " + thisActivity.getHttpGroupaAsynPool().isCacheExpired(CategoryConstants.FIRST_LEVEL_MD5));
        //每次onResume时都setDarkWord
        if(mAutoCompleteTextView != null && isAdded()){
            // Each resume refreshes the message red dot and draws a new search hint.
            messageDoorView.getMessageDoorRedDot(thisActivity.getHttpGroupaAsynPool());
            setDarkWord();
            if(mLastFragment != null) {//每次切回到这个页面重新设置一次Fragment
                // The last child fragment is committed again on every resume.
                replaceChildFragment(mLastFragment);
            }
            //获取当前语言
            String currLanguage = thisActivity.getResources().getConfiguration().locale.getLanguage();
            //语言变化或右侧数据未更新时重新加载数据
            if (!TextUtils.equals(lastLanguage, currLanguage) || !isUpdateRightData) {
                //将错误页文案重置为当前语言的初始值
                resetErrorView();
                loadFirstLevelCategory();
                lastLanguage = currLanguage;
            }
            //设置状态栏颜色样式
            if (jdThemeTitle != null) {
                jdThemeTitle.setStatusBarColorStyle(thisActivity);
            }
        }
    }

    /**
     * Reads strings through getContext, so it must run while attached; onResume calls it only
     * after its isAdded check.
     */
    private void resetErrorView() {
        mSubLoadingBut.setText(getContext().getString(R.string.j));
        mSubTvTip1.setText(getContext().getString(R.string.b));
        mSubTvTip2.setText(getContext().getString(R.string.c));
        mMainLoadingBut.setText(getContext().getString(R.string.j));
        mTvMainTip1.setText(getContext().getString(R.string.b));
        mTvMainTip2.setText(getContext().getString(R.string.c));
    }

    /**
     * Draws a fresh random entry on each call; when none exists, the hint falls back to a string
     * resource and gotoSearch sends no words. darkFringe is updated even when the search field is
     * not built yet.
     */
    private void setDarkWord(){
        darkFringe = getDarkFringe();
        if(mAutoCompleteTextView == null){
            return;
        }
        if(darkFringe != null){
            mAutoCompleteTextView.setHint(darkFringe.showWord);
        }else{
            mAutoCompleteTextView.setHint(R.string.f);
        }
    }

    //点击搜索栏跳转至搜索
    View.OnTouchListener searchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN opens search and consumes the event; other actions pass through.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
               gotoSearch();
                return true;
            }
            return false;
        }
    };

    /**
     * 跳转到搜索页
     */
    private void gotoSearch(){
        try {
            Bundle searchBundle = new Bundle();
            searchBundle.putBoolean("isFromHome", true);
            searchBundle.putBoolean("isNoAnimation", true);
            // The real search word and shown hint go along only when a hint entry is set.
            if (darkFringe != null){
                searchBundle.putString("realword", darkFringe.searchWord);
                searchBundle.putString("hintword", darkFringe.showWord);
            }
            DeepLinkProductListHelper.categoryToSearchActvity(thisActivity.getBaseContext(),
                    searchBundle);
            // Inside the try, so the click is tracked only when navigation did not throw.
            getMtaUtils().trackSearchClick(thisActivity, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 通过改变子Fragment，改变右侧分类信息
     *
     * @param fragment 要显示的子Fragment
     */
    private void replaceChildFragment(Fragment fragment) {
        //判断Fragment是否添加到Activity
        if (fragment == null || !this.isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (transaction != null) {
            transaction.replace(R.id.i, fragment);
            // commitAllowingStateLoss does not throw if the state was already saved.
            transaction.commitAllowingStateLoss();
            mLastFragment = fragment;
        }
    }

    private void setLeftAdapter() {
        // The adapter holds leftCategories itself, so the clear and add in onEnd change what it
        // shows.
        leftAdapter = new LeftCategoryAdapter(leftCategories, rootView.getContext());
        // The adapter's own click callback only records the clicked view.
        leftAdapter.setItemClickListener(new CategoryItemClickListener() {
            @Override
            public void onItemClick(View v) {
                lastClickView = v;
            }
        });
        leftList.setAdapter(leftAdapter);
    }

    class CategoryListListener implements HttpGroup.OnCommonListener {

        /**
         * Set when the listener is created, that is when the request is built.
         */
        long startTime = System.currentTimeMillis();

        @Override
        public void onReady(HttpGroup.HttpSettingParams setting) {

        }

        @Override
        public void onEnd(HttpResponse httpResponse) {
            long endTime = System.currentTimeMillis();
            Log.d("PageTimeStamp","category_start_time===" + startTime);
            Log.d("PageTimeStamp","category_end_time===" + endTime);
            Log.d("PageTimeStamp","category_total_time===" + (endTime-startTime));

            JDJSONObject contentObject = httpResponse.getFastJsonObject();
            // Cleared on every reply, so the next resume reloads again unless a right fragment
            // reports its URLs first.
            isUpdateRightData = false;

            catalogSortEventId = contentObject.optString("catalogSortEventId");

            catelogyJsonArray = contentObject.optJSONArray("catelogyList");
            JDJSONArray darkWordsList = contentObject.optJSONArray("darkWordsList");
            if(darkWordsList != null){
                // The reply's dark words become DarkFringe objects; when the list is missing, both
                // the list and the current hint are cleared, so setDarkWord falls back to the
                // resource hint.
                darkFringeList = JDJSON.parseArray(darkWordsList.toString(), DarkFringe.class);
            }else{
                darkFringeList = null;
                darkFringe = null;
            }
            // View work from the reply is posted rather than run directly in onEnd.
            post(new Runnable() {
                @Override
                public void run() {
                    setDarkWord();
                }
            });

            if (TextUtils.isEmpty(catalogSortEventId)) {
                catalogSortEventId = "null";
            }
            // A missing or empty list shows the main error page and leaves the left list as it
            // was.
            if (null == catelogyJsonArray || catelogyJsonArray.size() == 0) {
                post(new FallbackRunnable(this));
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    mMainErrorView.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    // Cleared and refilled in place because the adapter holds this list; a reply
                    // with 5 categories gives 6 rows, the recommendation entry first.
                    leftCategories.clear();
                    //在左侧第一个栏目插入推荐栏目
                    leftCategories.add(getRecommendTab());
                    leftCategories.addAll(Catelogy.toList(catelogyJsonArray, 0));
                    // Setting the adapter again makes the list redraw from the refilled rows.
                    leftList.setAdapter(leftAdapter);
                    leftList.setVisibility(View.VISIBLE);
                    // For example, a recommendation entry with no merged catalogs and a category
                    // whose merged catalogs have ids "3" and "4" give ["-1", "3", "4"].
                    cacheKeysList.clear();
                    for(int i = 0; i < leftCategories.size(); i++){
                        Catelogy leftCategory = leftCategories.get(i);
                        List<Catelogy.MergedCatelogy> mergeCatalogs = leftCategory.getMergeCatalogs();
                        if(mergeCatalogs != null && mergeCatalogs.size() > 0){
                            for(int j = 0; j < mergeCatalogs.size(); j++){
                                Catelogy.MergedCatelogy mergedCatelogy = mergeCatalogs.get(j);
                                cacheKeysList.add(mergedCatelogy.Id);
                            }
                        }else{
                            cacheKeysList.add(leftCategory.cId);
                        }
                    }
                    Log.d(TAG, "categoryId = " + categoryId);
                    // With the recommendation entry at index 0 this check passes, and categoryId
                    // is the last selected id, so a reload restores the earlier selection.
                    if (!leftCategories.isEmpty() && !TextUtils.isEmpty(leftCategories.get(0).cId)) {
                        loadCategoryRight(categoryId);
                    }
                    Log.d(TAG, "--> cacheKeysList: " + cacheKeysList.size());
                }
            });
        }

        @Override
        public void onError(HttpError httpError) {
            // A failed request shows the main error page, whose retry button sends the request
            // again in cache mode.
            post(new FallbackRunnable(this));
        }
    }

    /**
     * 获取一级栏目的推荐项数据
     */
    private Catelogy getRecommendTab() {
        Catelogy recommendTabItem = new Catelogy();
        recommendTabItem.cId = "-1";
        recommendTabItem.name = getString(R.string.g);
        recommendTabItem.backgroundColor = "#FFF6F4";
        recommendTabItem.fontColor = "#FE7758";
        return recommendTabItem;
    }

    /**
     * 根据主题颜色样式修改消息图标颜色
     *
     * @param theme_type 主题颜色样式
     */
    public void changeTitleColor(String theme_type) {
        if (messageDoorView == null) {
            return;
        }
        if ("LIGHT".equals(theme_type)) {
            messageDoorView.scrollChangeGrayIcon(false);
        } else {
            messageDoorView.scrollChangeGrayIcon(true);
        }
    }
    /**
     * Registers for the "CATEGORY" module; each change refreshes the title if it exists and
     * recolors the message icon.
     */
    public void registerTitleThemeChangeEvent() {
        ThemeTitleHelper.setThemeTitleChangeListener("CATEGORY", new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean isDark, String theme_type) {
                if (jdThemeTitle != null) {
                    jdThemeTitle.notifyChange();
                }
                changeTitleColor(theme_type);
            }
        });
    }

    @Override
    public String getPageParam() {
        return "1";
    }

    //离线提示弹窗开关
    private void showOfflineAlertDisplay(){
        String offline = JDMobileConfigUtils.getConfig("lastVersion", "OfflineAlertDisplay", "0");
        if (offline.equals("1")){
            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1_redbg(getContext(), getString(R.string.a), getString(R.string.e));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setMessagePosition(3);
            dialog.show();
        }
    }

    /**
     * 右侧初始加载：显示加载条，隐藏二级页错误页
     */
    class CategoryInfoRunnable implements Runnable {
        private final CategoryListFragment fragment;

        CategoryInfoRunnable(CategoryListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Same behavior, only typed for SubCategoryFragment.
     */
    class SubCategoryRunnable extends CategoryInfoRunnable {
        SubCategoryRunnable(SubCategoryFragment fragment) {
            super(fragment);
        }
    }

    /**
     * 推荐栏目请求回调，推荐栏目的一级 id 记为 "0"
     */
    class CategoryInfoListener extends CategoryListFragment.RowsListener {
        CategoryInfoListener(CategoryInfoFragment fragment) {
            super(fragment, "0");
        }
    }

    /**
     * 一级分类加载失败或为空时显示主错误页
     */
    class FallbackRunnable implements Runnable {
        FallbackRunnable(CategoryListListener listener) {
        }

        @Override
        public void run() {
            mProgressBar.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
            mMainErrorView.setVisibility(View.VISIBLE);
        }
    }

}
