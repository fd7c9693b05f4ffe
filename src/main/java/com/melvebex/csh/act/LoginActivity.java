/*
 * Runs the phone-number and verification-code login screen. Each edit clears the error line and
 * updates two flags, and the login button is enabled only while both fields hold text. The
 * get-code and login taps validate the input and pass the request to a LoginPresenter. Results
 * come back through the UserTokenView callbacks onCodeSent, onTokenReceived and onLoginFailed. A
 * 60-second countdown keeps the get-code button locked after each request. A successful login
 * saves the user data, registers a push alias, posts LoginEvent and returns RESULT_OK with
 * RESULT_LOGIN set to true.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.event.LoginEvent;
import com.melvebex.csh.fragment.tab.AliasResultCallback;
import com.melvebex.csh.listener.UserTokenView;
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.LoginPresenter;
import com.melvebex.csh.util.DensityUtil;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpRxActivity implements UserTokenView {

    public static final String RESULT_LOGIN = "result_login";

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.tv_login)
    TextView tv_login;

    // 获取验证码的定时器
    private AuthCodeTimer countDownTimer;

    // 输入手机号标识，初始为false
    private boolean phoneFilled;

    // 输入验证码标识，初始为false
    private boolean codeFilled;

    /**
     * Goes through newLoginPresenter, whose return type ensures that the LoginPresenter casts in
     * getAuthCode and login succeed. A subclass can override that method to supply a different
     * LoginPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newLoginPresenter();
    }

    protected LoginPresenter newLoginPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟页面统计
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟页面统计
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // 初始化加载Dialog
        initDialog();
        // 初始化定时器
        initTimer();
    }

    private LoadingDialog loadingDialog;

    @Override
    protected void onDestroy() {
        // A countdown still running would keep this finished screen and update its views.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 初始化获取验证码的定时器
     */
    private void initTimer() {
        countDownTimer = new AuthCodeTimer(60 * 1000, 1000);
    }

    /**
     * 检测手机号码改变
     * <p/>
     * 根据手机号码更改状态
     */
    @OnTextChanged(R.id.et_phone)
    void onPhoneChange(CharSequence phone) {
        // Runs on every edit through the binder's TextWatcher. Hiding the error at once clears any
        // message left by getAuthCode or login. Only emptiness is checked here, so a single digit
        // already counts as filled; the phone's validity is checked only on tap.
        tv_error.setVisibility(View.INVISIBLE);
        //根据输入的手机号码更改phoneFilled标识
        phoneFilled = !TextUtils.isEmpty(phone);
        updateLoginButton();
    }

    /**
     * 检测验证码改变
     * <p/>
     * 根据验证码更改状态
     */
    @OnTextChanged(R.id.et_code)
    void onCodeChange(CharSequence code) {
        tv_error.setVisibility(View.INVISIBLE);
        // 根据输入验证码更改codeFilled状态
        codeFilled = !TextUtils.isEmpty(code);
        updateLoginButton();
    }

    /**
     * 根据phoneFilled和codeFilled动态的更改登录按钮的状态
     */
    private void updateLoginButton() {
        // Before the first edit this method has not run, so the button keeps the state given by
        // the layout. Example: phone "138" with an empty code leaves the button disabled, and
        // typing one code digit enables it.
        if (phoneFilled && codeFilled) { // 手机号、验证码都有输入，则登录按钮可以点击
            tv_login.setEnabled(true);
            tv_login.setClickable(true);
            tv_login.setBackgroundResource(R.drawable.shape_can_login);
        } else { // 否则，登录按钮不可以点击
            tv_login.setEnabled(false);
            tv_login.setClickable(false);
            tv_login.setBackgroundResource(R.drawable.shape_do_not_login);
        }
    }

    /**
     * 获取验证码
     * <p/>
     * 点击获取验证码，会触发此方法
     */
    @OnClick(R.id.tv_get_code)
    void getAuthCode() {
        Logger.info("获取验证码");
        // 获取手机号
        String phone = et_phone.getText().toString().trim();
        // 手机号是否为空
        if (TextUtils.isEmpty(phone)) {
            // The text is trimmed first, so a phone of only spaces counts as empty and shows the
            // phone_is_null message.
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(R.string.phone_is_null);
            return;
        }
        // 判断电话号码是否有效
        if (!DensityUtil.isValidPhone(phone)) {
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(R.string.input_right_phone);
            return;
        }
        // 发送验证码到指定手机
        ((LoginPresenter) getPresenter()).sendCode(phone);
        // The countdown starts as soon as the request goes to the presenter, not when onCodeSent
        // arrives. The button therefore stays locked for 60 seconds even if sending fails.
        countDownTimer.start();
    }

    /**
     * 登录
     * <p/>
     * 点击登录，会触发此方法
     */
    @OnClick(R.id.tv_login)
    void login() {
        // 获取手机号
        String phone = et_phone.getText().toString().trim();
        // 获取验证码
        String code = et_code.getText().toString().trim();
        // 手机号是否为空
        if (TextUtils.isEmpty(phone)) {
            // The checks run in order: empty phone, invalid phone, empty code. The first failure
            // shows its message and stops. The code's format is not checked, only that it is
            // non-empty.
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(R.string.phone_is_null);
            return;
        }
        // 判断手机号是否有效
        if (!DensityUtil.isValidPhone(phone)) {
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(R.string.input_right_phone);
            return;
        }
        // 判断验证码是否为空
        if (TextUtils.isEmpty(code)) {
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(R.string.code_is_null);
            return;
        }
        // Loading效果
        loadingDialog.show();
        // 登录
        ((LoginPresenter) getPresenter()).login(phone, code);
    }

    /**
     * 重写系统返回
     */
    @Override
    public void onBackPressed() {
        // Sends the system back key to the same finish as the on-screen back button. No result is
        // set on this path, so the caller receives the default canceled result.
        back();
    }

    /**
     * 退出当前界面
     */
    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

    @Override
    public void onCodeSent() {
        Toast.makeText(this, R.string.auth_code_sended, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onTokenReceived(UserToken userToken) {
        // 取消Dialog
        loadingDialog.dismiss();
        // 将用户Id、Code和电话号码保存到本地
        PreferenceStore.putInt("userId", userToken.getUserId());
        PreferenceStore.putString("userCode", userToken.getUserCode());
        // The phone is read from the field when the token arrives, so it is whatever the field
        // holds at that moment.
        PreferenceStore.putString("user_phone", et_phone.getText().toString().trim());

        // 调用极光推送SDK设置别名和标签
        Set<String> tags = new HashSet<String>();
        // The alias is "user_" plus the id, so user id 25 gives "user_25". An empty tag set goes
        // with it, and AliasResultCallback receives the outcome.
        JPushInterface.setAliasAndTags(getApplicationContext(), "user_" + userToken.getUserId(), tags, new AliasResultCallback(this));

        // 发送登录事件
        EventBus.getDefault().post(new LoginEvent());

        // 返回登录结果
        Intent data = new Intent();
        data.putExtra(RESULT_LOGIN, true);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void onLoginFailed() {
        // Only the loading dialog is closed. No error text is shown, and both fields keep their
        // contents for another attempt.
        loadingDialog.dismiss();
    }

    /**
     * 获取验证码计时类
     */
    class AuthCodeTimer extends CountDownTimer {

        public AuthCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringBuilder sb = new StringBuilder(getResources().getString(R.string.reget_auth_code));
            // Integer division drops the fraction, so 42,600 ms remaining is shown as (42).
            sb.append("(").append(millisUntilFinished / 1000).append(")");
            tv_get_code.setText(sb.toString());

            tv_get_code.setTextColor(getResources().getColor(R.color.white));
            tv_get_code.setBackgroundResource(R.drawable.shape_do_not_login);
            tv_get_code.setClickable(false);
            tv_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tv_get_code.setTextColor(getResources().getColor(R.color.theme_blue));
            tv_get_code.setText(R.string.get_auth_code);
            tv_get_code.setEnabled(true);
            tv_get_code.setClickable(true);
            tv_get_code.setBackgroundResource(R.drawable.shape_shop_type);
        }
    }
}
