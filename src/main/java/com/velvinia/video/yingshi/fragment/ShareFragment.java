/*
 * Shows a two-column grid of entries loaded from `SQLdm.queryHanju`. Tapping an entry stores it
 * and shows a video ad, and once the ad closes the detail screen opens for the stored entry. The
 * stored model is cleared after each close, so a later ad close without a new tap opens nothing.
 */
package com.velvinia.video.yingshi.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.activity.ArticleDetailActivity;
import com.velvinia.video.yingshi.ad.AdFragment;
import com.velvinia.video.yingshi.adapter.ShareAdapter;
import com.velvinia.video.yingshi.decoration.GridSpaceItemDecoration;
import com.velvinia.video.yingshi.entity.DataModel;
import com.velvinia.video.yingshi.util.SQLdm;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ShareFragment extends AdFragment {


    @BindView(R.id.list1)
    RecyclerView list1;
    /**
     * The entry tapped before the ad, or null when none is waiting. It is shared between the item
     * listener and `fragmentAdClose`.
     */
    private DataModel model;
    private ShareAdapter shareAdapter;

    @Override
    protected void init() {
        List<DataModel> list = SQLdm.queryHanju();

        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Adds 10 dp of spacing in both directions between cells, matching the two columns of the
        // layout manager.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        // Entries 160 through 179 are shown, 20 items in all. The query must return at least 180
        // rows, or `subList` throws.
        shareAdapter = new ShareAdapter(list.subList(160, 180));
        list1.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,@NonNull View view, int i) {
                model = shareAdapter.getItem(i);
                showVideoAd();

            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // Null when the ad closed without a pending tap, in which case nothing opens.
                if (model != null)
                    ArticleDetailActivity.showDetail(getContext(), model);
                // Cleared so that each tap leads to at most one detail screen.
                model = null;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }
}
