/*
 * Lists voice-room anchors in a two-column grid whose contents come from VoiceAnchoreListVM, and
 * sets up only when LazyFragment calls lazyLoad. The view model publishes VoiceVideoData through
 * multiPlayVideoInfo. parseData merges each batch into anchorItems and refreshes the adapter.
 * Pull-to-refresh and scrolling to the end call back into the view model for more. Tapping an
 * anchor opens RoomActivity for that room and passes the whole loaded list along as "follow_list".
 */
package com.zalveren.miaolive.ui.voiceroom.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.tg.base.model.Anchor
import com.tg.base.model.VoiceItem
import com.zalveren.album.decoration.GridSpacingItemDecoration
import com.zalveren.miaolive.base.LazyFragment
import com.zalveren.miaolive.databinding.FragmentVoiceAnchorListBinding
import com.zalveren.miaolive.model.Data
import com.zalveren.miaolive.model.VoiceAnchorItem
import com.zalveren.miaolive.model.VoiceVideoData
import com.zalveren.miaolive.ui.activity.RoomActivity
import com.zalveren.miaolive.ui.voiceroom.adapter.NewVoiceAnchorAdapter
import com.zalveren.miaolive.ui.voiceroom.model.VoiceAnchoreListVM
import com.zalveren.miaolive.util.toArrayList

class VoiceAnchorListFragment : LazyFragment() {
    private lateinit var mBinding : FragmentVoiceAnchorListBinding
    private var adapter: NewVoiceAnchorAdapter? = null
    /**
     * Holds the anchors gathered across pages. Within this class, only parseData adds or clears
     * entries.
     */
    private val anchorItems: MutableList<VoiceAnchorItem> = ArrayList()
    private val viewModel by activityViewModels<VoiceAnchoreListVM>()

    /**
     * Both loading indicators are stopped first, so they end even when the batch is empty or has
     * no items.
     */
    private fun parseData(voiceVideoData: VoiceVideoData) {

        mBinding.swipeLayout.setRefreshing(false)
        mBinding.rvList.setLoading(false)
        // INIT and REFRESH replace the list and any other action appends to it. With 10 anchors
        // shown, a 6-item load-more batch gives 16, while a 6-item refresh gives 6.
        if (voiceVideoData.action == Data.INIT_DATA || voiceVideoData.action == Data.REFRESH_DATA) { //全部刷新
            anchorItems.clear()
        }
        if (voiceVideoData.voiceAnchorItems!=null){
            anchorItems.addAll(voiceVideoData.voiceAnchorItems)
        }

        adapter?.submitList(anchorItems.toArrayList())

        // With no anchors the sticky content is hidden and the no-data view is shown. The next
        // non-empty batch swaps them back.
        if (anchorItems.isEmpty()) {
            mBinding.stickyLayout.visibility = View.GONE
            mBinding.llCommonNodata.visibility = View.VISIBLE
        } else {
            mBinding.stickyLayout.visibility = View.VISIBLE
            mBinding.llCommonNodata.visibility = View.GONE
        }

    }


    private fun initView(){
        mBinding.run {
            stickyLayout.setPreLoad(true)
            // The spinner starts on, so the first load shows progress until parseData turns it
            // off.
            swipeLayout.setRefreshing(true)
            swipeLayout.setColorSchemeResources(R.color.color_primary)
            swipeLayout.setOnRefreshListener { viewModel.refresh() }
            rvList.layoutManager = GridLayoutManager(activity, 2)
            rvList.addItemDecoration(GridSpacingItemDecoration(context, 2, 10))

            // Refresh and load-more only call the view model; this fragment changes its list only
            // in parseData.
            rvList.setOnLoadMoreListener({ viewModel.loadMore() }, false)
            adapter = NewVoiceAnchorAdapter(anchorItems,activity)
            rvList.adapter = adapter
        }

    }

    private fun initItemListener(){
        adapter?.setOnItemClickListener { parent: ViewGroup, view: View, data: VoiceAnchorItem, position: Int ->
            enterVoiceRoom(parent, view, data, position)
        }
    }

    //进入语音直播间
    private fun enterVoiceRoom(viewGroup: ViewGroup,view: View,
                               voiceAnchorItem: VoiceAnchorItem,position : Int) {
            handleEnterVoiceRoom(
                RoomActivity.getVoiceIntent(
                    activity,
                    voiceAnchorItem.roomId,
                    voiceAnchorItem.serverId,
                    voiceAnchorItem.roomName,
                    voiceAnchorItem.roomPic,
                    voiceAnchorItem.useridx
                )
            )

    }

    /**
     * getVoiceIntent may return null, and then the tap does nothing. The extra holds every loaded
     * anchor, not just the tapped one. Each is wrapped as an Anchor around a VoiceItem of room id,
     * server id, room name and big picture.
     */
    private fun handleEnterVoiceRoom(intent: Intent?) {
        if (intent == null) {
            return
        }
        val tempForJson: MutableList<Anchor> = ArrayList()
        for (item in anchorItems) {
            val voiceItem = VoiceItem(
                item.roomId,
                item.serverId,
                item.roomName,
                item.bigPic
            )
            tempForJson.add(Anchor(voiceItem))
        }
        intent.putParcelableArrayListExtra(
            "follow_list",
            tempForJson.toArrayList()
        )
        startActivity(intent)
    }
    /**
     * The adapter must exist before its click listener is set and before parseData submits data.
     * The observer is tied to the fragment's own lifecycle, and initData then starts the first
     * load.
     */
    override fun lazyLoad() {
        initView()
        initItemListener()
        viewModel.multiPlayVideoInfo.observe(this){ voiceVideoData: VoiceVideoData ->
            parseData(voiceVideoData)
        }
        viewModel.initData()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_voice_anchor_list,container,false)
        return mBinding.root
    }
}
