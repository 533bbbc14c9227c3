/*
 * Base activity that sets a ViewBinding as its content and runs the subclass's toolbar and view
 * set-up, in that order. It can lay a loading overlay over the content. The two top-level helpers
 * hold the overlay logic, which BaseViewModelFragment also uses through its activity.
 */
package com.cytetor.lib.core

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cytetor.lib.databinding.DyLoadingLayoutBinding

abstract class BaseViewModelActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB
    /**
     * Kept after hideLoading, so the next showLoading reuses the same inflated view instead of
     * inflating another.
     */
    private var loading: DyLoadingLayoutBinding? = null

    abstract fun setBinding(): VB
    abstract fun initToolbar()
    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = setBinding()
        setContentView(mBinding.root)
        // initToolbar runs before the title is hidden, so a setSupportActionBar inside it gives
        // the next line an action bar to act on.
        initToolbar()
        // The toolbars carry their own centred title view.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initView(savedInstanceState)
    }

    fun showLoading() {
        loading = addLoadingView(this, loading)
    }

    fun hideLoading() {
        removeLoadingView(loading)
    }
}

/**
 * Puts the loading view over the activity's content (android.R.id.content); it takes the taps
 * meant for the views below it until it is removed.
 */
internal fun addLoadingView(activity: Activity, current: DyLoadingLayoutBinding?): DyLoadingLayoutBinding {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    // Inflated with attachToRoot false so the parent check below decides. A view still attached
    // from an earlier call is not added twice, which would throw.
    val loading = current ?: DyLoadingLayoutBinding.inflate(activity.layoutInflater, content, false)
    loading.root.isClickable = true
    if (loading.root.parent == null) content.addView(loading.root)
    return loading
}

internal fun removeLoadingView(loading: DyLoadingLayoutBinding?) {
    // Nothing happens for a null binding (never shown) or for a view that was already removed.
    val root = loading?.root ?: return
    (root.parent as? ViewGroup)?.removeView(root)
}
