/*
 * Shows a two-column grid of voice rooms with pull-to-refresh and paging, built only on the first
 * lazyLoad. VoiceRoomListVM holds the paging; this fragment asks it to init, refresh or load more
 * and redraws from each VoiceVideoData it posts. The local items list gathers all pages and is
 * sent to the adapter after every update. A tap opens RoomActivity with the whole loaded list
 * attached as the follow list.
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
import com.zalveren.miaolive.base.LazyFragment
import com.zalveren.miaolive.databinding.FragmentVoiceAnchorRoomBinding
import com.zalveren.miaolive.model.VoiceVideoData
import com.zalveren.miaolive.ui.activity.RoomActivity
import com.zalveren.miaolive.ui.voiceroom.adapter.VoiceAdapter
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomListVM
import com.zalveren.miaolive.util.toArrayList

class VoiceRoomListFragment : LazyFragment() {

    private lateinit var mBinding: FragmentVoiceAnchorRoomBinding
    private val vm by activityViewModels<VoiceRoomListVM>()
    private var adapter: VoiceAdapter? = null
    /**
     * Keeps every page loaded so far; both the adapter and the follow list are built from it.
     */
    private val items = mutableListOf<VoiceItem>()


    private fun setupItemClick(){
        adapter?.setOnItemClickListener{parent,view,item,pos->

            openRoom(parent,view,item,pos)
        }
    }

    private fun setupViews(){
        mBinding.stickyLayout.isPreLoad = true
        // The spinner shows until the first data arrives; renderData turns it off.
        mBinding.swipeLayout.setRefreshing(true)
        mBinding.swipeLayout.setColorSchemeResources(R.color.color_primary)
        mBinding.swipeLayout.setOnRefreshListener {
            onRefresh()
        }

        mBinding.rvList.layoutManager = GridLayoutManager(activity,2)
        // The result of vm.loadMore is passed back to the list.
        mBinding.rvList.setOnLoadMoreListener({
            onLoadMore()
        },false)
        adapter = VoiceAdapter(context,items)
        mBinding.rvList.adapter = adapter
    }

    private fun onRefresh(){
        vm.refresh()
    }

    private fun onLoadMore():Boolean{
        return vm.loadMore()
    }

    private fun onVideoDataChanged(data: VoiceVideoData) {
        renderData(data)
    }

    private fun renderData(vv: VoiceVideoData) {
        // Both loading indicators stop on every update, whatever the action.
        mBinding.swipeLayout.setRefreshing(false)
        mBinding.rvList.setLoading(false)
        // Actions 1 and 2 replace the list and any other action appends, so 20 items plus an
        // action 3 update with 10 gives 30, while action 1 with 10 gives 10.
        when (vv.action) {
            1, 2 ->{
                items.clear()
            }
        }
        vv.list?.run {
            items.addAll(this)
        }
        adapter?.submitList(items.toArrayList())
        // With nothing loaded, the grid is hidden and the no-data view shown instead.
        if (items.isEmpty()) {
            mBinding.stickyLayout.visibility = View.GONE
            mBinding.llCommonNodata.visibility = View.VISIBLE
        } else {
            mBinding.stickyLayout.visibility = View.VISIBLE
            mBinding.llCommonNodata.visibility = View.GONE
        }
    }

    private fun openRoom(parent: ViewGroup, view: View, item: VoiceItem, which: Int){
        val intent = RoomActivity.getVoiceIntent(activity, item.roomId, item.serverId, item.roomName, item.roomPic, 0)
        startRoomWithFollowList(intent)
    }

    private fun startRoomWithFollowList(intent: Intent?) {
        if (intent == null) return
        // Each loaded room becomes an Anchor, so the room screen gets the list in the grid's
        // order.
        val followList = items.map { Anchor(it) }.toArrayList()
        intent.putParcelableArrayListExtra("follow_list", followList)
        startActivity(intent)
    }

    /**
     * Views and the adapter must exist before observing, since renderData uses both; initData
     * comes last.
     */
    override fun lazyLoad() {
        setupViews()
        setupItemClick()
        vm.multiPlayVideoInfo.observe(this) {
            onVideoDataChanged(it)
        }
        vm.initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must be set here, since lazyLoad and renderData read it.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_voice_anchor_room,
            container,
            false
        )
        return mBinding.root
    }
}
