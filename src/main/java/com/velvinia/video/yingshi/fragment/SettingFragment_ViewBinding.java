/*
 * Binds `SettingFragment` to its layout. The constructor stores four views in the fragment and
 * attaches debouncing listeners to five clickable views, all forwarding to `viewClick`. The notice
 * icon is both a field and a click target. Each clickable view is kept here so that `unbind` can
 * remove its listener. `unbind` clears the fragment's fields and these references, and a second
 * call throws.
 */
package com.velvinia.video.yingshi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinia.video.yingshi.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until `unbind`. A null value means the bindings are already cleared.
   */
  private SettingFragment target;

  /**
   * Held only so that `unbind` can detach its listener. The same holds for the other four view
   * fields.
   */
  private View qibUserNoticeView;

  private View feedbackView;

  private View policyView;

  private View layoutPrivacyView;

  private View layoutAboutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once because this view is both a field and a click target, and the lookup throws
    // if it is missing.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    // Throws if the view is not an `ImageView`.
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    qibUserNoticeView = view;
    // The debouncing listener suppresses rapid repeat taps, so one toggle tap flips the state only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_user_notice = Utils.findRequiredViewAsType(source, R.id.tv_user_notice, "field 'tv_user_notice'", TextView.class);
    // The id comes from a different `R` class than the other ids here.
    target.fl = Utils.findRequiredViewAsType(source, com.aeotdgx.dldb.afsksoew.R.id.fl, "field 'fl'", FrameLayout.class);
    target.beian_numb = Utils.findRequiredViewAsType(source, R.id.beian_numb, "field 'beian_numb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    layoutPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Detects a repeated `unbind`, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any later call fails at the check above.
    this.target = null;

    // Clearing these fields keeps the fragment from referencing views of a destroyed layout.
    target.qib_user_notice = null;
    target.tv_user_notice = null;
    target.fl = null;
    target.beian_numb = null;

    // Removing the listeners drops their references to the fragment.
    qibUserNoticeView.setOnClickListener(null);
    qibUserNoticeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
  }
}
