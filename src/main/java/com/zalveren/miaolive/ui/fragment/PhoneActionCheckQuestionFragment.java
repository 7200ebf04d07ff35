/*
 * Security-question step of the bind flow: shows up to three questions taken from the "question"
 * argument, collects the answers and submits them with the phone number to the server. On success
 * it posts a step-2 "bind" PhoneAction to the default EventBus instead of navigating itself.
 * Fields are filled only when "phone_action" is "bind", and the click handler reads phone and
 * question from what setup stored.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.ui.fragment.BaseFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.PhoneAction;
import com.zalveren.miaolive.model.Question;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.TwoInputWatcher;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import org.greenrobot.eventbus.EventBus;

public class PhoneActionCheckQuestionFragment extends BaseFragment {

    private String phone;
    private Question question;
    private String action;

    /**
     * Toasts the server or network error message; the false result is dropped by subscribe.
     */
    static boolean onCheckQuestionError(Throwable e) throws Exception {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_step3, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView question1 = view.findViewById(R.id.question1);
        TextView question2 = view.findViewById(R.id.question2);
        TextView question3 = view.findViewById(R.id.question3);
        TextInputEditText answer1 = view.findViewById(R.id.answer1);
        TextInputEditText answer2 = view.findViewById(R.id.answer2);
        TextInputEditText answer3 = view.findViewById(R.id.answer3);
        Button next = view.findViewById(R.id.next);
        //传值
        Bundle bundle = getArguments();
        if (bundle != null) {
            action = bundle.getString("phone_action");
            // Only the bind action loads the phone and the questions; for other actions phone and
            // question stay null.
            if (action.equals("bind")) {
                phone = bundle.getString("phone");
                // Only the first answer gets a watcher tied to the next button.
                answer1.addTextChangedListener(new TwoInputWatcher(answer1, null, next));
                question = (Question) bundle.getSerializable("question");
                // Without a question object this returns from onViewCreated entirely, so the next
                // button gets no click listener.
                if (question == null) return;
                question1.setText(question.getOne());
                // An empty second or third question hides only its answer field; the matching
                // question TextView keeps its layout text.
                if ("".equals(question.getTwo())) {
                    answer2.setVisibility(View.GONE);
                } else {
                    answer2.setVisibility(View.VISIBLE);
                    question2.setText(question.getTwo());
                }
                if ("".equals(question.getThree())) {
                    answer3.setVisibility(View.GONE);
                } else {
                    answer3.setVisibility(View.VISIBLE);
                    question3.setText(question.getThree());
                }
            }
        }
        //下一步
        next.setOnClickListener(v -> {
            User user = User.get();
            if (user == null) return;
            // Each question text is sent with its answer; a hidden slot sends its empty question
            // text and whatever its hidden field holds.
            RxHttpPostEncryptJsonParam params = TypedFactory.parseE(ServerUrls.getBroadUrl("/Account/BindMobileCheckQuestion"));
            params.add("userid", user.getUid());
            params.add("useridx", user.getIdx());
            params.add("phone", phone);
            params.add("one", question.getOne());
            params.add("answerone", answer1.getText().toString());
            params.add("two", question.getTwo());
            params.add("answertwo", answer2.getText().toString());
            params.add("three", question.getThree());
            params.add("answerthree", answer3.getText().toString());
            // There is no observeOn here; main-thread delivery and lifecycle disposal come from
            // RxLife.toMain.
            params.asResponse(String.class)
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        // If the fragment is detached by the time the response arrives, no event
                        // is posted.
                        if (getActivity() == null) return;

                        PhoneAction phoneAction = new PhoneAction();
                        phoneAction.setPhone(phone);
                        phoneAction.setAction("bind");
                        phoneAction.setStep(2);
                        EventBus.getDefault().post(phoneAction);
                    }, PhoneActionCheckQuestionFragment::onCheckQuestionError);
        });

    }

}
