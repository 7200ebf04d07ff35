/*
 * Shows a centred, square dialog with a swipeable pager of room pictures that opens at a chosen
 * index. newInstance stores the picture list and start position in the arguments. onViewCreated
 * reads them back, builds the pager with manual paging and small indicator dots, and then jumps to
 * the position. onStart sizes the window to windowSize in both directions. Tapping any page closes
 * the dialog.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogPicturePreviewBinding
import com.zalveren.miaolive.model.RoomPictureInfo
import com.zalveren.miaolive.ui.adapter.PicturePreviewAdapter
import com.zalveren.miaolive.util.CommonUtils

class PicturePreviewDF : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: DialogPicturePreviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_picture_preview,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Passing windowSize for both width and height makes the window square.
        configureWindow(
            Gravity.CENTER,
            windowSize,
            windowSize
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the pager is left unconfigured and the dialog shows an empty frame.
        arguments?.let {
            val picList = it.getParcelableArrayList<RoomPictureInfo>("picList")
            // A missing or empty list also skips setup, so neither the adapter nor the start
            // position is applied.
            if (CommonUtils.isNotEmptyList(picList)) {
                val pictureAdapter = PicturePreviewAdapter()
                // Auto play is off, so pages change only when swiped; the indicator gap and slider
                // width both use the same 4dp dimension.
                binding.bannerViewPager
                    .setAutoPlay(false)
                    .setLifecycleRegistry(this.lifecycle)
                    .setPageStyle(0)
                    .setIndicatorStyle(0)
                    .setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4))
                    .setIndicatorSliderWidth(
                        resources.getDimensionPixelOffset(R.dimen.dp_4),
                        resources.getDimensionPixelOffset(R.dimen.dp_4)
                    )
                    .setIndicatorSliderColor(
                        ContextCompat.getColor(requireActivity(), R.color.white_50),
                        ContextCompat.getColor(requireActivity(), R.color.grey_26)
                    )
                    .setOrientation(0)
                    .setOnPageClickListener { v, _ ->
                        dismiss()
                    }
                    .setAdapter(pictureAdapter)
                    .create(picList)
                // Set after create(picList) so it applies to the built pages; it falls back to the
                // first page when no position was stored.
                binding.bannerViewPager.currentItem = it.getInt("position", 0)
            }
        }
    }

    companion object PicturePreviewFactory {
        @JvmStatic
        fun newInstance(list: ArrayList<RoomPictureInfo>, position: Int) =
            PicturePreviewDF().apply {
                // These keys must match the ones read in onViewCreated.
                arguments = Bundle().apply {
                    putParcelableArrayList("picList", list)
                    putInt("position", position)
                }
            }
    }
}
