/*
 * Binds the activity's view fields by looking up each id in the activity's window, or in a given
 * root view, and checking the view's type. The constructor fills in each field, and unbind later
 * sets them back to null. Unbind may run only once.
 */
package com.velvinia.video.yingshi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

/**
 * Holds the activity until unbind, and a null target marks these bindings as already cleared.
 */
public class GetBatteryInfo_ViewBinding implements Unbinder {
  private GetBatteryInfo target;

  public GetBatteryInfo_ViewBinding(GetBatteryInfo target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetBatteryInfo_ViewBinding(GetBatteryInfo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain every bound view.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The other ids come from the app's own R class, while bannerView uses the imported R and
    // topbar uses a third R class, matching the ids in the annotations.
    target.statusBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.status_BatteryInfo, "field 'statusBatteryInfo'", TextView.class);
    target.pluggedBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.plugged_BatteryInfo, "field 'pluggedBatteryInfo'", TextView.class);
    target.levelBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.level_BatteryInfo, "field 'levelBatteryInfo'", TextView.class);
    target.scaleBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.scale_BatteryInfo, "field 'scaleBatteryInfo'", TextView.class);
    target.voltageBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.voltage_BatteryInfo, "field 'voltageBatteryInfo'", TextView.class);
    target.temperatureBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.temperature_BatteryInfo, "field 'temperatureBatteryInfo'", TextView.class);
    target.technologyBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.technology_BatteryInfo, "field 'technologyBatteryInfo'", TextView.class);
    target.healthBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.health_BatteryInfo, "field 'healthBatteryInfo'", TextView.class);
    target.runtimeBatteryInfo = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.runtime_BatteryInfo, "field 'runtimeBatteryInfo'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, com.aeotdgx.dldb.afsksoew.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    GetBatteryInfo target = this.target;
    // A second call to unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above, and the activity
    // keeps only the local reference while its fields are reset.
    this.target = null;

    target.bannerView = null;
    target.statusBatteryInfo = null;
    target.pluggedBatteryInfo = null;
    target.levelBatteryInfo = null;
    target.scaleBatteryInfo = null;
    target.voltageBatteryInfo = null;
    target.temperatureBatteryInfo = null;
    target.technologyBatteryInfo = null;
    target.healthBatteryInfo = null;
    target.runtimeBatteryInfo = null;
    target.topbar = null;
  }
}
