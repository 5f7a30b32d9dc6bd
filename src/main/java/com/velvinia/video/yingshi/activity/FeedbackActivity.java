/*
 * Feedback screen with a text field and a submit button. Submitting shows a success tip, empties
 * the field and closes the screen. The entered text is not used anywhere else in this class.
 */
package com.velvinia.video.yingshi.activity;

import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaParameter;

public class FeedbackActivity extends BaseActivity {

    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("建议反馈");
        // The left button uses the feed_back icon with the standard QMUI back-button id, and it
        // closes the screen.
        topBar.addLeftImageButton(R.mipmap.feed_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        int id = view.getId();
        // Clicks are routed here by FeedbackActivity_ViewBinding, and only the submit id is
        // handled.
        if (id == R.id.btnSubmit) {
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }

    }
}
