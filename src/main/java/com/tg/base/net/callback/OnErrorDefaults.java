package com.tg.base.net.callback;

import com.tg.base.socket.error.ErrorHandler;

/**
 * Static forms of the OnError default methods, taking the receiver as an explicit first argument,
 * with the same claim-or-forward rule.
 */
public final class OnErrorDefaults {

	public static void $default$accept(OnError $this, Object x) throws Throwable {
		$this.accept((Throwable)x);
	}

	public static void $default$accept(OnError $this, Throwable data) throws Exception {
		if ($this.onError(data)) {
			return;
		}
		ErrorHandler.handle(data);
	}

}
