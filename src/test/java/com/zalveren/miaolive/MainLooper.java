/*
 * Polling helpers for tests whose answers reach the main looper asynchronously: wait until a
 * condition holds, take one Rx answer, or wait for a toast.
 */
package com.zalveren.miaolive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.util.function.BooleanSupplier;

/** Lets socket and HTTP replies arrive on the main looper until done holds (at most about five seconds). */
public final class MainLooper {
    private MainLooper() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms sleep, about five seconds. When time runs out it
        // returns without failing, so callers check the condition again.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The first answer of a call that hands it on the main looper, which blockingFirst would block. */
    public static <T> T first(Observable<T> call) throws InterruptedException {
        // test() subscribes without blocking, so the looper keeps running and can deliver the
        // answer.
        TestObserver<T> answer = call.test();
        await(() -> !answer.values().isEmpty());
        // Fails if the call errored or gave more than one value by the time the first arrived.
        return answer.assertNoErrors().assertValueCount(1).values().get(0);
    }

    /** Waits for the app's latest toast to read text, and asserts that it does. */
    public static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}

