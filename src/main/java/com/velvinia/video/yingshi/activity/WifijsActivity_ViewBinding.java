/*
 * Binds the ten view fields of WifijsActivity from a root view, by default the window's decor
 * view, and sets all ten back to null on unbind. Ids come from three different R classes, one
 * imported and two fully qualified in the calls. Each id must exist in the inflated layout with a
 * compatible type, or binding fails at that line. unbind may be called only once; the second call
 * finds target null and throws IllegalStateException.
 */
package com.velvinia.video.yingshi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aeotdgx.dldb.afsksoew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WifijsActivity_ViewBinding implements Unbinder {
  private WifijsActivity target;

  @UiThread
  public WifijsActivity_ViewBinding(WifijsActivity target) {
    // Uses the decor view so views anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifijsActivity_ViewBinding(WifijsActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.js = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.js, "field 'js'", ImageView.class);
    target.zq = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.zq, "field 'zq'", ImageView.class);
    target.wifiname = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.wifiname, "field 'wifiname'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.jssx = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.jssx, "field 'jssx'", TextView.class);
    target.jsjd = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.jsjd, "field 'jsjd'", TextView.class);
    target.jsyh = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.jsyh, "field 'jsyh'", TextView.class);
    target.jsql = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.jsql, "field 'jsql'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifijsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.topbar = null;
    target.js = null;
    target.zq = null;
    target.wifiname = null;
    target.cl = null;
    target.jssx = null;
    target.jsjd = null;
    target.jsyh = null;
    target.jsql = null;
    target.bannerView = null;
  }
}
