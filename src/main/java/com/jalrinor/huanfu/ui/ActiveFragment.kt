/*
 * Runs the daily activity-points screen, where a claim flows from the button click to
 * vm.activeInsert. That LiveData's observer adds the returned amount to the stored active total,
 * raises the day's claimed counter by 10, redraws the stars and posts localData and reward events.
 * Of the 50 stars, those already claimed are gray, and the accelerometer tilts them through
 * collapseview. The sensor listener is active only between onResume and onPause.
 */
package com.jalrinor.huanfu.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import com.cytetor.lib.core.BaseViewModelFragment
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.databinding.FragmentActiveBinding
import com.jalrinor.huanfu.vm.IdiomVM
import java.util.Calendar

class ActiveFragment : BaseViewModelFragment<FragmentActiveBinding>(), SensorEventListener {
    val vm: IdiomVM by lazy {
        defaultViewModelProviderFactory.create(IdiomVM::class.java)
    }

    /**
     * The claimed count for today, kept in step with MMKV huoyueLingqu. generateStar grays this
     * many stars.
     */
    var huoyueLingqu: Int = 0

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentActiveBinding {
        return FragmentActiveBinding.inflate(inflater,container,false)
    }

    override fun getData() {

    }

    override fun initView() {
        var today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) //获取当前日历是一年中的哪一天
        huoyueLingqu = MMKVUtil.decodeInt(MMKVConstant.huoyueLingqu)
        // The current day of year is compared with the stored day. On a mismatch the counter is
        // zeroed and both values are saved, so claims accumulate per day.
        if (MMKVUtil.decodeInt(MMKVConstant.huoyueData) != today){ //不是同一天
            huoyueLingqu = 0
            putMMKV(today,MMKVConstant.huoyueData)
            putMMKV(huoyueLingqu,MMKVConstant.huoyueLingqu)
        }

        generateStar()
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // The label updates on every localData post while this view lives.
        LiveEventBus.get<Any>(LiveEventConstant.localData).observe(viewLifecycleOwner) {
            mBinding.tvActive.text = "活跃值："+MMKVUtil.decodeInt(MMKVConstant.active)
        }
        mBinding.tvActive.text = "活跃值："+MMKVUtil.decodeInt(MMKVConstant.active)
        vm.activeInsert.observe(this) {
            hideLoading()
            if (it != null) {
                ToastUtil.showToast("领取活跃值"+it+"个")
                // A null result only ends loading. Posting localData afterwards makes the observer
                // above refresh the active label from MMKV.
                putMMKV(MMKVUtil.decodeInt(MMKVConstant.active)+it,MMKVConstant.active)
                LiveEventBus.get<Any>(LiveEventConstant.localData).post(true)
                // The claimed counter grows by 10 per claim whatever amount was returned, so after
                // three claims 30 stars turn gray.
                putMMKV(MMKVUtil.decodeInt(MMKVConstant.huoyueLingqu)+10,MMKVConstant.huoyueLingqu)
                huoyueLingqu+=10
                generateStar()
                LiveEventBus.get<Any>(LiveEventConstant.reward).post(22)
            }
        }
        mBinding.ivGet.setOnClickListener{
            if (ClickUtil.canClick()) {
                showLoading()
                vm.activeInsert()
            }
        }
    }



    private var sensorManager:SensorManager? = null
    private var defaultSensor:Sensor? = null

    /**
     * Registers at UI rate only while resumed and unregisters in onPause, so tilt updates stop
     * when the fragment is not in front.
     */
    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(this,defaultSensor,SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // 判断数据类型
        if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // 第一个值，是手机在X轴上的变化
            val x = event.values[0]

            // 第二个值，是手机在Y轴上的变化
            val y = event.values[1]

            mBinding.collapseview.onSensorChanged(-x,y*2f)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun generateStar() {
        var lp = FrameLayout.LayoutParams(DevicesUtil.dpToPx(30f).toInt(),DevicesUtil.dpToPx(30f).toInt())
        lp.gravity = Gravity.CENTER
        // With fewer than 10 children, as on the first call, the view is refilled with 50 blank
        // ImageViews. Later calls keep those views and only swap their images.
        var count = mBinding.collapseview.childCount
        // 生成星星
        if (count < 10){
            mBinding.collapseview.removeAllViews()
            for (i in 0..49){
                var star = ImageView(requireContext())
                mBinding.collapseview.addView(star,lp)
            }
        }
        var count2 = mBinding.collapseview.childCount
        // 已领取的星星换为灰色
        var index = 0
        // Grays indexes 0 through huoyueLingqu-1, skipping any index past the last child, so with
        // huoyueLingqu 20 stars 0 to 19 turn gray. At 0 the loop never runs.
        while(huoyueLingqu > 0){
            // 将前面的都改为灰的
            if (index < count2){
                var star = mBinding.collapseview[index]
                (star as ImageView).setImageResource(R.mipmap.star_gray)
            }
            if (index+1 >= huoyueLingqu){
                break
            }else
                index++
        }
        // 其余星星显示为正常
        var rest = huoyueLingqu
        // Sets the normal image from index huoyueLingqu up to 49. When huoyueLingqu is 50 or more,
        // no star gets the normal image.
        while (rest < 50){
            if (rest < count2){
                var star = mBinding.collapseview[rest]
                (star as ImageView).setImageResource(R.mipmap.star)
            }
            if (rest + 1 >= 50)
                break
            else
                rest++
        }
    }
}
