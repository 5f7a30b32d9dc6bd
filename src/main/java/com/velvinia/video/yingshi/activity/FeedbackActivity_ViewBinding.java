package com.velvinia.video.yingshi.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aeotdgx.dldb.afsksoew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds FeedbackActivity's top bar and text field and connects the submit button's click to
 * onViewClick. unbind removes both the field references and the click listener.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The button is kept here only so that unbind can remove its listener later.
   */
  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The etContent and btnSubmit ids come from the app's R class, while topbar comes from the
    // other R class imported above.
    target.etContent = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, com.velvinia.video.yingshi.R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    // A DebouncingOnClickListener is used so that quick repeated taps do not call onViewClick more
    // than once at the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;

    // The listener is detached so that the button no longer holds a reference to the cleared
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
