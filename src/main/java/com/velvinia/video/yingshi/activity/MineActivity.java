/*
 * Personal-center screen. It shows a top bar with a back button, passes bannerView to the
 * inherited AdActivity helper for a banner ad, and has three rows that open feedback or one of two
 * rule pages.
 */
package com.velvinia.video.yingshi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class MineActivity extends AdActivity {
	/**
	 * The top bar and banner ids resolve through two different R classes, while the layout and
	 * click ids use the app's own.
	 */
	@BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
	QMUITopBarLayout topBar;
	@BindView(R.id.bannerView)
	FrameLayout bannerView;

	@Override
	protected int getContentViewId() {
		return com.velvinia.video.yingshi.R.layout.activity_mine;
	}

	@Override
	protected void init() {
		topBar.setTitle("个人中心");
		topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
		showSecondPage_OneBanner(bannerView);
	}

	@OnClick({com.velvinia.video.yingshi.R.id.feedback, com.velvinia.video.yingshi.R.id.policy, com.velvinia.video.yingshi.R.id.layoutPrivacy})
	public void viewClick(View v) {
		// layoutPrivacy opens the privacy policy and policy the user agreement through
		// PrivacyActivity.showRule; feedback starts FeedbackActivity.
		switch (v.getId()) {
			case com.velvinia.video.yingshi.R.id.feedback:
				startActivity(new Intent(activity, FeedbackActivity.class));
				break;
			case com.velvinia.video.yingshi.R.id.layoutPrivacy:
				PrivacyActivity.showRule(activity, PrivacyActivity.ShowPolicy);
				break;
			case com.velvinia.video.yingshi.R.id.policy:
				PrivacyActivity.showRule(activity, PrivacyActivity.ShowUserAgreement);
				break;
		}
	}
}
