/*
 * Stateless singleton OnError callback whose onError passes each failure to
 * FansGroupMemberDF.onMembersLoadError and returns whatever boolean that static handler gives
 * back.
 */
package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class FansGroupMemberErrorHandler implements OnError {
    public static final FansGroupMemberErrorHandler INSTANCE = new FansGroupMemberErrorHandler();

    private FansGroupMemberErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return FansGroupMemberDF.onMembersLoadError(th);
    }
}
