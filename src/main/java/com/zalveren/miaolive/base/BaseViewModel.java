/*
 * Collects requests in one CompositeDisposable. addDisposable adds to it, clearDisposable disposes
 * what it holds while keeping the model usable, and onCleared disposes the composite itself when
 * the model is cleared.
 */
package com.zalveren.miaolive.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * View model whose requests are disposed when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Keeps the request until clearDisposable or onCleared; false for null or when the model is
     * already cleared (the request is then disposed).
     */
    protected boolean addDisposable(@Nullable Disposable disposable) {
        return disposable != null && disposables.add(disposable);
    }

    /**
     * Disposes the requests kept so far; later ones are still kept.
     */
    protected void clearDisposable() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose, unlike clear, is final for the composite, so nothing added after this is kept.
        disposables.dispose();
    }
}
