/*
 * Gives subclasses helpers tied to the fragment's lifecycle: addDisposable collects requests that
 * onDestroyView clears, registerEventBus subscribes the sheet until onDestroy, and getViewModel
 * shares models with the host activity. showDialog adds the sheet at most once per class name, and
 * onDismiss tells the result listener first and then the dismiss listener.
 */
package com.zalveren.miaolive.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the app's bottom sheets: activity-scoped view models, requests disposed with the view,
 * EventBus registration on request, window sizing, and listeners told when the sheet closes.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Run when the sheet is closed, after whatever it did.
     */
    public interface ResultListener {
        void onResult();
    }

    /**
     * Full width and the content's height by default; subclasses may change them.
     */
    protected int windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Created on the first addDisposable and reused after clear, so requests from a recreated view
     * are kept too.
     */
    private CompositeDisposable disposables;
    private DismissListener dismissListener;
    private ResultListener resultListener;

    protected <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        // Scoped to the activity, so the sheet, the activity and its other fragments all get the
        // same instance; requireActivity throws when the sheet is not attached.
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    /**
     * Unregistered when the sheet is destroyed; a second call is ignored.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus refuses to register a class that has no subscriber methods, so the subclass
            // must declare some.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Kept until the view is destroyed; null is ignored.
     */
    protected void addDisposable(@Nullable Disposable disposable) {
        if (disposable == null) return;
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    /**
     * Window gravity and size, for use once the dialog exists (onStart).
     */
    protected void initWindowParams(int gravity, int width, int height) {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Before the dialog exists, or when it has no window, nothing is set.
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Shows the sheet under its class's simple name, unless one is already there; allowed after
     * the host saved its state.
     */
    public void showDialog(FragmentManager manager) {
        String tag = getClass().getSimpleName();
        // A second show of the same class is ignored even from a new instance, since the tag is
        // only the simple class name.
        if (isAdded() || manager.findFragmentByTag(tag) != null) return;
        // Committing with state loss lets a show after onSaveInstanceState go through instead of
        // throwing; the sheet may then be missing after the state is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The result listener runs before the dismiss listener, and both run each time the sheet
        // is dismissed.
        if (resultListener != null) resultListener.onResult();
        if (dismissListener != null) dismissListener.onDismiss(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses clear, not dispose, so the composite still accepts requests if the view is created
        // again.
        if (disposables != null) disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus: a sheet that never registered skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
