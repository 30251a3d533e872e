/*
 * Exercises certification requests of two kinds, face-to-face (authType 1) and video (authType 2),
 * along with the interviewer-code check, the tabs of the user's own certifications, resubmitting a
 * failed one, and how rows behave when recycled. The helpers are meant to be chained: renz
 * launches the screen with its extras, projects waits for the project list, pick selects a row and
 * opens the confirm popup, and verify types and checks an interviewer code. Results are read back
 * from the server's auths records. The video test also reads the activity's private fields, so it
 * can post the upload-success message itself.
 */
package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalderel.activity.MainActivity;
import com.dalderel.activity.MyRenZActivity;
import com.dalderel.activity.RenZActivity;
import com.dalderel.activity.fragment.MyRenZFaileFragment;
import com.dalderel.activity.fragment.MyRenZFinishFragment;
import com.dalderel.activity.fragment.MyRenZLodingFragment;
import com.dalderel.baseandroid.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

public class CertificationTest extends AppTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; the video file the picker
     * returns lives there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both values go in as int extras; for example renz(1, 2) opens the video flow.
     */
    private RenZActivity renz(int status, int authType) {
        return launch(RenZActivity.class, new Intent(app, RenZActivity.class)
                .putExtra("status", status).putExtra("authType", authType));
    }

    private ListView projects(Activity renz, int count) {
        ListView lv = (ListView) renz.findViewById(R.id.lv_renz);
        // Only the adapter count is awaited: pick selects rows by position and never touches child
        // views.
        until(() -> lv.getAdapter().getCount() == count);
        return lv;
    }

    private View pick(Activity renz, ListView lv, int position) {
        // A null view is enough, because selection goes by position; btn_finish then opens the
        // popup whose content view is returned.
        lv.performItemClick(null, position, position);
        renz.findViewById(R.id.btn_finish).performClick();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Types the code, verifies it and waits for the answer's toast. */
    private void verify(View popup, String code, String toast) {
        ((EditText) popup.findViewById(R.id.et_teacher_name)).setText(code);
        popup.findViewById(R.id.btn_yanZ).performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void faceToFace() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_renz).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_facetoface).performClick();
        Activity renz = next(main);
        assertEquals(RenZActivity.class, renz.getClass());
        // The face-to-face button passes authType 1, which selects the in-person interview flow.
        assertEquals(1, renz.getIntent().getIntExtra("authType", 0));
        ListView lv = projects(renz, 3);
        View popup = pick(renz, lv, 2);
        // Row 2 of the three projects is picked, and the popup titles it with that project's name.
        assertEquals("产后康复", ((TextView) popup.findViewById(R.id.view)).getText().toString());
        // A known code makes the server answer with the interviewer's name, which enables the
        // popup's submit button.
        verify(popup, "A10001", "面试人:李明");
        View submit = popup.findViewById(R.id.btn_tijiao);
        assertTrue(submit.isEnabled());
        submit.performClick();
        until(renz::isFinishing);
        // The record is found by the diseaseUuid of the project at position 2, and it carries the
        // interviewer's name.
        JsonObject a = record("auths", "diseaseUuid", "disease-05");
        assertEquals(0, a.get("authStatus").getAsInt());
        assertEquals(1, a.get("authType").getAsInt());
        assertEquals("李明", a.get("interviewer").getAsString());
    }

    @Test
    public void unknownInterviewerCodeKeepsSubmitDisabled() {
        signIn();
        Activity renz = renz(0, 1);
        ListView lv = projects(renz, 3);
        // Clicking btn_finish before any row is selected only shows a toast, and no popup opens.
        renz.findViewById(R.id.btn_finish).performClick();
        assertEquals("请选择项目！", ShadowToast.getTextOfLatestToast());
        View popup = pick(renz, lv, 0);
        // An unknown code clears the field, so the user must type a new one, and submit stays
        // disabled.
        verify(popup, "B99999", "验证码不可用");
        assertEquals("", ((EditText) popup.findViewById(R.id.et_teacher_name)).getText().toString());
        assertFalse(popup.findViewById(R.id.btn_tijiao).isEnabled());
    }

    @Test
    public void video() throws Exception {
        signIn();
        RenZActivity renz = renz(1, 2);
        View popup = pick(renz, projects(renz, 3), 0);
        View submit = popup.findViewById(R.id.btn_tijiao);
        // In the video flow, submit stays disabled until an upload has succeeded.
        assertFalse(submit.isEnabled());
        popup.findViewById(R.id.iv_shipin).performClick();
        Intent picker = shadowOf(renz).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        File video = new File(tmp.newFolder(), "demo.mp4");
        // The file only has to exist; this test checks nothing about its contents, only its name
        // "demo.mp4" later on.
        Files.write(video.toPath(), new byte[2048]);
        // Hands the file back as the picker's result, the way a real picker would.
        shadowOf(renz).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertFalse(submit.isEnabled());
        // The placeholder bucket makes the upload fail at once: the user is told and can't submit.
        until(() -> "视频上传失败，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(submit.isEnabled());
        // The storage's answer to an upload that succeeds, as the upload's callback hands it on.
        Handler handler = (Handler) field(renz, "mHandler");
        // A message with what 0 and the activity's own mPath as its object is what enables submit
        // here.
        handler.obtainMessage(0, field(renz, "mPath")).sendToTarget();
        until(submit::isEnabled);
        submit.performClick();
        until(renz::isFinishing);
        JsonObject a = record("auths", "diseaseUuid", "disease-03");
        assertEquals(0, a.get("authStatus").getAsInt());
        assertEquals(2, a.get("authType").getAsInt());
        // videoName is the picked file's name.
        assertEquals("demo.mp4", a.get("videoName").getAsString());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Works like CaseTest's list, except that the list id varies by tab: lv_dingdan for finished
     * certifications and lv_renz for the others.
     */
    private ListView list(MyRenZActivity my, Class<?> fragment, int id, int rows) {
        for (android.support.v4.app.Fragment f : my.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                ListView lv = (ListView) f.getView().findViewById(id);
                until(() -> lv.getAdapter().getCount() == rows && lv.getChildCount() == rows);
                return lv;
            }
        }
        throw new AssertionError(fragment);
    }

    @Test
    public void myCertificationsAndAmend() {
        signIn();
        MyRenZActivity my = launch(MyRenZActivity.class);
        my.findViewById(R.id.rb_finish).performClick();
        assertEquals(Arrays.asList("推拿按摩"), texts(list(my, MyRenZFinishFragment.class, R.id.lv_dingdan, 1)));
        // The pending fragment is read without switching tabs, since it stays attached while the
        // finished tab is shown.
        assertEquals(Arrays.asList("艾灸理疗", "远程认证"), texts(list(my, MyRenZLodingFragment.class, R.id.lv_renz, 1)));
        my.findViewById(R.id.rb_pay).performClick();
        ListView failed = list(my, MyRenZFaileFragment.class, R.id.lv_renz, 2);
        // texts flattens both failed rows in order, five texts each; a face-to-face row shows the
        // teacher's name where a video row shows its video label.
        assertEquals(Arrays.asList("拔罐刮痧", "当面认证", "指导教师姓名：王芳", "重新认证", "失败原因",
                "足疗保健", "远程认证", "认证视频", "重新认证", "失败原因"), texts(failed));
        View row = failed.getChildAt(0);
        row.findViewById(R.id.btn_shibai).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(texts(reason.getWindow().getDecorView()).contains("失败原因为：面试未通过，请重新申请"));
        reason.dismiss();
        // btn_xiugai finishes the list and opens RenZActivity; the extra named diseaseUuid carries
        // this auth record's uuid.
        row.findViewById(R.id.btn_xiugai).performClick();
        assertTrue(my.isFinishing());
        Activity renz = next(my);
        assertEquals("auth-03", renz.getIntent().getStringExtra("diseaseUuid"));
        View popup = pick(renz, projects(renz, 3), 0);
        verify(popup, "A10001", "面试人:李明");
        popup.findViewById(R.id.btn_tijiao).performClick();
        until(renz::isFinishing);
        // The resubmission updates auth-03 in place, with authStatus back to 0 and the newly
        // verified interviewer.
        JsonObject a = record("auths", "uuid", "auth-03");
        assertEquals(0, a.get("authStatus").getAsInt());
        assertEquals("李明", a.get("interviewer").getAsString());
        assertEquals(MyRenZActivity.class.getName(),
                shadowOf(renz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnEntry() throws Exception {
        signIn();
        // Adding a copy of auth-01 as auth-05 with authStatus 0 gives the pending tab two rows, so
        // one row view can be bound to another row's entry.
        JsonObject inPerson = record("auths", "uuid", "auth-01").deepCopy();
        inPerson.addProperty("uuid", "auth-05");
        inPerson.addProperty("authStatus", 0);
        server.db.getAsJsonArray("auths").add(inPerson);
        MyRenZActivity my = launch(MyRenZActivity.class);
        View row = recycle(list(my, MyRenZLodingFragment.class, R.id.lv_renz, 2), 0, "aijiu.png", 1, "tuina.png");
        TextView name = (TextView) row.findViewById(R.id.item_serverlist_name);
        assertEquals("指导教师名：李明", name.getText().toString());
        // Compound drawables come in the order left, top, right, bottom; after recycling, this row
        // must have no right drawable, and tapping its name must start nothing.
        assertNull(name.getCompoundDrawables()[2]);
        name.performClick();
        assertNull(shadowOf(my).getNextStartedActivity());
        my.findViewById(R.id.rb_pay).performClick();
        row = recycle(list(my, MyRenZFaileFragment.class, R.id.lv_renz, 2), 1, "zuliao.png", 0, "baguan.png");
        name = (TextView) row.findViewById(R.id.item_serverlist_name);
        assertEquals("指导教师姓名：王芳", name.getText().toString());
        // In the failed tab, it is the left drawable that must be gone after recycling.
        assertNull(name.getCompoundDrawables()[0]);
        name.performClick();
        assertNull(shadowOf(my).getNextStartedActivity());
    }
}
