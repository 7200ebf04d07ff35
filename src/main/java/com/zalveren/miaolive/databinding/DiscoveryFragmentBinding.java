/*
 * Holds typed references to the views of one inflated fragment layout: an AppBarLayout, a
 * SwipeRefreshLayout, a StickyLayout with a StickyRecyclerView, a plain RecyclerView, several
 * entry panels, and many text and divider views. A concrete subclass passes all twenty-four views
 * to the protected constructor, which stores each one in a public final field. A click listener is
 * declared bindable here, and the subclass implements setOnClick. Callers then drive the screen by
 * reading the fields directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.tg.base.view.PhotoView;

public abstract class DiscoveryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View activityLine;

  @NonNull
  public final AppBarLayout titleBar;

  @NonNull
  public final View bottomBg;

  /**
   * Typed as the PhotoView from com.tg.base.view, so the layout must declare that class for this
   * slot.
   */
  @NonNull
  public final PhotoView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final RelativeLayout gameCenterLayout;

  @NonNull
  public final View lastLine;

  @NonNull
  public final View leftBg;

  @NonNull
  public final ConstraintLayout lotteryEntry;

  /**
   * Typed as a StickyRecyclerView from com.app.ui.view, so the layout must declare that class
   * here, not a plain RecyclerView.
   */
  @NonNull
  public final StickyRecyclerView activeRecyclerView;

  @NonNull
  public final View rightBg;

  @NonNull
  public final RelativeLayout lotteryLayout;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final StickyLayout stickyLayout;

  /**
   * The owner manages the refresh listener and refreshing state; this class only holds the
   * reference.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBoon;

  @NonNull
  public final TextView lotteryCountText;

  @NonNull
  public final TextView tvLotterying;

  @NonNull
  public final TextView lotteryTipText;

  @NonNull
  public final TextView windRank;

  @NonNull
  public final View activeTitle;

  @NonNull
  public final View gameEntry;

  @NonNull
  public final View lotteryDot;

  /**
   * A bindable listener field that starts as null; nothing in this class writes it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Many arguments share the View or TextView type, so a reordered call from the subclass would
   * still compile while storing views in the wrong fields. Keep the order in step with the
   * subclass.
   */
  protected DiscoveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View activityLine, AppBarLayout titleBar, View bottomBg, PhotoView gameIcon, TextView gameName, RelativeLayout gameCenterLayout, View lastLine, View leftBg, ConstraintLayout lotteryEntry, StickyRecyclerView activeRecyclerView, View rightBg, RelativeLayout lotteryLayout, RecyclerView rankRecyclerView, StickyLayout stickyLayout, SwipeRefreshLayout refreshLayout, View topLine, TextView tvBoon, TextView lotteryCountText, TextView tvLotterying, TextView lotteryTipText, TextView windRank, View activeTitle, View gameEntry, View lotteryDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLine = activityLine;
    this.titleBar = titleBar;
    this.bottomBg = bottomBg;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameCenterLayout = gameCenterLayout;
    this.lastLine = lastLine;
    this.leftBg = leftBg;
    this.lotteryEntry = lotteryEntry;
    this.activeRecyclerView = activeRecyclerView;
    this.rightBg = rightBg;
    this.lotteryLayout = lotteryLayout;
    this.rankRecyclerView = rankRecyclerView;
    this.stickyLayout = stickyLayout;
    this.refreshLayout = refreshLayout;
    this.topLine = topLine;
    this.tvBoon = tvBoon;
    this.lotteryCountText = lotteryCountText;
    this.tvLotterying = tvLotterying;
    this.lotteryTipText = lotteryTipText;
    this.windRank = windRank;
    this.activeTitle = activeTitle;
    this.gameEntry = gameEntry;
    this.lotteryDot = lotteryDot;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
