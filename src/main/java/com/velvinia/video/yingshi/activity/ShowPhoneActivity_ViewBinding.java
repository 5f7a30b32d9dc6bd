/*
 * Binds bannerView, title and topbar of ShowPhoneActivity from a root view, by default the
 * window's decor view, and clears them on unbind. Each lookup requires its id to exist in that
 * view with the given type, so a layout missing one of them fails at bind time. unbind works once;
 * a second call throws IllegalStateException because target was already set to null.
 */
package com.velvinia.video.yingshi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class ShowPhoneActivity_ViewBinding implements Unbinder {
  private ShowPhoneActivity target;

  @UiThread
  public ShowPhoneActivity_ViewBinding(ShowPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhoneActivity_ViewBinding(ShowPhoneActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.title, "field 'title'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, com.aeotdgx.dldb.afsksoew.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.title = null;
    target.topbar = null;
  }
}
