/*
 * Tests the main screen: the user's name and avatar, location reporting, the online/offline
 * toggle, signing out after a server refusal, a dropped connection, the profile screen and tiles
 * that are not open yet. For location tests, fix() sets the GPS last-known location through the
 * LocationManager shadow and sets the address through DeviceGeocoder. teacher() then reads the
 * first teacher record in the server's database to see what arrived. The online state also lives
 * in the "line" preferences under "isline", which a fresh MainActivity reads.
 */
package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderel.activity.LoginActivity;
import com.dalderel.activity.MainActivity;
import com.dalderel.activity.MyInfoActivity;
import com.dalderel.base.BaseDialog;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.baseandroid.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainTest extends AppTest {

    /** The device's geocoder: ShadowGeocoder keeps its address per instance, and LocationClient makes a new one per fix. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so every geocoder instance shares it; fix() clears it before adding its single
         * address, which keeps a value from an earlier test from leaking in.
         */
        static final List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found;
        }
    }

    private JsonObject teacher() {
        // Assumes the signed-in teacher is the first entry in the teachers array.
        return server.db.getAsJsonArray("teachers").get(0).getAsJsonObject();
    }

    /**
     * Sets the GPS fix and the address the geocoder will return; the app joins district and
     * street, for example into 东城区长安街.
     */
    private void fix(double lat, double lng, String district, String street) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Address a = new Address(Locale.CHINA);
        a.setSubLocality(district);
        a.setThoroughfare(street);
        DeviceGeocoder.found.clear();
        DeviceGeocoder.found.add(a);
    }

    private static boolean shows(ImageView view, int width) {
        // True only once a BitmapDrawable of exactly the given pixel width is set, so waiting on
        // it waits until the avatar image has been set.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
    }

    @Test
    public void showsNameAndAvatar() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        assertEquals("王建国", ((TextView) main.findViewById(R.id.main_username)).getText().toString());
        ImageView img = (ImageView) main.findViewById(R.id.main_img);
        until(() -> shows(img, 64));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void locationReachesServer() {
        signIn();
        fix(39.915, 116.404, "东城区", "长安街");
        MainActivity main = launch(MainActivity.class);
        // The joined address appears as a toast at launch, and the server then receives the
        // address and both coordinates, compared within 1e-9.
        assertEquals("东城区长安街", ShadowToast.getTextOfLatestToast());
        until(() -> teacher().has("address"));
        assertEquals("东城区长安街", teacher().get("address").getAsString());
        assertEquals(116.404, teacher().get("longitude").getAsDouble(), 1e-9);
        assertEquals(39.915, teacher().get("latitude").getAsDouble(), 1e-9);
        fix(31.23, 121.47, "黄浦区", "南京东路");
        // main_gps reports again using the new fix, overwriting the stored address and
        // coordinates.
        main.findViewById(R.id.main_gps).performClick();
        until(() -> "黄浦区南京东路".equals(teacher().get("address").getAsString()));
        assertEquals(121.47, teacher().get("longitude").getAsDouble(), 1e-9);
        assertEquals(31.23, teacher().get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void locationWithoutAddressStillSent() {
        signIn();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.5);
        l.setLongitude(114.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        launch(MainActivity.class);
        // With no DeviceGeocoder installed, the address lookup fails and a toast says so, yet the
        // coordinates are still sent.
        assertEquals("获取地址失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        until(() -> teacher().has("latitude"));
        assertEquals(114.3, teacher().get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void goOnlineThenOffline() {
        signIn();
        // An isline value of 1 makes the button offer to go online; one tap sets ifOnline to 1 on
        // the server and flips the label.
        app.getSharedPreferences("line", Context.MODE_PRIVATE).edit().putInt("isline", 1).commit();
        MainActivity main = launch(MainActivity.class);
        TextView label = (TextView) main.findViewById(R.id.tv_line);
        assertEquals("上线", label.getText().toString());
        main.findViewById(R.id.main_line).performClick();
        until(() -> "已上线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下线", label.getText().toString());
        assertEquals(1, teacher().get("ifOnline").getAsInt());

        // A second launch reads the new state from preferences and so offers to go offline.
        MainActivity again = launch(MainActivity.class);
        TextView label2 = (TextView) again.findViewById(R.id.tv_line);
        assertEquals("下线", label2.getText().toString());
        again.findViewById(R.id.main_line).performClick();
        until(() -> "已下线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上线", label2.getText().toString());
        assertEquals(0, teacher().get("ifOnline").getAsInt());
    }

    @Test
    public void refusalSignsOut() {
        signIn();
        // An unknown uuid makes the server refuse both the location update and the line toggle.
        app.mUserUuid = "teacher-999";
        MainActivity main = launch(MainActivity.class);
        // The location update is refused too: its loading dialog closes.
        until(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView label = (TextView) main.findViewById(R.id.tv_line);
        main.findViewById(R.id.main_line).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(refused.getWindow().getDecorView()).contains("用户不存在，请重新登录"));
        assertEquals("下线", label.getText().toString());
        // The refusal stores isline 0 while the label keeps its text.
        assertEquals(0, app.getSharedPreferences("line", Context.MODE_PRIVATE).getInt("isline", -1));
        // Cancelled, the refusal leaves the state as the button shows: the next tap asks again to go offline.
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        main.findViewById(R.id.main_line).performClick();
        assertEquals("上线", label.getText().toString());
        until(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog() != refused);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the refusal signs out: it clears both the stored uuid and the app's field,
        // finishes the screen and opens LoginActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(main::isFinishing);
        assertNull(SharePrefUtil.getString(app, SharePrefUtil.sp_uuid, null));
        assertNull(app.mUserUuid);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lineNetworkFailure() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        TextView label = (TextView) main.findViewById(R.id.tv_line);
        // The server is stopped only after launch, so only the toggle request fails.
        server.stop();
        main.findViewById(R.id.main_line).performClick();
        until(() -> "数据请求失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下线", label.getText().toString());
        // The state stays as the button shows: a new launch shows it too, and the next tap asks again to go offline.
        assertEquals("下线", ((TextView) launch(MainActivity.class).findViewById(R.id.tv_line)).getText().toString());
        main.findViewById(R.id.main_line).performClick();
        assertEquals("上线", label.getText().toString());
    }

    @Test
    public void myInfoShowsNameAndAvatar() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_img).performClick();
        Activity info = next(main);
        assertTrue(info instanceof MyInfoActivity);
        assertEquals("王建国", ((TextView) info.findViewById(R.id.myinfo_name)).getText().toString());
        ImageView img = (ImageView) info.findViewById(R.id.myinfo_img);
        until(() -> shows(img, 64));
    }

    @Test
    public void tilesNotOpenYet() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // Resetting toasts first means the assertion sees only the tile's toast, not one left over
        // from launch.
        ShadowToast.reset();
        main.findViewById(R.id.main_jiesuan).performClick();
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.findViewById(R.id.main_otherservice).performClick();
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        // Neither tile starts an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
