/*
 * Covers both ways of signing in, by SMS code and by password, together with checks made on the
 * device, the resend countdown, refusals from the server and a dropped connection. A successful
 * sign-in finishes the login screen, starts MainActivity, and stores the teacher's uuid both in
 * shared preferences and on the app object. A failure must leave the screen open and nothing
 * stored.
 */
package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.dalderel.activity.LoginActivity;
import com.dalderel.activity.LoginByPass;
import com.dalderel.activity.MainActivity;
import com.dalderel.base.BaseDialog;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.baseandroid.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTest {

    @Test
    public void signInBySmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800138000");
        Button send = (Button) login.findViewById(R.id.login_sendchicknum);
        send.performClick();
        until(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // 59 is the countdown's first tick, shown on the send button right after the code is sent.
        assertEquals("59", send.getText().toString());
        ((EditText) login.findViewById(R.id.login_chicknum)).setText(server.lastCode("13800138000"));
        login.findViewById(R.id.login_loginbtn).performClick();
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The uuid is checked both in shared preferences, which persist, and in the app's
        // in-memory field.
        assertEquals(TEACHER, SharePrefUtil.getString(app, SharePrefUtil.sp_uuid, null));
        assertEquals(TEACHER, app.mUserUuid);
    }

    @Test
    public void signInByPassword() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.login_by_pass).performClick();
        Activity byPass = next(login);
        assertTrue(byPass instanceof LoginByPass);
        ((EditText) byPass.findViewById(R.id.login_username)).setText("13800138000");
        ((EditText) byPass.findViewById(R.id.login_password)).setText("123456");
        byPass.findViewById(R.id.login_loginbtn_bypass).performClick();
        until(byPass::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(byPass).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TEACHER, SharePrefUtil.getString(app, SharePrefUtil.sp_uuid, null));
        // A password sign-in also stores the avatar file name and the user's name.
        assertEquals("head.png", SharePrefUtil.getString(app, SharePrefUtil.sp_userhead, null));
        assertEquals("王建国", app.mUserName);
    }

    @Test
    public void checksBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.login_phone);
        EditText code = (EditText) login.findViewById(R.id.login_chicknum);
        login.findViewById(R.id.login_sendchicknum).performClick();
        // An empty phone field and a ten-digit number are each rejected with their own toast; the
        // eleven-digit number is then accepted.
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380013800");
        login.findViewById(R.id.login_sendchicknum).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        login.findViewById(R.id.login_loginbtn).performClick();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // An empty code moves focus to the code field; a five-digit code is then rejected for its
        // format.
        assertTrue(code.hasFocus());
        code.setText("12345");
        login.findViewById(R.id.login_loginbtn).performClick();
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());

        LoginByPass byPass = launch(LoginByPass.class);
        byPass.findViewById(R.id.login_loginbtn_bypass).performClick();
        // The password screen checks the account first and the password second.
        until(() -> "请输入账号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) byPass.findViewById(R.id.login_username)).setText("13800138000");
        byPass.findViewById(R.id.login_loginbtn_bypass).performClick();
        until(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        // No loading dialog and no issued code show that none of these attempts reached the
        // server.
        assertNull(server.lastCode("13800138000"));
    }

    @Test
    public void countdownEndsAndRestarts() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800138000");
        Button send = (Button) login.findViewById(R.id.login_sendchicknum);
        send.performClick();
        until(() -> "59".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        // Idling the main looper for 60 seconds of simulated time runs the countdown out; the
        // button is then enabled again with its resend label, and a tap starts a new countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("重    发", send.getText().toString());
        send.performClick();
        until(() -> "59".equals(send.getText().toString()));
    }

    @Test
    public void refusalsFromServer() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_chicknum)).setText("000000");
        login.findViewById(R.id.login_loginbtn).performClick();
        // A wrong code gets a refusal from the server, shown in a BaseDialog rather than a toast,
        // and the screen stays open.
        until(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码错误"));
        assertFalse(login.isFinishing());

        LoginByPass byPass = launch(LoginByPass.class);
        ((EditText) byPass.findViewById(R.id.login_username)).setText("13800138000");
        ((EditText) byPass.findViewById(R.id.login_password)).setText("654321");
        byPass.findViewById(R.id.login_loginbtn_bypass).performClick();
        // A wrong password gets only a toast, and no uuid is stored.
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(byPass.isFinishing());
        assertNull(SharePrefUtil.getString(app, SharePrefUtil.sp_uuid, null));
    }

    @Test
    public void sendCodeNetworkFailure() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800138000");
        // With the server stopped, sending fails with a toast, and the button stays enabled
        // because no countdown starts.
        server.stop();
        login.findViewById(R.id.login_sendchicknum).performClick();
        until(() -> "发送失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.login_sendchicknum).isEnabled());
    }
}
