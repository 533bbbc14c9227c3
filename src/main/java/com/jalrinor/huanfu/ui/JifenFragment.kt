/*
 * Runs a guess-the-idiom screen. It shows the first three characters of an idiom and a four-column
 * grid of candidate characters, and tapping a candidate fills the fourth slot. A matching
 * four-character string calls GuessVM.putAnswer, whose observer adds 100 gold, broadcasts a
 * local-data refresh, may show AnswerRightDF, and requests the next idiom from IdiomVM. A mismatch
 * shows a toast, restores the tapped candidate and posts a fullscreen event. The flow shares
 * mWord, the tapped view in clickTv, and the ansTv slots.
 */
package com.jalrinor.huanfu.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.cytetor.lib.core.BaseViewModelFragment
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.network.api.IdiomInfo
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.adapter.GuessAnswerAdapter
import com.jalrinor.huanfu.databinding.AdapterGuessBinding
import com.jalrinor.huanfu.databinding.FragmentJifenBinding
import com.jalrinor.huanfu.df.AnswerRightDF
import com.jalrinor.huanfu.util.CharactersUtil
import com.jalrinor.huanfu.vm.GuessVM
import com.jalrinor.huanfu.vm.IdiomVM

class JifenFragment : BaseViewModelFragment<FragmentJifenBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentJifenBinding {
        return FragmentJifenBinding.inflate(inflater,container,false)
    }

    override fun initView() {

        // ansTv must be assigned here, before any idiomWord emission, because that observer
        // iterates it.
        ansTv=arrayListOf(mBinding.tv1,mBinding.tv2,mBinding.tv3,mBinding.tv4)

        val manager = GridLayoutManager(requireContext(), 4)
        // Each holder's rlParent gets a tap listener. Clearing clickTv first keeps only the latest
        // tapped view, so initAll restores just that one.
        guessAnswerAdapter.item = (object : CommonViewBindingAdapter.ItemClick {
            override fun itemClick(binding: ViewBinding, holder: ViewBindingHolder) {
                val rlParent = (binding as AdapterGuessBinding).rlParent
                rlParent.setOnClickListener {
                    if (!ClickUtil.canClick()) return@setOnClickListener
                    holder.convertView.animate().translationZ(360f).scaleX(0.1f).alpha(0f).setDuration(200).start()
                    clickTv.clear()
                    clickTv.add(holder.convertView)
                    mapToAnswer(binding.tvWord.text.toString())
                }
            }

        })

        mBinding.rvAnswer.layoutManager = manager
        mBinding.rvAnswer.adapter = guessAnswerAdapter

        // Each emitted idiom resets the previous tap, then rebuilds the slots and candidates. A
        // null emission is ignored.
        vmIdiom.idiomWord.observe(this) {
            hideLoading()

            it?.run {

                mWord=it
                // The candidate tapped for the last idiom was shrunk and faded; its view is reused.
                initAll()
                val randomChar = CharactersUtil.getRandomChar(1)

                val list = mWord?.word?.toList()
                // the idiom's last character goes into a random candidate slot
                randomChar[Math.floor(Math.random() * 4).toInt()] = (list?.get(3)?:"") as Char

                // For a word like 一心一意, tv1 to tv3 show 一, 心, 一 and tv4 stays empty until a
                // candidate is tapped.
                ansTv.forEachIndexed { index, view ->
                    if (index<3){
                        view.text=list?.get(index).toString()
                    }else{
                        view.text=""
                    }
                }

                guessAnswerAdapter.setNewData(randomChar)
            }
        }

        vm.putAnswer.observe(this) {

            hideLoading()

            // 加金币
            putMMKV(MMKVUtil.decodeInt(MMKVConstant.gold)+100,MMKVConstant.gold)
            LiveEventBus.get<Any>(LiveEventConstant.localData).post(true)

            // The dialog receives a copy of the solved idiom.
            val info = mWord?.copy()
            if (MMKVUtil.decodeBoolean(MMKVConstant.ad)) {
                val df= AnswerRightDF(info)
                df.show(requireActivity().supportFragmentManager,"rightDF")
            }
            // Requesting the next idiom here chains levels. Its emission replaces mWord.
            vmIdiom.idiom()


        }
        // Only the first idiom is requested at setup. Later ones come from the putAnswer observer.
        vmIdiom.idiom()



        // This also fires after the +100 gold post above, so the label tracks the stored value.
        LiveEventBus.get<Any>(LiveEventConstant.localData).observe(viewLifecycleOwner) {
            mBinding.tvGold.text="金币："+MMKVUtil.decodeInt(MMKVConstant.gold)
        }
        mBinding.tvGold.text="金币："+MMKVUtil.decodeInt(MMKVConstant.gold)

        mBinding.tvCheckin.setOnClickListener {
            if (ClickUtil.canClick())
                CheckInActivity.startForward(requireContext())
        }

        mBinding.tvNextlevel.setOnClickListener {
            if (ClickUtil.canClick())
                TeamListActivity.startForward(requireContext())
        }
        // The next-level button becomes visible only when the ad flag is true.
        if (MMKVUtil.decodeBoolean(MMKVConstant.ad)) mBinding.tvNextlevel.visibility=View.VISIBLE
    }

    private fun mapToAnswer(ch: String) {

        mBinding.tv4.text=ch
        // For example, 一 + 心 + 一 plus a tapped 意 gives 一心一意.
        val str= "" + mBinding.tv1.text + mBinding.tv2.text + mBinding.tv3.text + mBinding.tv4.text

        // When mWord is null, the comparison fails and the wrong-answer branch runs.
        if (str==mWord?.word){
            // 成功的金币; the putAnswer observer asks for the next idiom
            vm.putAnswer(mWord?.id?:1)


        }else{
            ToastUtil.showToast("回答错误")
            // Resetting lets the player tap another candidate for the same idiom.
            initAll()

            LiveEventBus.get<Any>(LiveEventConstant.fullscreen).post(24)
        }

    }

    override fun getData() {

    }

    private fun initAll() {
        // Undoes the tap animation's scale and alpha over 100 ms. translationZ stays at 360.
        clickTv.forEach {
            it.animate().translationZ(360f).scaleX(1f).alpha(1f).setDuration(100).start()
        }

        mBinding.tv4.text=""
    }


    /**
     * Created lazily because requireContext needs an attached fragment.
     */
    val guessAnswerAdapter by lazy {
        GuessAnswerAdapter(requireContext(), null)
    }

    val clickTv= mutableListOf<View>()
    /**
     * Lazy makes each ViewModel get created once per fragment instance, on first use.
     */
    val vm: GuessVM by lazy {
        defaultViewModelProviderFactory.create(GuessVM::class.java)
    }

    val vmIdiom: IdiomVM by lazy {
        defaultViewModelProviderFactory.create(IdiomVM::class.java)
    }

    var mWord:IdiomInfo?=null
    lateinit var ansTv:List<TextView>

}
