package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.dalderel.activity.LoginActivity;
import com.dalderel.activity.MainActivity;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.baseandroid.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void signInBySmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800138000");
        Button send = (Button) login.findViewById(R.id.login_sendchicknum);
        send.performClick();
        until(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("59", send.getText().toString());
        ((EditText) login.findViewById(R.id.login_chicknum)).setText(server.lastCode("13800138000"));
        login.findViewById(R.id.login_loginbtn).performClick();
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TEACHER, SharePrefUtil.getString(app, SharePrefUtil.sp_uuid, null));
        assertEquals(TEACHER, app.mUserUuid);
    }
}
