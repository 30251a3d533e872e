/*
 * Checks app helpers one by one: double-press exit, app version and IMEI, image URL widths and
 * suffixes, error toasts, deal URL parsing, file size formatting, image file names, and the WeChat
 * callback screen closing itself.
 */
package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dalderel.activity.MainActivity;
import com.dalderel.activity.ServerListActivity;
import com.dalderel.base.Const;
import com.dalderel.base.util.GetFileSize;
import com.dalderel.base.util.MyUtils;
import com.dalderel.teacher.huatuoonline.wxapi.WXEntryActivity;
import com.dalderel.util.AppUtils;
import com.dalderel.util.ErrorUtils;
import com.dalderel.util.UrlUtils;
import com.dalderel.util.http.GetTuanMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class UtilTest extends AppTest {

    @Test
    public void doublePressExitFinishesTheScreensWithinTwoSeconds() throws InterruptedException {
        signIn();
        MainActivity main = launch(MainActivity.class);
        ServerListActivity other = launch(ServerListActivity.class);
        // The first press only shows the toast and finishes nothing.
        AppUtils.ExitApp(other);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Sleeping 2.1 s goes past the two-second window, so the next press counts as a first
        // press again and main keeps running.
        Thread.sleep(2100);
        AppUtils.ExitApp(other);
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the one before, so both open screens are
        // finishing.
        AppUtils.ExitApp(other);
        assertTrue(main.isFinishing() && other.isFinishing());
    }

    @Test
    public void deviceFacts() {
        assertEquals(1, AppUtils.getVersion(app));
        // The permission is granted and the shadow's device id is set, so getImei returns that id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", AppUtils.getImei(app));
    }

    @Test
    public void imageUrlWidthBands() {
        // The pairs pin the width bands: 0 gives 800, 600 gives 600, 800 gives 700, 901 gives 701,
        // 1000 gives 800 and 1001 gives 900.
        assertEquals(800, UrlUtils.getCustomWidth(0));
        assertEquals(600, UrlUtils.getCustomWidth(600));
        assertEquals(700, UrlUtils.getCustomWidth(800));
        assertEquals(701, UrlUtils.getCustomWidth(901));
        assertEquals(800, UrlUtils.getCustomWidth(1000));
        assertEquals(900, UrlUtils.getCustomWidth(1001));
        // A null path gives the image host alone.
        assertEquals(Const.imghost, UrlUtils.getImgUrl(null));
        assertEquals(Const.imghost + "a.png@325w_90Q", UrlUtils.getCustomImgUrlByPercent("a.png", 750, 0.5f));
    }

    @Test
    public void errorToastDealUrlFileSizeAndImageName() throws Exception {
        ErrorUtils errors = new ErrorUtils(app);
        // Code 0 returns true. Code 1 returns false and shows its message as a toast.
        assertTrue(errors.showErrorToast(0, "x"));
        assertFalse(errors.showErrorToast(1, "登录已过期"));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());

        // Gives the deal_url of the first deal. Empty deals or a status other than OK give null.
        assertEquals("http://d/1", GetTuanMessage.getTuanMessage("{\"status\":\"OK\",\"deals\":[{\"deal_url\":\"http://d/1\"}]}"));
        assertNull(GetTuanMessage.getTuanMessage("{\"status\":\"OK\",\"deals\":[]}"));
        assertNull(GetTuanMessage.getTuanMessage("{\"status\":\"ERROR\"}"));

        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[1536]);
        GetFileSize size = new GetFileSize();
        // The file holds 1536 zero bytes, so its size is 1536.
        assertEquals(1536, size.getFileSizes(video));
        // 1536 / 1024 = 1.5, which is shown with two decimals and K.
        assertEquals("1.50K", size.FormentFileSize(1536));
        assertEquals("512B", size.FormentFileSize(512));
        // 2 * 1048576 bytes is exactly 2 MB, which is shown as 2.00M.
        assertEquals("2.00M", size.FormentFileSize(2 * 1048576));

        // The name must start with a nonzero digit and have at least seven digits before ".jpg".
        assertTrue(MyUtils.getImageName().matches("[1-9]\\d{5}\\d+\\.jpg"));
    }

    @Test
    public void weChatCallbackScreenClosesAtOnce() {
        // The screen finishes during create, before it is ever shown.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }
}
