/*
 * Base fragment that inflates its binding in onCreateView, then runs initView and getData each
 * time a view is created. It calls viewpager2GetData on its first resume only. The loading overlay
 * goes over the activity's content through the shared helpers.
 */
package com.cytetor.lib.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cytetor.lib.databinding.DyLoadingLayoutBinding

abstract class BaseViewModelFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB
    private var loading: DyLoadingLayoutBinding? = null
    /**
     * Not reset when the view is re-created. viewpager2GetData therefore runs once per fragment
     * instance, while getData runs again for each new view.
     */
    private var firstShown = false

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun getData()

    /**
     * Called once, on the first onResume: ViewPager2's FragmentStateAdapter resumes only the
     * page on screen, so a page loads its data when it is first shown.
     */
    open fun viewpager2GetData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = setBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getData()
    }

    override fun onResume() {
        super.onResume()
        if (!firstShown) {
            firstShown = true
            viewpager2GetData()
        }
    }

    fun showLoading() {
        // The overlay covers the whole activity content, not just this fragment's view.
        loading = addLoadingView(requireActivity(), loading)
    }

    fun hideLoading() {
        removeLoadingView(loading)
    }
}
