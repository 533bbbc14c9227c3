/*
 * Non-cancelable first-reward dialog whose button logs the user in. A device id is stored first if
 * none is saved, using the Umeng UMID. Then the activity's loader is shown and the view model's
 * login is called. The login observer hides the loader and, on a non-null result, broadcasts a
 * login event, shows a toast and closes the dialog. The button pulses in scale until the dialog's
 * view is destroyed.
 */
package com.jalrinor.huanfu.df

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.cytetor.lib.core.BaseDialogFragment
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.databinding.DfFirstRewardBinding
import com.jalrinor.huanfu.ui.MainActivity
import com.jalrinor.huanfu.vm.MainVM
import com.umeng.commonsdk.UMConfigure

class NewerRewardDF : BaseDialogFragment<DfFirstRewardBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfFirstRewardBinding {
        return DfFirstRewardBinding.inflate(inflater,container,false)
    }

    /**
     * Built directly from the default factory, not through a ViewModelProvider, so this dialog
     * gets its own MainVM that the activity does not share.
     */
    val vm:MainVM by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }

    override fun initLoad() {
        (binding.tvTitle.layoutParams as LinearLayout.LayoutParams).width = (DevicesUtil.getScreenWidth()*0.66F).toInt()
        vm.login.observe(viewLifecycleOwner){
            (requireActivity() as MainActivity).hideLoading()
            // A null result still hides the loader but leaves the dialog open, and the button can
            // be pressed again.
            if (it != null){
                LiveEventBus.get<Any>(LiveEventConstant.login).post(true)
                ToastUtil.showToast("领取成功")
                dismiss()
            }
        }
        binding.tvBtn.setOnClickListener {
            if (ClickUtil.canClick()){
                if (TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.deviceId))){
                    var deviceId = ""
                    // A failure to read the UMID is swallowed, and the empty check below then
                    // stops the login.
                    try {
                        deviceId = UMConfigure.getUMIDString(requireActivity()).toString()
                    }catch (e:Exception){
                    }
                    if (TextUtils.isEmpty(deviceId)){
                        ToastUtil.showToast("设备信息获取失败，请稍后再试！")
                        return@setOnClickListener
                    }
                    // After this store the key is non-empty, so later presses skip this block.
                    putMMKV(deviceId, MMKVConstant.deviceId)
                }
                (requireActivity() as MainActivity).showLoading()
                vm.login()
            }
        }
        // Back presses and outside taps cannot close it, and only a non-null login result calls
        // dismiss.
        isCancelable = false

        val ox = ObjectAnimator.ofFloat(binding.tvBtn,"scaleX",1f,1.1f)
        val oy = ObjectAnimator.ofFloat(binding.tvBtn,"scaleY",1f,1.1f)

        ox.duration = 300L
        // At 300 ms per pass, 200001 passes would take about 16.7 hours, so the pulse ends through
        // the lifecycle observer below.
        ox.repeatCount = 200000
        ox.repeatMode = ObjectAnimator.REVERSE

        oy.duration = 300L
        oy.repeatCount = 200000
        oy.repeatMode = ObjectAnimator.REVERSE

        val set = AnimatorSet()
        set.playTogether(ox,oy)
        set.start()
        // The pulse ends with the dialog's view, so a closed dialog is not kept running.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) set.cancel()
        })
    }

}
