/*
 * Base for binding-backed dialogs. onCreateView asks the subclass for its binding, onViewCreated
 * then calls initLoad, and onStart reshapes the window. binding is lateinit and throws if it is
 * read before onCreateView.
 */
package com.cytetor.lib.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog centred on the screen, sized by its layout, on a transparent window background.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initLoad()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme; STYLE_NO_TITLE only drops the title bar, so the
        // layout fills the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoad()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so this runs in onStart. The null-safe
        // call skips the work when the fragment has no dialog.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }
}
