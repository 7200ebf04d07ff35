package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Routes failures from the icon upload to EditProfileFragment.onUploadError and returns its
 * boolean unchanged.
 */
public final class EditProfileErrorHandler implements OnError {

    public final EditProfileFragment fragment;

    public EditProfileErrorHandler(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // Only the upload icon path uses this handler.
        return this.fragment.onUploadError(th);
    }
}
