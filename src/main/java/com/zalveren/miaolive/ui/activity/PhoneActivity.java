/*
 * Runs the phone steps for the action in the "phone_action" extra inside one container. The first
 * page is PhoneActionInitFragment. Each step posts a PhoneAction, and onEvent reads its step to
 * choose the next page. Step 1 leads to the security questions or to the SMS code. Any other step
 * leads to the finish page, which receives the captcha and password. Each page goes on the back
 * stack.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalveren.miaolive.model.PhoneAction;
import com.zalveren.miaolive.ui.fragment.PhoneActionCaptchaFragment;
import com.zalveren.miaolive.ui.fragment.PhoneActionCheckQuestionFragment;
import com.zalveren.miaolive.ui.fragment.PhoneActionFinishFragment;
import com.zalveren.miaolive.ui.fragment.PhoneActionInitFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The phone steps for extra "phone_action" ("register" or "bind"): the number, then (step 1) the SMS code or
 * the security questions, then (step 2) the nickname and sex. Each step posts a PhoneAction for the next.
 */
public class PhoneActivity extends BaseActivity {

    /**
     * The intent's action, used whenever an event carries none.
     */
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up mContainer, which both transactions use as the container.
        initContentView();
        eventBusRegister();
        action = getIntent().getStringExtra("phone_action");
        // On recreation the fragment manager restores the current step, so the first page is
        // placed only on the first creation.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("phone_action", action);
            Fragment first = new PhoneActionInitFragment();
            first.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), first).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneAction phoneAction) {
        Bundle args = new Bundle();
        // The event's action wins; a null one falls back to the intent's.
        args.putString("phone_action", phoneAction.getAction() != null ? phoneAction.getAction() : action);
        args.putString("phone", phoneAction.getPhone());
        Fragment next;
        // Step 1 chooses between the questions and the SMS code; every other step value, not only
        // 2, leads to the finish page.
        if (phoneAction.getStep() == 1) {
            if (phoneAction.isNeedCheckQuestion()) {
                args.putSerializable("question", phoneAction.getQuestion());
                next = new PhoneActionCheckQuestionFragment();
            } else {
                next = new PhoneActionCaptchaFragment();
            }
        } else {
            args.putString("captcha", phoneAction.getCaptcha());
            args.putString("password", phoneAction.getPassword());
            next = new PhoneActionFinishFragment();
        }
        next.setArguments(args);
        // Back returns to the previous step. commitAllowingStateLoss keeps an event that arrives
        // after the state was saved from throwing.
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), next)
                .addToBackStack(null).commitAllowingStateLoss();
    }
}
