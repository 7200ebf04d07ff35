/*
 * A bottom-anchored dialog for the blind box. It asks the activity-scoped BlindBoxVM to load boxes
 * and observes the first box; each emission rebuilds the horizontal gift list and the card count
 * and expiry text. The help icon swaps the box layout for a rules web page that is loaded up
 * front, and boxMode tracks which view is shown so the back icon either returns to the box or
 * dismisses. Three buttons send the same socket message with the current card id and a count of 1,
 * 10 or 100.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogBlindBoxBinding
import com.zalveren.miaolive.model.BlindBox
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.ServerUrls
import com.zalveren.miaolive.util.roundToInt
import com.zalveren.miaolive.util.setVisible

class BlindBoxDF : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogBlindBoxBinding
    private lateinit var adapter: BlindBoxAdapter
    private var blindBox: BlindBox? = null
    /**
     * Scoped to the host activity, so the loaded box data outlives this dialog and is shared with
     * other fragments of that activity that use BlindBoxVM.
     */
    private val viewModel by activityViewModels<BlindBoxVM>()
    /**
     * True while the box layout is visible and false while the help page is; the back icon reads
     * it to decide between leaving help and dismissing.
     */
    private var boxMode = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DialogBlindBoxBinding>(inflater, R.layout.dialog_blind_box, container, false).also {
            it.setClickListener(this)
        }
        // Loading starts before the observer is attached, but LiveData hands the latest value to
        // the observer once its owner is active, so an early result still reaches showBox.
        viewModel.loadBoxes()
        viewModel.firstBoxLiveData.observe(viewLifecycleOwner) { showBox(it) }
        // The help page is fetched once when the view is created and stays hidden until the help
        // icon is tapped.
        binding.webviewHelp.loadUrl(ServerUrls.getMallUrl("/Pages/blindboxExplain/index.html"))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogLayout(Gravity.BOTTOM, -1, 362.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvGift.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
    }

    private fun showBox(box: BlindBox) {
        blindBox = box
        val list = box.gift
        // A new adapter is built for each emitted box instead of updating the old one, so the list
        // always shows the latest box's gifts.
        adapter = BlindBoxAdapter(list)
        binding.rvGift.adapter = adapter
        // A card count of 0 or less shows the prompt text instead of an expiry. For example,
        // cardNum 3 shows updateTime followed by the suffix here, and "X 3" below.
        binding.tvCardTime.text = if (box.cardInfo.cardNum > 0) {
            "${box.cardInfo.updateTime}到期"
        } else {
            "送盲盒礼物获取喵喵卡"
        }

        binding.tvCardNum.text = "X ${box.cardInfo.cardNum}"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                if (boxMode) {
                    dismissAllowingStateLoss()
                } else {
                    binding.tvTitle.text = "疯狂盲盒"
                    binding.ivHelp.setVisible(true)
                    binding.layoutBox.setVisible(true)
                    binding.webviewHelp.setVisible(false)
                    boxMode = true
                }
            }
            R.id.iv_help -> {
                boxMode = false
                binding.tvTitle.text = "盲盒说明"
                binding.ivHelp.setVisible(false)
                binding.layoutBox.setVisible(false)
                binding.webviewHelp.setVisible(true)
            }
            R.id.iv_button_1 -> {
                // Until the first box arrives blindBox is null, so a null card id is sent. The
                // last argument is the count: 1 here, 10 and 100 on the other two buttons.
                BaseSocket.getInstance().sendMsg(1090, blindBox?.cardInfo?.cardId, 1)
            }
            R.id.iv_button_2 -> {
                BaseSocket.getInstance().sendMsg(1090, blindBox?.cardInfo?.cardId, 10)
            }
            R.id.iv_button_3 -> {
                BaseSocket.getInstance().sendMsg(1090, blindBox?.cardInfo?.cardId, 100)
            }
        }
    }
}
