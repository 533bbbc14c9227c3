/*
 * Adds nothing to BaseDialogFragment; subclasses get the same binding lifecycle.
 */
package com.cytetor.lib.core

import androidx.viewbinding.ViewBinding

abstract class BaseViewModelDF<VB : ViewBinding> : BaseDialogFragment<VB>()
