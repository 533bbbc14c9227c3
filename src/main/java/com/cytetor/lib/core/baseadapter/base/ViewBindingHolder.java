package com.cytetor.lib.core.baseadapter.base;

import androidx.viewbinding.ViewBinding;

/**
 * Holder that keeps the view binding together with the item view built from its root.
 */
public class ViewBindingHolder extends ViewHolder {
    private ViewBinding mViewBinding;

    /**
     * The binding's root becomes itemView; the setter below never changes itemView.
     */
    public ViewBindingHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }

    public ViewBinding getmViewBinding() {
        return mViewBinding;
    }

    public void setmViewBinding(ViewBinding mViewBinding) {
        this.mViewBinding = mViewBinding;
    }
}
