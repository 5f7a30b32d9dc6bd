/*
 * Binds ShareFragment's list from its layout and clears it again.
 */
package com.velvinia.video.yingshi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinia.video.yingshi.R;

/**
 * Connects list1 in the layout to the list1 field of a ShareFragment, and clears that field again
 * in unbind.
 */
public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with id list1 or that view is not
    // a RecyclerView, so a layout change makes binding fail right here.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field is cleared, so a second unbind throws instead of
    // touching the fragment again.
    this.target = null;

    target.list1 = null;
  }
}
