// Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: the end of a subscription's life,
// taken from a LifecycleOwner (ON_DESTROY) or a View (detached from its window).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;

abstract class Scope {

    /** Starts watching for the end; {@link #stop} undoes it. Both run on the main thread. */
    abstract void start(Binding binding);

    abstract void stop(Binding binding);

    /** True when the scope has already ended, so a new subscription is disposed at once. */
    abstract boolean ended();

    Binding bind() {
        Binding binding = new Binding(this);
        runOnMain(() -> binding.begin());
        return binding;
    }

    static Scope of(LifecycleOwner owner) {
        return new Scope() {
            @Override
            void start(Binding binding) {
                binding.tag = (LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) binding.endOfScope();
                };
                owner.getLifecycle().addObserver((LifecycleEventObserver) binding.tag);
            }

            @Override
            void stop(Binding binding) {
                owner.getLifecycle().removeObserver((LifecycleEventObserver) binding.tag);
            }

            @Override
            boolean ended() {
                return owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
            }
        };
    }

    static Scope of(View view) {
        return new Scope() {
            @Override
            void start(Binding binding) {
                binding.tag = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        binding.endOfScope();
                    }
                };
                view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) binding.tag);
            }

            @Override
            void stop(Binding binding) {
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) binding.tag);
            }

            @Override
            boolean ended() {
                return false;
            }
        };
    }

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /** One subscription's tie to the scope. */
    static final class Binding {
        private final Scope scope;
        private Disposable disposable;
        private boolean started;
        private boolean finished;
        Object tag;

        Binding(Scope scope) {
            this.scope = scope;
        }

        synchronized Disposable attach(Disposable d) {
            disposable = d;
            if (finished) d.dispose();
            return d;
        }

        /** Main thread: registers with the scope unless the subscription already ended. */
        void begin() {
            synchronized (this) {
                if (finished) return;
                if (scope.ended()) {
                    endOfScope();
                    return;
                }
                started = true;
            }
            scope.start(this);
        }

        /** The scope ended: dispose the subscription (its doFinally then calls end). */
        void endOfScope() {
            Disposable d;
            synchronized (this) {
                finished = true;
                d = disposable;
            }
            if (d != null) d.dispose();
            end();
        }

        /** The subscription ended (terminated or disposed): stop watching the scope. */
        void end() {
            boolean wasStarted;
            synchronized (this) {
                finished = true;
                wasStarted = started;
                started = false;
            }
            if (wasStarted) runOnMain(() -> scope.stop(this));
        }
    }
}
