/*
 * Binds `HomeFrament` to its layout. The constructor stores `img`, `title`, `start` and `fl` in
 * the fragment and attaches debouncing click listeners to `start`, `video`, `iv_audio` and
 * `iv_video`, all of which forward to `onClick`. The clickable views are kept in fields so that
 * `unbind` can detach their listeners. `unbind` clears everything and may run only once.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and `unbind`. A null value marks the binding as already
   * cleared.
   */
  private HomeFrament target;

  private View startView;

  private View videoView;

  private View audioView;

  private View ivVideoView;

  @UiThread
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // `start` is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    // Throws if the view found for `start` is not an `ImageView`.
    target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id comes from a different `R` class than the other ids here. The lookup fails if no such
    // view exists.
    target.fl = Utils.findRequiredViewAsType(source, com.aeotdgx.dldb.afsksoew.R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.video, "method 'onClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "method 'onClick'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onClick'");
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrament target = this.target;
    // A repeated `unbind` throws, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields prevents the fragment from holding on to views of a destroyed layout.
    target.img = null;
    target.title = null;
    target.start = null;
    target.fl = null;

    // Each listener is detached so that the views no longer reference the fragment.
    startView.setOnClickListener(null);
    startView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
  }
}
