/*
 * Binds PlayerActivity's seven view fields to views looked up by id, and nulls them again on
 * unbind. The one-argument constructor searches the activity's window decor view; the two-argument
 * one takes any root view. Each lookup requires the view to exist with the given type, and the
 * name string is used only in the error message when it does not. unbind can run once; afterwards
 * target is null and a second call throws.
 */
package com.velvinia.video.yingshi.activity.function;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aeotdgx.dldb.afsksoew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.imgSong = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.img, "field 'imgSong'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.proTime = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.progress, "field 'proTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.total, "field 'totalTime'", TextView.class);
    target.playOrPause = Utils.findRequiredViewAsType(source, com.velvinia.video.yingshi.R.id.playorpause, "field 'playOrPause'", ImageButton.class);
    // The banner id comes from the pickmedialib resource class, unlike the other ids, and must
    // still be present in the layout that getContentViewId supplies.
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgSong = null;
    target.seekBar = null;
    target.proTime = null;
    target.totalTime = null;
    target.playOrPause = null;
    target.bannerView = null;
  }
}
