/*
 * Binds `ArticleFrament` to its inflated layout. The constructor looks up the required views,
 * stores `fl` in the fragment and gives each of the five image views a click listener that
 * forwards to `target.onClick`. Each clickable view is kept in a field so that `unbind` can detach
 * its listener. `unbind` then clears the fragment's references and may run only once.
 */
package com.velvinia.video.yingshi.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinia.video.yingshi.R;

public class ArticleFrament_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and `unbind`. It also acts as the marker that the binding has
   * already been cleared.
   */
  private ArticleFrament target;

  /**
   * Kept only so that `unbind` can remove this view's listener. The same applies to the other four
   * view fields.
   */
  private View iv2View;

  private View iv3View;

  private View iv4View;

  private View iv5View;

  private View iv6View;

  @UiThread
  public ArticleFrament_ViewBinding(final ArticleFrament target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or if it is not a `FrameLayout`. The id comes from a
    // separate `R` class, unlike the other ids.
    target.fl = Utils.findRequiredViewAsType(source, com.aeotdgx.dldb.afsksoew.R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv2, "method 'onClick'");
    iv2View = view;
    // `DebouncingOnClickListener` suppresses rapid repeat clicks before calling `doClick`, so one
    // tap does not start two ads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "method 'onClick'");
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "method 'onClick'");
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "method 'onClick'");
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv6, "method 'onClick'");
    iv6View = view;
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
    ArticleFrament target = this.target;
    // A second call to `unbind` fails here, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that any later `unbind` hits the check above.
    this.target = null;

    target.fl = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    iv6View.setOnClickListener(null);
    iv6View = null;
  }
}
