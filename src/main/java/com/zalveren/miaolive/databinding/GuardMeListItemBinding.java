/*
 * Abstract binding for a guard list item that keeps each view in a final field, plus two bindable
 * values, an index and an item click listener, whose setters the subclass implements. Eight views
 * are stored twice under two names, so each pair refers to one view object and a change made
 * through either name affects the same view.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.ui.view.UserStatusView;

public abstract class GuardMeListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView guardIcon;
    @NonNull
    public final ConstraintLayout headNameLayout;
    /**
     * The index passed to the listener on click; it may be null.
     */
    @Bindable
    protected Integer mIndex;
    /**
     * Stored through setOnItemClickListener and read by the subclass when a click arrives.
     */
    @Bindable
    protected OnItemClickListener mListener;
    @NonNull
    public final GradeLevelView userGradeLevel;
    @NonNull
    public final CircleImageView userHead;
    @NonNull
    public final TextView userLevel;
    @NonNull
    public final TextView userNick;
    @NonNull
    public final ImageView userSex;
    @NonNull
    public final TextView tvGuardLevel;
    @NonNull
    public final TextView tvRemainTime;
    @NonNull
    public final TextView tvWeixin;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final UserStatusView tvStatus;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final GradeLevelView gradeLevelView;
    @NonNull
    public final TextView guardLevelText;
    @NonNull
    public final TextView weixinText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView remainTimeText;

    /**
     * The parameter order must match the call in GuardMeListItemBindingImpl; for example, its slot
     * 1 lands in userLevel and its slot 12 in tvWeixin.
     */
    protected GuardMeListItemBinding(Object obj, View view, int i,
                                     ConstraintLayout cl, ImageView guardIcon,
                                     ConstraintLayout headNameLayout, TextView userLevel,
                                     TextView tvGuardLevel, TextView tvRemainTime,
                                     UserStatusView tvStatus, TextView tvWeixin,
                                     GradeLevelView userGradeLevel, CircleImageView userHead, TextView userNick,
                                     ImageView userSex) {
        super(obj, view, i);
        // cl, guardIcon, headNameLayout and tvStatus get one field each; the later assignments
        // give the other eight views a second name.
        this.cl = cl;
        this.guardIcon = guardIcon;
        this.headNameLayout = headNameLayout;
        this.userLevel = userLevel;
        this.tvGuardLevel = tvGuardLevel;
        this.tvRemainTime = tvRemainTime;
        this.tvStatus = tvStatus;
        this.tvWeixin = tvWeixin;
        this.userGradeLevel = userGradeLevel;
        this.userHead = userHead;
        this.userNick = userNick;
        this.userSex = userSex;
        // These are second names for the same views: headImage is userHead, nickText is userNick,
        // sexIcon is userSex, gradeLevelView is userGradeLevel, and so on down to remainTimeText
        // as tvRemainTime.
        this.headImage = userHead;
        this.nickText = userNick;
        this.sexIcon = userSex;
        this.gradeLevelView = userGradeLevel;
        this.guardLevelText = tvGuardLevel;
        this.weixinText = tvWeixin;
        this.levelText = userLevel;
        this.remainTimeText = tvRemainTime;
    }

    /**
     * GuardMeListItemBindingImpl stores the listener, sets dirty bit 2 and notifies id 4.
     */
    public abstract void setOnItemClickListener(
            @Nullable OnItemClickListener onItemClickListener);

    /**
     * GuardMeListItemBindingImpl stores the index, sets dirty bit 1 and notifies id 14.
     */
    public abstract void setIndex(@Nullable Integer num);
}
