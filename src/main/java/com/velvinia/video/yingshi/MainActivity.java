/*
 * Main screen: an ad-capable activity that shows four fragments in a view pager with a bottom tab
 * bar. init builds the tabs first and the pages second, and then links them. Tab i selects page i,
 * so the two lists must stay in the same order: home/articles, phone info, video tools and
 * settings. After that it loads a full-screen video ad and a banner, unless ads are switched off
 * in AdConfig. The view fields are filled in by MainActivity_ViewBinding.
 */
package com.velvinia.video.yingshi;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.ad.AdConfig;
import com.velvinia.video.yingshi.ad.AdManager;
import com.velvinia.video.yingshi.base.BaseFragment;
import com.velvinia.video.yingshi.fragment.ArticleFrament;
import com.velvinia.video.yingshi.fragment.SettingFragment;
import com.velvinia.video.yingshi.fragment.Tab2Frament;
import com.velvinia.video.yingshi.fragment.Tab3Frament;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment; // tab导航栏
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> mPages;
    private Map<String, Boolean> dialogMap = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // This fades the screen in instead of using the default activity transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();

        showDialogAd();

    }

    private void showDialogAd() {
        // When ads are disabled, neither the full-screen video nor the banner is requested.
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showSecondPage_OneBanner(bannerView);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The shared settings made here carry over to
        // every tab, and each tab only replaces its drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Normal text is grey #CCCCCC and selected text is #6671D3. Both states use 14sp, so the
        // text size does not change when a tab is selected.
        builder.setSelectedIconScale(1f)
                .setColor(Color.parseColor("#CCCCCC"), Color.parseColor("#6671D3"))
                .setTextSize(QMUIDisplayHelper.sp2px(this, 14), QMUIDisplayHelper.sp2px(this, 14))
                .setDynamicChangeIconColor(false);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("手机信息")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("视频工具")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // The order of these calls must match the order of mPages in initPages. For example, the
        // third tab, "视频工具", opens Tab3Frament.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // This tells the segment to show the tabs it has just been given.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        // Every call makes new fragment instances, so the page list is rebuilt from scratch.
        mPages = new ArrayList<>();
        mPages.add(new ArticleFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());
        mPages.add(new SettingFragment());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // Swiping is turned off, so the only way to change pages is by tapping a tab.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of building tabs from the
        // adapter's page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves fragments from a list built ahead of time, so getItem returns an existing instance
     * instead of creating a new one.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1 and maps directly to an index in the list.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
