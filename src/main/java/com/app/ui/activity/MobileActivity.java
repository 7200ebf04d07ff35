/*
 * Activity base with opt-in EventBus registration, undone in onDestroy, and a helper for
 * activity-scoped view models.
 */
package com.app.ui.activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's activities: EventBus registration on request, undone in onDestroy, and
 * activity-scoped view models shared with the fragments it hosts.
 */
public class MobileActivity extends AppCompatActivity {

    protected void eventBusRegister() {
        // The check makes a repeat call harmless; EventBus throws when an already registered
        // subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public <T extends ViewModel> T getVM(@NonNull Class<T> modelClass) {
        // Scoped to this activity, so repeated calls with one class return the same instance until
        // the activity finishes.
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because subclasses that never called eventBusRegister are not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
