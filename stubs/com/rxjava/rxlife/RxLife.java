// Stand-in for RxLife (com.rxjava.rxlife, rxlife-rxjava3), which no registry serves: converters for
// RxJava 3's Observable.to(..) that end the subscription when a LifecycleOwner is destroyed or a View
// leaves its window; the toMain forms also deliver on the main thread.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(Scope.of(owner), false);
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(Scope.of(owner), true);
    }

    public static <T> RxConverter<T> toMain(View view) {
        return new RxConverter<>(Scope.of(view), true);
    }
}
