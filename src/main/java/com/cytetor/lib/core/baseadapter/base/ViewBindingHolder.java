package com.cytetor.lib.core.baseadapter.base;

import androidx.viewbinding.ViewBinding;

/**
 * Holder that keeps the view binding together with the item view built from its root.
 */
public class ViewBindingHolder extends ViewHolder {
    public final ViewBinding mViewBinding;

    /**
     * The binding's root becomes itemView; both stay fixed for the holder's life.
     */
    public ViewBindingHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }

    public ViewBinding getmViewBinding() {
        return mViewBinding;
    }
}
