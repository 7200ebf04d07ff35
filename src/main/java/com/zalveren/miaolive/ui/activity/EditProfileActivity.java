/*
 * Adds the edit_content_layout frame to the toolbar container in code, then places
 * EditProfileFragment in it on first creation.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.fragment.EditProfileFragment;

/**
 * Edits the user's profile; the nickname and signature editors go over it in edit_content_layout.
 */
public class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        FrameLayout content = new FrameLayout(this);
        // The editors target this id, so the frame must be added before any transaction runs.
        content.setId(R.id.edit_content_layout);
        mContainer.addView(content);
        // Skipped after recreation, when the fragment manager restores the shown page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edit_content_layout, new EditProfileFragment()).commit();
        }
    }
}
