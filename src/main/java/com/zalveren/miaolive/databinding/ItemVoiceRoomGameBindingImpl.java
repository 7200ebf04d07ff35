/*
 * Shows a game's name in a layout with one text view. setGame or setVariable stores the game and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either request leads to executeBindings,
 * which reads the flags under a lock and copies the name into mboundView1. Both views are found
 * through layout tags, since there is no id table.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.model.NewGame;

public class ItemVoiceRoomGameBindingImpl extends ItemVoiceRoomGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemVoiceRoomGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root in slot 0 and the tagged text view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVoiceRoomGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything; it is kept apart from the game bit 0x1 so both can
            // be set together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is routed to setGame; any other id returns false and changes nothing.
        if (7 == variableId) {
            setGame((NewGame) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGame(@Nullable NewGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the change before requestRebind schedules the view update.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // game.game_name
        NewGame game = mGame;
        String gameName = null;
        // The mask 0x3 covers both bits. After setGame the flags are 0x1 and after invalidateAll
        // they are 0x2; either gives a nonzero result, so the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (game != null) {
                // A null game leaves gameName null, which clears the text.
                gameName = game.getGame_name();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gameName);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
