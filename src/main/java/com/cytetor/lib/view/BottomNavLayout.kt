/*
 * Builds a four-tab bottom navigation bar from MainBottomBinding. After inflation each tab gets a
 * 20dp top icon and a click listener, and tab1 starts activated. A click asks the BottomTabClick
 * callback, and only when it returns true does the clicked tab become the sole activated one.
 * tabCheck and itemClick set the highlight directly, without asking the callback.
 */
package com.cytetor.lib.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.cytetor.lib.R
import com.cytetor.lib.databinding.MainBottomBinding
import com.cytetor.lib.util.DevicesUtil

class BottomNavLayout : LinearLayout {
    var click: BottomTabClick? = null

    /**
     * Set only by the two-argument constructor, the one layout inflation from XML calls;
     * initBottom and arr both read it.
     */
    internal lateinit var binding: MainBottomBinding

    interface BottomTabClick {
        /**
         * Return true to accept the switch and move the highlight to index; false leaves the
         * current highlight as it is.
         */
        fun bottomItemClick(index: Int): Boolean
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = MainBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs after the children are inflated, so the tab views exist before icons and listeners are
     * set up.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initBottom()
        tabClick()
    }

    private fun initBottom() {
        binding.tab1.visibility = View.VISIBLE
        binding.tab2.visibility = View.VISIBLE
        binding.tab3.visibility = View.VISIBLE
        binding.tab4.visibility = View.VISIBLE
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds.
        val size = DevicesUtil.dpToPx(20f).toInt()
        val dra1 =
            AppCompatResources.getDrawable(context, R.drawable.tab1)
        dra1?.bounds = Rect(0, 0, size, size)
        binding.tab1.setCompoundDrawables(null, dra1, null, null)

        val dra2 =
            AppCompatResources.getDrawable(context, R.drawable.tab2)
        dra2?.bounds = Rect(0, 0, size, size)
        binding.tab2.setCompoundDrawables(null, dra2, null, null)

        val dra3 =
            AppCompatResources.getDrawable(context, R.drawable.tab3)
        dra3?.bounds = Rect(0, 0, size, size)
        binding.tab3.setCompoundDrawables(null, dra3, null, null)

        val dra4 =
            AppCompatResources.getDrawable(context, R.drawable.tab4)
        dra4?.bounds = Rect(0, 0, size, size)
        binding.tab4.setCompoundDrawables(null, dra4, null, null)

        binding.tab1.isActivated = true
    }

    /**
     * The order in this list defines the index passed to bottomItemClick and tabCheck: tab1 is 0
     * and tab4 is 3.
     */
    val arr: ArrayList<View> by lazy {
        val ars = ArrayList<View>()
        ars.add(binding.tab1)
        ars.add(binding.tab2)
        ars.add(binding.tab3)
        ars.add(binding.tab4)
        ars
    }

    private fun tabClick() {
        for ((index, v) in arr.withIndex()) {
            v.setOnClickListener {
                // With no callback set, the call yields null, which is not true, so clicks never
                // change the highlight.
                if (click?.bottomItemClick(index) == true) {
                    for ((lastIndex, _) in arr.withIndex()) {
                        arr[lastIndex].isActivated = index == lastIndex
                    }
                }
            }
        }
    }

    /**
     * Highlights the tab at index (the same order as arr) and clears the others.
     */
    fun itemClick(index: Int = 0) {
        tabCheck(index)
    }

    /**
     * Any index outside 0..3 deactivates every tab.
     */
    fun tabCheck(index: Int) {
        for ((lastIndex, _) in arr.withIndex()) {
            arr[lastIndex].isActivated = index == lastIndex
        }
    }

    fun setBottomClickListener(click: BottomTabClick) {
        this.click = click
    }
}
