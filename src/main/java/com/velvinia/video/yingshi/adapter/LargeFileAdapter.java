/*
 * List of large files with a check box each. checkModels holds the checked files; every change
 * reports through onCheckChange whether all files are checked.
 */
package com.velvinia.video.yingshi.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.LargeFileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * convert binds each row's box to membership in checkModels and updates that list as the user
 * taps. allCheck fills or empties it at once and redraws, and the listener tells the screen
 * whether every row is now checked.
 */
public class LargeFileAdapter extends BaseQuickAdapter<LargeFileModel, BaseViewHolder> {
    public final ArrayList<LargeFileModel> checkModels = new ArrayList<>();
    private Listener mListener;

    public interface Listener {
        void onCheckChange(boolean isCheck);
    }

    public LargeFileAdapter(List<LargeFileModel> data) {
        super(R.layout.item_large_file, data);
    }

    public LargeFileAdapter setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Rebuilds the list rather than toggling entries, and does not call the listener.
     */
    public void allCheck(boolean check) {
        checkModels.clear();
        if (check) checkModels.addAll(getData());
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, LargeFileModel model) {
        holder.setText(R.id.tv_file_name, model.getName());
        holder.setText(R.id.tv_file_size, model.getSize());
        CheckBox checkBox = holder.getView(R.id.cb_file);
        // Detaching first keeps setChecked on a reused row from firing the listener bound for an
        // earlier item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkModels.contains(model));
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                if (!checkModels.contains(model)) checkModels.add(model);
            } else {
                checkModels.remove(model);
            }
            // True only when the list is non-empty and every row is checked, e.g. 3 of 3 gives
            // true and an empty list gives false. Membership is by object identity, as
            // LargeFileModel has no equals.
            if (mListener != null) mListener.onCheckChange(!getData().isEmpty() && checkModels.size() == getData().size());
        });
    }
}
