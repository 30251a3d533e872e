/*
 * Drives the case screens through Robolectric against the test server: submitting a case for a
 * certified project, reading the pending, failed and passed tabs, sharing a passed case, editing a
 * failed one, and rejecting empty descriptions. Each test signs in, clicks through the real
 * activities and then reads the stored record back with record(), so every check covers both what
 * the screen did and what the server kept. The submit helper works on any screen whose layout
 * holds et_befor, et_after and btn_submit, which the new-case form and the edit form share.
 */
package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalderel.activity.CaseActivity;
import com.dalderel.activity.CaseProjectActivity;
import com.dalderel.activity.MainActivity;
import com.dalderel.activity.SubmitCaseActivity;
import com.dalderel.activity.fragment.CaseFaileFragment;
import com.dalderel.activity.fragment.CaseLodingFragment;
import com.dalderel.activity.fragment.CasePassFragment;
import com.dalderel.baseandroid.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CaseTest extends AppTest {

    /**
     * Finds the first attached fragment of the given class and returns its lv_anli list once the
     * list holds exactly rows items. It throws AssertionError naming the class when no such
     * fragment is attached, for example when its tab was never created.
     */
    private ListView list(CaseActivity cases, Class<?> fragment, int rows) {
        for (android.support.v4.app.Fragment f : cases.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                ListView lv = (ListView) f.getView().findViewById(R.id.lv_anli);
                // Both counts are needed because the adapter can hold the data before the ListView
                // has built its child views, and callers go on to use getChildAt.
                until(() -> lv.getAdapter().getCount() == rows && lv.getChildCount() == rows);
                return lv;
            }
        }
        throw new AssertionError(fragment);
    }

    /**
     * An empty string leaves a field blank, which emptyCaseFieldsSendNothing relies on to reach
     * each validation toast.
     */
    private void submit(Activity form, String before, String after) {
        ((EditText) form.findViewById(R.id.et_befor)).setText(before);
        ((EditText) form.findViewById(R.id.et_after)).setText(after);
        form.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void submitCaseForCertifiedProject() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_anli).performClick();
        // The case tile opens a popup window rather than an activity, so its submit button is
        // reached through the app's latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_tijiao_anli).performClick();
        Activity project = next(main);
        assertEquals(CaseProjectActivity.class, project.getClass());
        ListView lv = (ListView) project.findViewById(R.id.lv_renz);
        until(() -> lv.getChildCount() == 1);
        assertEquals(Arrays.asList("推拿按摩"), texts(lv));
        // Row 0 is the only certified project, and its uuid reaches the form as the "Uuid" extra,
        // as the next assertions check.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity form = next(project);
        assertEquals(SubmitCaseActivity.class, form.getClass());
        assertEquals("disease-01", form.getIntent().getStringExtra("Uuid"));
        submit(form, "颈部僵硬三天。", "推拿一次后明显缓解。");
        // The form finishes only after the server accepts the case, so the record can be read
        // safely from this point on.
        until(form::isFinishing);
        JsonObject c = record("cases", "beforeCure", "颈部僵硬三天。");
        assertEquals("推拿一次后明显缓解。", c.get("afterCure").getAsString());
        assertEquals("推拿按摩", c.get("diseaseName").getAsString());
        assertEquals("disease-01", c.get("diseaseUuid").getAsString());
        assertEquals(TEACHER, c.get("skillTeacherUuid").getAsString());
        // A newly submitted case starts with checkStatus 0, and its teacher uuid is the one signIn
        // set up.
        assertEquals(0, c.get("checkStatus").getAsInt());
    }

    @Test
    public void myCasesReasonShareAndEdit() {
        signIn();
        CaseActivity cases = launch(CaseActivity.class);
        assertTrue(texts(list(cases, CaseLodingFragment.class, 1)).contains("艾灸理疗"));
        ListView failed = list(cases, CaseFaileFragment.class, 1);
        // btn_shibai on a failed row opens a dialog whose text holds the server's failure reason.
        failed.getChildAt(0).findViewById(R.id.btn_shibai).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(texts(reason.getWindow().getDecorView()).contains("失败原因为：描述不完整，请补充治疗过程"));
        reason.dismiss();

        // rb_finish switches to the passed tab, whose list must then show two rows.
        cases.findViewById(R.id.rb_finish).performClick();
        ListView passed = list(cases, CasePassFragment.class, 2);
        passed.getChildAt(0).findViewById(R.id.btn_share).performClick();
        // Choosing the first share target triggers the share request; after its success toast the
        // stored shareCount of case-01 must read 4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, record("cases", "uuid", "case-01").get("shareCount").getAsInt());

        cases.findViewById(R.id.rb_pay).performClick();
        // Clicking btn_xiugai on the failed row finishes the case list at once and opens the edit
        // form, filled from case-04.
        list(cases, CaseFaileFragment.class, 1).getChildAt(0).findViewById(R.id.btn_xiugai).performClick();
        assertTrue(cases.isFinishing());
        Activity form = next(cases);
        assertEquals("case-04", form.getIntent().getStringExtra("caseUuid"));
        assertEquals("膝盖疼。", ((EditText) form.findViewById(R.id.et_befor)).getText().toString());
        // Resubmitting overwrites both descriptions and puts checkStatus back to 0; when done, the
        // form reopens CaseActivity.
        submit(form, "右膝疼痛一月，上下楼加重。", "推拿五次后上下楼不再疼痛。");
        until(form::isFinishing);
        JsonObject c = record("cases", "uuid", "case-04");
        assertEquals(0, c.get("checkStatus").getAsInt());
        assertEquals("右膝疼痛一月，上下楼加重。", c.get("beforeCure").getAsString());
        assertEquals("推拿五次后上下楼不再疼痛。", c.get("afterCure").getAsString());
        assertEquals(CaseActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCaseFieldsSendNothing() {
        signIn();
        // The form is launched directly with the extras the project list would pass, skipping the
        // navigation.
        Activity form = launch(SubmitCaseActivity.class, new Intent(app, SubmitCaseActivity.class)
                .putExtra("diseaseName", "推拿按摩").putExtra("Uuid", "disease-01"));
        // The three attempts cover every empty combination, and each gets its own toast.
        submit(form, "", "");
        assertEquals("描述信息不能为空", ShadowToast.getTextOfLatestToast());
        submit(form, "腰疼。", "");
        assertEquals("治疗后描述信息不能为空", ShadowToast.getTextOfLatestToast());
        submit(form, "", "好了。");
        assertEquals("治疗前描述信息不能为空", ShadowToast.getTextOfLatestToast());
        // With no loading dialog and still 4 records in cases, none of the three attempts reached
        // the server.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, server.db.getAsJsonArray("cases").size());
    }
}
