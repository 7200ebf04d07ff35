/*
 * Fragment base that ties EventBus registration and Rx subscriptions to the fragment's life. Both
 * are released in onDestroy: disposables is built lazily by addDisposable and disposed there, and
 * the EventBus registration is dropped there. The remaining methods are small hooks and helpers:
 * view models from the host activity, child fragment lookup by tag, and hiding the keyboard.
 */
package com.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the app's fragments: EventBus registration on request, subscriptions disposed with the
 * fragment, activity-scoped view models and hooks that hosts call on the current page.
 */
public class BaseFragment extends Fragment {

    /**
     * Stays null until the first non-null disposable is added.
     */
    private CompositeDisposable disposables;

    /**
     * Subclasses call this from onCreate or onViewCreated; a second call is ignored. The fragment
     * is unregistered in onDestroy.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Scoped to the activity, so the fragments and dialogs of one activity share one instance per
     * class.
     */
    protected <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only between attach and detach.
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    protected <T extends ViewModel> T obtainViewModel(@NonNull Class<T> modelClass) {
        // Same as getViewModel: the scope is the activity here too.
        return getViewModel(modelClass);
    }

    /**
     * Kept until onDestroy; null is ignored.
     */
    protected void addDisposable(@Nullable Disposable disposable) {
        if (disposable == null) return;
        if (disposables == null) disposables = new CompositeDisposable();
        // If this runs after onDestroy has disposed the container, RxJava's CompositeDisposable
        // disposes the new item at once instead of keeping it.
        disposables.add(disposable);
    }

    protected void subscribe(@Nullable Disposable disposable) {
        // Another name for addDisposable; it does not subscribe anything itself.
        addDisposable(disposable);
    }

    /**
     * Asked by the host before it handles back; false keeps the host from going back.
     */
    public boolean canGoBack() {
        // Default lets back proceed; subclasses override it to hold the host on this page.
        return true;
    }

    /**
     * Called when the tab of this page is tapped again.
     */
    public void scrollToTop() {
    }

    /**
     * Jumps a list back to its first row.
     */
    protected void scrollListToTop(@Nullable RecyclerView recyclerView) {
        // scrollToPosition jumps without animating.
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /**
     * Hook run once the view exists, before the subclass sets up its children.
     */
    protected void initBaseView() {
    }

    @Nullable
    protected Fragment findFragmentByTag(String tag) {
        // Searches only this fragment's child fragment manager, not the activity's.
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * After recreation the child fragment manager has restored its fragments; this returns the one
     * tagged with the class's simple name, or null when there is none or no saved state.
     */
    @Nullable
    protected Fragment restoreFragment(@Nullable Bundle savedInstanceState, @NonNull Class<? extends Fragment> fragmentClass) {
        if (savedInstanceState == null) return null;
        // Finds the fragment only if it was added with the class's simple name as its tag.
        Fragment fragment = findFragmentByTag(fragmentClass.getSimpleName());
        // isInstance is false for null, so a missing tag also gives null.
        return fragmentClass.isInstance(fragment) ? fragment : null;
    }

    protected void hideKeyboard(@Nullable View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag 0 hides the keyboard whether it was shown implicitly or by request.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every subscription added through addDisposable in one call.
        if (disposables != null) disposables.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
