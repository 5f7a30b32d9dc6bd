/*
 * Settings screen. `init` shows a feed ad, sets the personalised-recommendation icon from the
 * state held by `TTAdManagerHolder`, and shows that toggle only for three channel values.
 * `viewClick` routes taps to the feedback, about and privacy screens, or flips the toggle.
 * Flipping updates the icon, the stored state and a toast together, so the icon always matches the
 * state.
 */
package com.velvinia.video.yingshi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.activity.AboutUsActivity;
import com.velvinia.video.yingshi.activity.FeedbackActivity;
import com.velvinia.video.yingshi.activity.PrivacyActivity;
import com.velvinia.video.yingshi.ad.AdFragment;
import com.velvinia.video.yingshi.ad.TTAdManagerHolder;

/**
 * desc   : 设置
 */
public class SettingFragment extends AdFragment {

    /**
     * Serves both as the toggle icon and as its click target.
     */
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_user_notice)
    TextView tv_user_notice;
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.fl)
    FrameLayout fl;
    @BindView(R.id.beian_numb)
    TextView beian_numb;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        showFeedAd(fl);

        // The icon is reset from the stored state every time `init` runs, so it reflects changes
        // made earlier.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The build's channel string is compared with three values. Any other channel hides both
        // the toggle and its label.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
            tv_user_notice.setVisibility(View.VISIBLE);

        } else {
            qib_user_notice.setVisibility(View.GONE);
            tv_user_notice.setVisibility(View.GONE);
        }

    }



    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutAbout:  //关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.layoutPrivacy:
                // Both privacy entries open the same screen, and the type (ShowPolicy here,
                // ShowUserAgreement for `policy`) selects which document it shows.
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.qib_user_notice:
                // Reads the current state, then writes its opposite and sets the icon to match.
                // For example, with the state on, a tap shows the closed icon and stores false.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
