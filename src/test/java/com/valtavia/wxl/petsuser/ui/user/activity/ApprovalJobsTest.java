/*
 * Checks the business-scope screens, namely a user's list of applications, the application form
 * and the detail of one result, against the stub server's approves rows. Each test logs in itself,
 * since j52 switches between two users inside one test, and every screen is built after the login
 * it should show. A submit is checked through the new approves row 3 and through the Intent that
 * the success screen starts.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.answerGallery;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.follow;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.grantPhotos;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.pick;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J52 my business scopes, J53 applying for one, J54 an approval's result. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest {

    /**
     * Application context set in setUp, passed to login and to every Intent built here.
     */
    private Context context;

    @Before
    public void setUp() {
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the scope list with is_approve 0; it is called anew after each login so each instance
     * loads for the user logged in at that moment.
     */
    private ScopeActivity scope() {
        return Robolectric.buildActivity(ScopeActivity.class,
                new Intent(context, ScopeActivity.class).putExtra("is_approve", 0)).setup().get();
    }

    @Test
    public void j52MyScopesWithTheirStates() {
        login(context, "13800000002"); // has applied for none
        ScopeActivity none = scope();
        // User 13800000002 gets the empty state, whose button opens the application form.
        waitFor(() -> none.databing.linearNoRen.getVisibility() == View.VISIBLE);
        none.databing.textRenzheng.performClick();
        assertEquals(ApproveActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        login(context, "13800000001");
        ScopeActivity mine = scope();
        RecyclerView rows = mine.databing.recyclerview;
        // User 13800000001 has two applications: row 0 refused with its fail mark, row 1 approved
        // with its check mark; tapping row 1 opens detail id 1.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, mine.databing.relativeYes.getVisibility());
        assertEquals("宠物零食", OrderScreens.text(row(rows, 0), R.id.text_title));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.text_fail).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.image_yes).getVisibility());
        row(rows, 1).performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(ApproveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void j53ApplyWithATypeAndPhotos() throws Exception {
        login(context, "13800000001");
        grantPhotos();
        // The form checks in order: a type first, then photos, each with its own toast.
        ApproveActivity approve = Robolectric.buildActivity(ApproveActivity.class).setup().get();
        approve.databing.textSubmit.performClick();
        assertEquals("请选择认证行业", ShadowToast.getTextOfLatestToast());

        approve.databing.relativeFeedbackType.performClick();
        // The type list must load before pick; index 1 is shown as 猫咪主粮 and stored as type_id 2.
        waitFor(() -> approve.getArrayList().size() > 0);
        Thread.sleep(600);
        pick(1);
        assertEquals("猫咪主粮", approve.databing.textAfterType.getText().toString());
        approve.databing.textSubmit.performClick();
        assertEquals("请上传营业执照或门头照片", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 3; i++) {
            // Copy of i, since the lambda below can capture only an effectively final local.
            int held = i;
            Thread.sleep(1100); // the picker opens once a second at most
            approve.databing.hotSearch.getChildAt(i).findViewById(R.id.item_grida_image).performClick();
            approve.getPhotoBinding().textDialogImg.performClick();
            answerGallery(approve, "licence" + i);
            waitFor(() -> approve.getCollectList().size() == held + 1);
        }
        assertEquals(3, approve.databing.hotSearch.getChildCount()); // three photos, no add tile past the gallery's limit
        Thread.sleep(1100); // the next picker, of another test too, opens a second later at the earliest

        approve.databing.textSubmit.performClick();
        // Submitting finishes the form; new row 3 is pending with check_status 1, type 2 and all
        // three photos, and the success screen's result button opens detail id 3.
        waitFor(approve::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ApproveSuccessActivity success = follow(approve, ApproveSuccessActivity.class);
        JsonObject row = OrderScreens.row("approves", 3);
        assertEquals(1, row.get("check_status").getAsInt());
        assertEquals(2, row.get("type_id").getAsInt());
        assertEquals(3, row.getAsJsonArray("imgarr").size());

        success.databing.textResult.performClick();
        Intent result = shadowOf(success).getNextStartedActivity();
        assertEquals(ApproveDetailActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("id", 0));
    }

    @Test
    public void j54ARefusedApprovalShowsWhy() {
        login(context, "13800000001");
        // Application 2 was refused: its detail shows the title, status, refusal remark and
        // exactly one image whose path ends in 2-1.png.
        ApproveDetailActivity detail = Robolectric.buildActivity(ApproveDetailActivity.class,
                new Intent(context, ApproveDetailActivity.class).putExtra("id", 2)).setup().get();
        waitFor(() -> detail.databing.textTitle.getText().length() > 0);
        assertEquals("宠物零食", detail.databing.textTitle.getText().toString());
        assertEquals("审核未通过", detail.databing.textStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.databing.linearNo.getVisibility());
        assertEquals("营业执照照片不清晰，请重新上传", detail.databing.textRemark.getText().toString());
        assertEquals(1, detail.databing.recyclerImage.getAdapter().getItemCount());
        assertTrue(detail.getImages().get(0).endsWith("static/approve/2-1.png"));
    }
}
