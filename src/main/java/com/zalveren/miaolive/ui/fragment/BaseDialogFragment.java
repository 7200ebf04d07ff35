/*
 * Base for the app's dialog fragments. It makes a titleless, transparent dialog that closes on an
 * outside touch, and it offers helpers to place and size the window and a show that skips
 * duplicates. It also keeps track of Rx disposables, an EventBus registration and dismiss
 * listeners. The view's destruction releases the disposables and the EventBus registration, and
 * onDestroy clears the disposables again. On dismiss, the class's simple name is passed as a tag
 * first to the host activity, if it is a DismissListener, and then to each added listener. Many
 * public methods are only other names for configureWindow, applyDefaultWindow, showSafely or
 * getViewModel.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.DismissListener;
import com.zalveren.miaolive.util.StatusBarUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseDialogFragment extends DialogFragment {
    /**
     * These are the width and height that applyDefaultWindow passes to configureWindow, so a
     * subclass that changes them before that call gets a different default size.
     */
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Sizes subclasses pass to the window helpers: the full width of the default window, or wrap.
     */
    protected int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int animStyle = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int dialogSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int defaultSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int defaultDimension = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int defaultWindowSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int windowSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected final int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
    protected final int matchParentSize = ViewGroup.LayoutParams.MATCH_PARENT;
    protected final int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected final int wrapContentSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Created lazily by addDisposable and null until the first add. It is only ever cleared, never
     * disposed. CompositeDisposable.clear disposes what it holds but keeps accepting new items, so
     * a view created again can still add subscriptions.
     */
    protected CompositeDisposable disposables;
    /**
     * Also created lazily. Nulls may be added, and onDismiss skips them; duplicates are kept and
     * are called once per entry.
     */
    private List<DismissListener> dismissListeners;


    protected void clearDisposables() {
        if (disposables != null) disposables.clear();
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    /**
     * The provider is scoped to the activity, so the same ViewModel instance is shared with the
     * activity and its other fragments. requireActivity throws if the fragment is not attached.
     */
    protected <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        return viewModelProvider.get(modelClass);
    }


    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void clearDismissListeners() {
        if (dismissListeners != null && !dismissListeners.isEmpty()) {
            dismissListeners.clear();
        }
    }

    public void applyDefaultWindow() {
        configureWindow(Gravity.BOTTOM, width, height);
    }

    /**
     * Returns null when there is no dialog yet or it has no window; otherwise it returns the
     * window with gravity, size and the shared popup animation applied. Any earlier animation
     * style on that window is replaced.
     */
    public Window configureWindow(int gravity, int width, int height) {
        Dialog dialog = getDialog();
        if (dialog == null) return null;
        Window window = dialog.getWindow();
        if (window == null) return null;
        StatusBarUtils.setWindowGravity(window, gravity);
        StatusBarUtils.setWindowSize(window, width, height);
        window.setWindowAnimations(R.style.Animation_CustomPopup);
        return window;
    }

    /**
     * The tag is the class's simple name, so one FragmentManager holds at most one committed
     * instance of each dialog class. For example, if a ConfirmDialogFragment is already added, a
     * second call returns without doing anything. commitAllowingStateLoss lets the add happen
     * after the state has been saved, instead of throwing.
     */
    public void showSafely(FragmentManager fragmentManager) {
        if (isShowing()) {
            return;
        }
        String tag = getClass().getSimpleName();
        if (fragmentManager.findFragmentByTag(tag) != null) return;
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * Goes to dismissAllowingStateLoss, so a dismiss after onSaveInstanceState does not throw.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested right after the dialog is built, before any content is
        // set, which is when the window still accepts it. The transparent background lets the
        // layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears anything added between onDestroyView and now.
        clearDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
        // The check skips fragments that never called registerEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is the same tag showSafely used, so a listener can tell which dialog class closed.
        String tag = getClass().getSimpleName();
        FragmentActivity activity = getActivity();
        if (activity instanceof DismissListener) {
            ((DismissListener) activity).onDismiss(tag);
        }

        if (dismissListeners == null) return;

        for (DismissListener dismissListener : dismissListeners) {
            if (dismissListener == null) continue;
            dismissListener.onDismiss(tag);
        }

    }

    /**
     * A null disposable is ignored.
     */
    protected void addDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }

            disposables.add(disposable);
        }
    }

    public void addDismissListener(DismissListener dismissListener) {
        if (dismissListeners == null) dismissListeners = new ArrayList<>();
        dismissListeners.add(dismissListener);
    }

    protected <T extends ViewModel> T getActivityVM(@NonNull Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    /**
     * The window helpers under the names the dialogs call; each is configureWindow.
     */
    public Window setWindowLayout(int gravity, int width, int height) {
        return configureWindow(gravity, width, height);
    }

    public Window setDialogLayout(int gravity, int width, int height) {
        return configureWindow(gravity, width, height);
    }

    public Window applyWindowLayout(int gravity, int width, int height) {
        return configureWindow(gravity, width, height);
    }

    public Window setWindowParams(int gravity, int width, int height) {
        return configureWindow(gravity, width, height);
    }

    public Window dialogSize(int gravity, int width, int height) {
        return configureWindow(gravity, width, height);
    }

    public Window almightyFactory(int gravity, int width, int height) {
        return configureWindow(gravity, width, height);
    }

    public void initWindow() {
        applyDefaultWindow();
    }

    public void setupWindow() {
        applyDefaultWindow();
    }

    /**
     * A frame without title; call from onCreate.
     */
    public void setupDialog() {
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    public void setBgTransparent() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog(FragmentManager fragmentManager) {
        showSafely(fragmentManager);
    }

    /**
     * Overloads DialogFragment.show(FragmentManager, String). Only this one-argument form goes
     * through showSafely; a call with a tag still uses the framework path, without the duplicate
     * check.
     */
    public void show(FragmentManager fragmentManager) {
        showSafely(fragmentManager);
    }

    /**
     * Replaces the listeners added before with this one.
     */
    public void setDismissListener(DismissListener dismissListener) {
        clearDismissListeners();
        addDismissListener(dismissListener);
    }

    /**
     * Runs callback when this dialog closes.
     */
    public void setDismissCallback(Runnable callback) {
        // The tag is dropped. Each call adds another listener, so two calls run both callbacks on
        // dismiss.
        addDismissListener(tag -> callback.run());
    }

    /**
     * Hands the dialog's tag to the listener when this dialog closes.
     */
    public void setDismissCallback(DismissListener listener) {
        addDismissListener(listener);
    }
}
