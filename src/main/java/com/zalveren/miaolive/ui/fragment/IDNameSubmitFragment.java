/*
 * Runs real-name verification: a name and ID number are checked locally, camera permission is
 * requested, and the server is asked to start a face check whose result is confirmed by a second
 * server call. The face-check helper and its callback interface are reached only by reflection;
 * onCreate loads them, builds a dynamic proxy for the callback and installs the helper, so the
 * verification steps rely on onCreate having run first. Control goes from onClick to
 * requestCameraAndVerify, then startZimVerify, then the proxy's handler, then verifySign. On
 * success, verifySign posts an event with a masked ID and closes the activity. The submit button
 * is made unclickable while a check is running and is made clickable again on several failure and
 * callback paths.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionRequester;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.RealNameAuth;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.ZhimaVerifyInfo;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.IdCardUtil;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import rxhttp.wrapper.param.RxHttpFormParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.greenrobot.eventbus.EventBus;

public class IDNameSubmitFragment extends BaseFragment implements View.OnClickListener {

    private EditText nameInput;
    private EditText idNumInput;
    private Button submitButton;



    /**
     * The last submitted values and the server-issued ids, saved in onSaveInstanceState and
     * restored in onCreate.
     */
    private String inputName;
    private String inputIdNum;
    private String bizNo;
    private String zimId;

    /**
     * Reflective handles filled in onCreate. Any handle not yet set when a lookup throws stays
     * null, because those exceptions are only printed.
     */
    private Object aliUtils;
    private Class aliUtilsClass;
    private Class zimCallbackClass;
    private Object zimCallbackProxy;
    private Method verifyMethod;
    private Method getMetaInfosMethod;

    /**
     * Set in startZimVerify so the callback handler, which receives only the SDK result, can send
     * the same name and ID to verifySign.
     */
    String pendingName, pendingIdNum;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_name, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        nameInput = view.findViewById(R.id.et_name);
        idNumInput = view.findViewById(R.id.et_ID);
        submitButton = view.findViewById(R.id.submit);
        view.findViewById(R.id.submit).setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The name only has to be non-empty, while the ID number's format is judged by
        // IdCardUtil.checkIdCard using the activity.
        inputName = nameInput.getText().toString();
        if (TextUtils.isEmpty(inputName)) {
            ToastUtils.showResToast(R.string.input_name2);
            return;
        }

        inputIdNum = idNumInput.getText().toString();
        if (!IdCardUtil.checkIdCard(activity, inputIdNum)) {
            return;
        }

        requestCameraAndVerify(inputName, inputIdNum);
    }

    /**
     * 申请相机权限
     */
    private void requestCameraAndVerify(String name, String id) {
        PermissionBuilder builder = PermissionRequester.init(this).permissions(android.Manifest.permission.CAMERA);
        builder.onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                getString(R.string.permission_camera),
                getString(R.string.ok),
                getString(R.string.cancel)));
        builder.onForwardToSettings((scope, forwardList) -> scope.showForwardToSettingsDialog(forwardList,
                getString(R.string.permission_setting),
                getString(R.string.ok),
                getString(R.string.cancel)));
        builder.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // Blocks repeat taps while the auth request and face check are in progress.
                submitButton.setClickable(false);
                // 开始认证
                String metaInfo = "";
                try {
                    metaInfo = (String) getMetaInfosMethod.invoke(aliUtils, getActivity());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                int idx = User.get().getIdx();
                RxHttpFormParam request = TypedFactory.create(ServerUrls.getBroadUrl("/Passport/ZhimaAuth"));
                // NO_WRAP keeps the encoded metadata free of newline characters in the form field,
                // and getBytes uses the platform default charset.
                request.add("metainfo", Base64.encodeToString(metaInfo.getBytes(), Base64.NO_WRAP));
                request.add("useridx", idx);
                request.add("certno", id);
                request.add("name", name);
                request.add("apiversion", 4);
                // RxLife.toMain delivers the response on the main thread and ties the subscription
                // to this fragment's lifecycle. The callback still checks getActivity in case the
                // fragment has been detached.
                request.asClass(ZhimaVerifyInfo.class)
                        .to(RxLife.toMain(this))
                        .subscribe(verifyInfo -> {
                            if(getActivity() == null) {
                                return;
                            }

                            if(verifyInfo == null) {
                                return;
                            }

                            startZimVerify(name, id, verifyInfo);

                        }, new IdNameSubmitRetryErrorHandler(this));

            } else {
                ToastUtils.showResToast(R.string.no_permission);
            }

        });
    }


    /**
     * 调用芝麻认证
     */
    private void startZimVerify(final String name, final String id, ZhimaVerifyInfo verifyInfo) {
        // Kept in fields so the callback handler and onSaveInstanceState can read them later.
        bizNo = verifyInfo.getBizNo();
        zimId = verifyInfo.getZimId();

        pendingName = name;
        pendingIdNum = id;

        // Without a zimId the face check cannot start, so the button is re-enabled to allow
        // another attempt.
        if (CommonUtils.isEmpty(zimId)) {
            ToastUtils.showResToast(R.string.zimid_empty);
            submitButton.setClickable(true);
            return;
        } else {
            try {
                // The proxy is passed as the callback, so the outcome arrives later in
                // ZimCallbackHandler.invoke and not through this call.
                verifyMethod.invoke(aliUtils, zimCallbackProxy, getActivity(), zimId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created during field initialization, so it already exists when onCreate wraps it in the
     * proxy.
     */
    ZimCallbackHandler callbackHandler =  new ZimCallbackHandler();

    /**
     * Handles every method called on the callback proxy the same way, without checking which
     * method was called.
     */
    public class ZimCallbackHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // A call with no arguments gets null back and changes nothing.
            if (args != null) {
                submitButton.setClickable(true);

                // Only the text form of the first argument is checked. If it contains code=1000,
                // the server sign check runs with api version 4; anything else shows the failure
                // toast.
                if (args[0].toString().contains("code=1000")) {
                    verifySign(pendingName, pendingIdNum, bizNo, zimId, "4");
                } else {
                    ToastUtils.showResToast(R.string.certification_fail);
                }

                // Returns Boolean true to whoever called the callback.
                return true;
            }

            return null;
        }
    }



    /**
     * 芝麻验签
     */
    private void verifySign(String name, String id, String bizNO, String zimId, String apiVersion) {
        int idx = User.get().getIdx();
        RxHttpFormParam request = TypedFactory.create(ServerUrls.getBroadUrl("/Passport/ZhimaVerifySign"));
        request.add("useridx", idx);
        request.add("name", name);
        request.add("certno", id);
        request.add("bizNo", bizNO);
        request.add("zimId", zimId);
        request.add("apiversion", apiVersion);

        // Any successful response counts as verified, and the string body itself is never read.
        request.asClass(String.class)
                .to(RxLife.toMain(this))
                .subscribe(inner -> {

                    Activity activity = getActivity();
                    if(activity == null) {
                        return;
                    }

                    MobclickAgent.onEvent(getActivity(), "show_finishCertification_click");
                    ToastUtils.showToast(getString(R.string.certification_success));
                    // Keeps the first four and last four characters, so an 18-character number
                    // shows its first four, then four asterisks, then its last four.
                    String displayId = id.substring(0, 4) + "****" + id.substring(id.length() - 4, id.length());
                    // Posted on the default EventBus with the masked ID and true, after which the
                    // host activity is finished.
                    EventBus.getDefault().post(new RealNameAuth(displayId, true));

                    activity.finish();

                }, new IdNameSubmitErrorHandler(this));
    }

    /**
     * Re-enables submit, shows the throwable's message as a toast and returns false.
     */
    public boolean onSubmitError(Throwable e) throws Exception {
        submitButton.setClickable(true);
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    /**
     * Empties both input fields, ignores the throwable and returns false.
     */
    public boolean clearInputs(Throwable e) throws Exception {
        nameInput.setText("");
        idNumInput.setText("");
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the inputs and ids written by onSaveInstanceState when the fragment is
        // recreated.
        if(savedInstanceState != null) {
            inputName = savedInstanceState.getString("name");
            inputIdNum = savedInstanceState.getString("idNum");
            bizNo = savedInstanceState.getString("bizNO");
            zimId = savedInstanceState.getString("zimId");
        }

        try {

            // Both classes are loaded by name, so this class has no compile-time reference to
            // them.
            aliUtilsClass = Class.forName("zalveren.com.zm.AliUtils");
            zimCallbackClass = Class.forName("com.alipay.mobile.security.zim.api.ZIMCallback");
            aliUtils = aliUtilsClass.newInstance();

            verifyMethod = aliUtilsClass.getDeclaredMethod("verify", zimCallbackClass, Activity.class, String.class);
            Method install = aliUtilsClass.getDeclaredMethod("install", Activity.class);
            // The proxy implements the callback interface and routes every call on it to
            // callbackHandler.
            zimCallbackProxy = Proxy.newProxyInstance(IDNameSubmitFragment.class.getClassLoader(), new Class[]{zimCallbackClass}, callbackHandler);

            getMetaInfosMethod = aliUtilsClass.getDeclaredMethod("getMetaInfos", Activity.class);

            // install is called last, so it is skipped if any lookup above throws.
            install.invoke(aliUtils, getActivity());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存一些数据
        outState.putString("name", inputName);
        outState.putString("idNum", inputIdNum);
        outState.putString("bizNO", bizNo);
        outState.putString("zimId", zimId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
