/*
 * Walks the comment flows as user 13800000001: rating and describing each good of a received
 * order, adding a follow-up to an earlier comment, reading one order's comments and deleting from
 * the user's own list. Screens are opened from Intents or from the Intent that a tap queued.
 * Results are checked in the comments and orders rows; j33 counts the rows before acting, so its
 * new comments are found by position at the end of the list.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.answerGallery;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.clickDialog;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.dialog;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.follow;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.grantPhotos;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.order;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.utils.dialog.OrderCommentContentDialog;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog;
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J33-J36: commenting on a received order, following a comment up, reading and deleting comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Before
    public void setUp() {
        // Each test runs after freshServer, a login as user 13800000001, and grantPhotos, which
        // comes before j33's gallery step.
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000001");
        grantPhotos();
    }

    /**
     * Opens an order's detail by order_id and waits for its order number, used here as the sign
     * that the order has loaded.
     */
    private static OrderDetailActivity detail(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getDatabing().textOrderNumber.getText().length() > 0);
        return activity;
    }

    /**
     * Fills one row's remark: its content field opens the comment dialog, the text goes into the
     * dialog's field and is confirmed, so the row must already be bound on screen.
     */
    private static void writeRemark(View row, String remark) {
        row.findViewById(R.id.text_content).performClick();
        ((EditText) dialog(OrderCommentContentDialog.class).findViewById(R.id.edit_content)).setText(remark);
        clickDialog(OrderCommentContentDialog.class, R.id.btn_confirm);
    }

    /**
     * Parses every comments row in stored order, so indexes at or past a starting size point at
     * rows added during the test.
     */
    private static JsonArray comments() {
        return new JsonParser().parse(StubServer.rows("comments")).getAsJsonArray();
    }

    @Test
    public void j33_commentOnAnOrder() {
        int before = comments().size();
        // Order 4 has two goods; the comment screen is built from the Intent the detail started
        // for a result.
        OrderDetailActivity detail = detail(4);
        detail.getDatabing().textOrderComment.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        OrderCommentAct activity = Robolectric.buildActivity(OrderCommentAct.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 is rated good with a remark; submitting while row 1 is untouched shows a dialog
        // counting one good still unrated, and cancel returns to the form.
        row(rows, 0).findViewById(R.id.good_layout).performClick();
        writeRemark(row(rows, 0), "狗窝很软，冬天也暖和");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("您还有1个商品未发布评价信息，请发布后再提交。", text(dialog(TipsDanDialog.class).getWindow().getDecorView(), R.id.text_tips));
        clickDialog(TipsDanDialog.class, R.id.tvCancel);

        // Row 1 is rated bad with a remark and one photo from the plus cell; its bad icon switches
        // to the selected drawable.
        row(rows, 1).findViewById(R.id.bad_layout).performClick();
        writeRemark(row(rows, 1), "吃完还是有虫");
        RecyclerView photos = row(rows, 1).findViewById(R.id.snplPhotos);
        ((android.view.ViewGroup) row(photos, 0)).getChildAt(0).performClick(); // the plus cell
        activity.getDialog_tips().findViewById(R.id.text_dialog_img).performClick();
        answerGallery(activity, "box");
        waitFor(() -> activity.getMAdapter().getData().get(1).getImgList().size() == 1);
        ImageView bad = row(rows, 1).findViewById(R.id.img_bad);
        assertEquals(R.mipmap.pic_comment_type_bad_select, shadowOf(bad.getDrawable()).getCreatedFromResId());

        // After the submit is confirmed, two rows are appended: index before is row 0 with 3
        // stars, before + 1 is row 1 with 1 star and its photo, and order 4 then has status 5.
        activity.findViewById(R.id.btnSubmit).performClick();
        clickDialog(TipsShopDialog.class, R.id.tvConfirm);
        waitFor(() -> comments().size() == before + 2);
        assertEquals(5, order(4).get("status").getAsInt());
        assertEquals(1, comments().get(before + 1).getAsJsonObject().get("stars").getAsInt());
        assertEquals(1, comments().get(before + 1).getAsJsonObject().getAsJsonArray("img").size());
        assertEquals(3, comments().get(before).getAsJsonObject().get("stars").getAsInt());

        clickDialog(TipsShopDialog.class, R.id.tvConfirm); // 查看评价
        // Confirming the second dialog opens the order's comment list holding both comments and
        // finishes the comment screen.
        OrderCommentListAct list = follow(activity, OrderCommentListAct.class);
        waitFor(() -> list.getMAdapter().getData().size() == 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void j34_addAFollowUpComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommentListAct.class).putExtra("orderId", 5);
        OrderCommentListAct list = Robolectric.buildActivity(OrderCommentListAct.class, intent).setup().get();
        waitFor(() -> list.getMAdapter().getData().size() == 2);
        // Order 5 has two comments in no fixed order, so at is the position of comment 1, and the
        // other row, 1 - at, has its follow-up button hidden.
        int at = list.getMAdapter().getData().get(0).id == 1 ? 0 : 1;
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, row(rows, 1 - at).findViewById(R.id.text_after_btn).getVisibility());
        row(rows, at).findViewById(R.id.text_after_btn).performClick();
        OrderCommentAfterAct activity = Robolectric.buildActivity(OrderCommentAfterAct.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // An empty follow-up is refused with a toast; a filled one finishes the screen and is
        // stored under zhuiping of comment 1.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入追评内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.editContent)).setText("用了两周，狗狗牙结石少了");
        activity.findViewById(R.id.btnSubmit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("追评成功", ShadowToast.getTextOfLatestToast());
        assertEquals("用了两周，狗狗牙结石少了",
                OrderScreens.row("comments", 1).getAsJsonObject("zhuiping").get("content").getAsString());
    }

    @Test
    public void j35_oneOrdersComments() {
        OrderDetailActivity detail = detail(5);
        detail.getDatabing().textSeeComment.performClick();
        OrderCommentListAct activity = follow(detail, OrderCommentListAct.class);
        waitFor(() -> activity.getMAdapter().getData().size() == 2);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // at is the position of comment 2, the one carrying both its text and a follow-up; tapping
        // its product starts a screen with order_id 5.
        int at = activity.getMAdapter().getData().get(0).id == 2 ? 0 : 1;
        assertEquals("绳子结实，反光条有点窄", text(row(rows, at), R.id.text_comment_content));
        assertEquals("用了一个月，扣子有点松了", text(row(rows, at), R.id.text_after_comment_content));
        assertEquals("狗狗很爱啃，牙齿干净了不少", text(row(rows, 1 - at), R.id.text_comment_content));
        row(rows, at).findViewById(R.id.product_layout).performClick();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("order_id", 0));
    }

    @Test
    public void j36_listAndDeleteMyComments() {
        // The user's list holds two comments with their count; deleting row 0, the leash, leaves
        // one, removes comments row 2 on the server and moves the other good up to row 0.
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        waitFor(() -> activity.getCollectList().size() == 2);
        assertEquals("2", activity.getDatabing().textTypeNum.getText().toString());
        RecyclerView rows = activity.getDatabing().recyclerList;
        assertEquals("反光牵引绳 1.5m", text(row(rows, 0), R.id.text_goods_name));
        row(rows, 0).findViewById(R.id.linear_delete).performClick();
        waitFor(() -> activity.getCollectList().size() == 1);
        assertEquals("1", activity.getDatabing().textTypeNum.getText().toString());
        assertNull(OrderScreens.row("comments", 2));
        assertEquals("洁齿磨牙棒 30支装", text(row(rows, 0), R.id.text_goods_name));
    }
}
