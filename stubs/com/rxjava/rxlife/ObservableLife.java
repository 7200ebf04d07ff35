// Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: an Observable bound to a scope;
// each subscription is disposed when the scope ends (owner destroyed, view detached).
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, Scope scope, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.onMain = onMain;
    }

    public Disposable subscribe() {
        Scope.Binding binding = scope.bind();
        return binding.attach(bound(binding).subscribe());
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        Scope.Binding binding = scope.bind();
        return binding.attach(bound(binding).subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Scope.Binding binding = scope.bind();
        return binding.attach(bound(binding).subscribe(onNext, onError));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Scope.Binding binding = scope.bind();
        return binding.attach(bound(binding).subscribe(onNext, onError, onComplete));
    }

    private Observable<T> bound(Scope.Binding binding) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        return source.doFinally(binding::end);
    }
}
