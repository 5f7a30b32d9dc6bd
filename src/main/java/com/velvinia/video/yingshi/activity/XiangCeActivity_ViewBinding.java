/*
 * Connects XiangCeActivity's top bar and grid fields to views in its layout and clears them again
 * on unbind.
 */
package com.velvinia.video.yingshi.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aeotdgx.dldb.afsksoew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class XiangCeActivity_ViewBinding implements Unbinder {
  private XiangCeActivity target;

  public XiangCeActivity_ViewBinding(XiangCeActivity target) {
    // With only the activity given, its window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XiangCeActivity_ViewBinding(XiangCeActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiangCeActivity target = this.target;
    // unbind works once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
  }
}
