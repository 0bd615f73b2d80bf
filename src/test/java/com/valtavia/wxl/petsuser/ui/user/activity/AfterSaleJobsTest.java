/*
 * Drives the after-sale screens under Robolectric and checks both what each screen shows and the
 * stub server's rows afterwards. Each test opens a screen from an Intent, taps views, and waits
 * through waitFor for data that loads asynchronously. It then follows the Intent that the tap
 * started into the next screen with applyFor or follow. State goes from the server's afters and
 * orders rows into the screens and back, so every submit is checked by reading a row by id, such
 * as afters row 5 after a new return or row 1 after a withdrawal.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.applyAfterSale;
import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.token;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.answerGallery;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.clickDialog;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.follow;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.grantPhotos;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.order;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.pick;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J26-J32: refunds and returns, and the platform stepping in. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {

    /**
     * Runs before every test in this order: freshServer, then a login as user 13800000001, as whom
     * the tests open afters 1 to 4 and orders 3 and 7, then grantPhotos ahead of the photo pickers
     * in j26 and j31.
     */
    @Before
    public void setUp() {
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000001");
        grantPhotos();
    }

    /**
     * Opens the after-sale detail for afterId through the after_id extra and returns it only once
     * shown reports it filled, so callers can read any field at once.
     */
    private static AfterDetailActivity afterDetail(int afterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterDetailActivity.class).putExtra("after_id", afterId);
        return shown(Robolectric.buildActivity(AfterDetailActivity.class, intent).setup().get());
    }

    /**
     * Blocks until textTuiBian has text, which these tests treat as the sign that the detail
     * response has filled the binding; reading other fields earlier could see empty views.
     */
    private static AfterDetailActivity shown(AfterDetailActivity activity) {
        waitFor(() -> activity.getDatabing().textTuiBian.getText().length() > 0);
        return activity;
    }

    /**
     * Takes the next start-for-result Intent queued on from and builds the refund apply screen
     * from it, so it must be called right after the click that starts that screen; with nothing
     * queued the lookup yields null and the test fails.
     */
    private static OrderRefundApplyAct applyFor(android.app.Activity from) {
        Intent apply = shadowOf(from).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OrderRefundApplyAct.class, apply).setup().get();
    }

    /**
     * Opens the reason picker and waits for its list to load before pick, since picking earlier
     * would find no rows; index counts from 0 in the order the reasons arrive, so index 1 is
     * 商品质量问题 in j26.
     */
    private static void chooseReason(OrderRefundApplyAct activity, int index) {
        activity.findViewById(R.id.whyLayout).performClick();
        waitFor(() -> activity.getMRefundTypeList().size() > 0);
        pick(index);
    }

    /**
     * Returns the most recent PopupWindow that Robolectric recorded for the application, which is
     * the one the last tap opened; the cancel form in j29 and the courier form in j30 live in such
     * popups.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void j26_applyForAReturnWithProof() {
        // Order 3 lists two goods in hotSearch; tapping the first starts the apply screen for a
        // result, whose refund field shows ¥158.0 while the server row later stores 158.00.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", 3);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.getDatabing().hotSearch.getChildCount() == 2);
        detail.getDatabing().hotSearch.getChildAt(0).performClick();
        OrderRefundApplyAct activity = applyFor(detail);
        assertEquals("¥158.0", ((android.widget.TextView) activity.findViewById(R.id.textRefundPrice)).getText().toString());

        // Submitting before any reason is chosen is refused with a toast.
        activity.findViewById(R.id.textSubmitApply).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.typeLayout).performClick();
        pick(1); // 退货退款
        chooseReason(activity, 1); // 商品质量问题
        ((EditText) activity.findViewById(R.id.editRemark)).setText("猫粮结块发霉");
        ((android.view.ViewGroup) activity.findViewById(R.id.flexPhoto)).getChildAt(0).findViewById(R.id.image_add).performClick();
        activity.getDialog_tips().findViewById(R.id.text_dialog_img).performClick();
        answerGallery(activity, "proof");
        waitFor(() -> activity.getArrayImg().size() == 1);

        activity.findViewById(R.id.textSubmitApply).performClick();
        // The new record is afters row 5; its after_type 1 matches the second type picked above,
        // it keeps the reason title and the one proof image, and order 3 then has status 9.
        waitFor(() -> OrderScreens.row("afters", 5) != null);
        JsonObject after = OrderScreens.row("afters", 5);
        assertEquals(1, after.get("after_type").getAsInt());
        assertEquals("商品质量问题", after.get("title").getAsString());
        assertEquals("158.00", after.get("money").getAsString());
        assertEquals(1, after.getAsJsonArray("img").size());
        assertEquals(9, order(3).get("status").getAsInt());

        // Confirming the success dialog opens the new record, pending and covering one good, while
        // a freshly built detail of order 3 still lists both goods.
        clickDialog(TipsShopDialog.class, R.id.tvConfirm); // 查看退款申请
        AfterDetailActivity opened = shown(follow(activity, AfterDetailActivity.class));
        assertEquals("待处理", opened.getDatabing().textStatus.getText().toString());
        assertEquals(1, opened.getDatabing().hotSearch.getChildCount());
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> again.getDatabing().textOrderNumber.getText().length() > 0);
        assertEquals(2, again.getDatabing().hotSearch.getChildCount()); // the whole order, in after-sale now
    }

    @Test
    public void j27_applyAgainAfterARefusal() {
        // Record 3 starts refused; applying again from it updates row 3 in place, read back with
        // status 1 and the new title and remark.
        AfterDetailActivity detail = afterDetail(3);
        assertEquals("拒绝退款", detail.getDatabing().textStatus.getText().toString());
        detail.getDatabing().textAgain.performClick();
        OrderRefundApplyAct activity = applyFor(detail);
        chooseReason(activity, 2); // 商品与描述不符
        ((EditText) activity.findViewById(R.id.editRemark)).setText("膏体颜色和图片不同");
        activity.findViewById(R.id.textSubmitApply).performClick();
        // The apply screen finishes only after the server answers, so the row is read after this
        // wait.
        waitFor(activity::isFinishing);
        JsonObject after = OrderScreens.row("afters", 3);
        assertEquals(1, after.get("status").getAsInt());
        assertEquals("商品与描述不符", after.get("title").getAsString());
        assertEquals("膏体颜色和图片不同", after.get("content").getAsString());
    }

    @Test
    public void j28_refundDetailFromTheList() {
        // Opened at position 5, the list holds four orders with after-sale records; the loop scans
        // for the one whose after_info id is 2, and it would run past the end with
        // IndexOutOfBoundsException if that record were absent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", 5);
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor(() -> list.getOrderList().size() == 4);
        int at = 0;
        while (list.getOrderList().get(at).after_info.id != 2) at++;
        row(list.getDatabing().recyclerOrder, at).findViewById(R.id.text_after_detail).performClick();
        AfterDetailActivity activity = shown(follow(list, AfterDetailActivity.class));
        // Record 2 is an agreed return: the text gives the time left, the return address is shown,
        // the courier button is visible and the amount reads ￥49.00.
        assertEquals("同意退货退款", activity.getDatabing().textStatus.getText().toString());
        assertTrue(activity.getDatabing().textContent.getText().toString().startsWith("商家同意退货退款，请于06天2"));
        assertTrue(activity.getDatabing().textAddress.getText().toString().endsWith("体育西路12号"));
        assertEquals(View.VISIBLE, activity.getDatabing().textAddKuaidi.getVisibility());
        assertEquals("￥49.00", activity.getDatabing().textAfterPrice.getText().toString());

        // 喵喵屋 agrees to a return on one of its own return addresses (not the buyer's): the buyer sees it with its region
        int afterId = applyAfterSale("13800000001", 3, 1, "商品质量问题", 7, 71, "59.00");
        // Shop user 13800000004 agrees with after_status 2 through check_after; address_id 1 is
        // refused with 请选择退货地址 and address_id 4 is accepted, so the detail then shows name, two
        // spaces, phone, a line break, then province, city, district and street.
        JsonObject agree = new JsonObject();
        agree.addProperty("token", token("13800000004"));
        agree.addProperty("after_id", afterId);
        agree.addProperty("after_status", 2);
        agree.addProperty("address_id", 1);
        assertEquals("请选择退货地址", post("/After/check_after", agree).get("msg").getAsString());
        agree.addProperty("address_id", 4);
        assertEquals(200, post("/After/check_after", agree).get("code").getAsInt());
        assertEquals("喵喵屋  13800000004\n广东省 深圳市 南山区科技园南路66号", afterDetail(afterId).getDatabing().textAddress.getText().toString());
    }

    @Test
    public void j29_withdrawARefundRequest() {
        // Withdrawing record 1: the popup refuses an empty reason, then a filled one finishes the
        // screen, sets row 1 to status 4 with the reason stored in refuse, and leaves order 7 at
        // status 2.
        AfterDetailActivity activity = afterDetail(1);
        activity.getDatabing().textCancel.performClick();
        View popup = popup().getContentView();
        popup.findViewById(R.id.textConfirm).performClick();
        assertEquals("请输入撤销原因", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.editContent)).setText("规格选错，重新下单");
        popup.findViewById(R.id.textConfirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("撤销退款申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject after = OrderScreens.row("afters", 1);
        assertEquals(4, after.get("status").getAsInt());
        assertEquals("规格选错，重新下单", after.get("refuse").getAsString());
        assertEquals(2, order(7).get("status").getAsInt());

        // The withdrawn record still appears in the list, and applying again from its row with the
        // first reason sets row 1 back to status 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", 5);
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor(() -> list.getOrderList().size() == 4);
        int at = 0;
        while (list.getOrderList().get(at).after_info.id != 1) at++;
        row(list.getDatabing().recyclerOrder, at).findViewById(R.id.text_after_again).performClick(); // applies again from the list
        OrderRefundApplyAct again = follow(list, OrderRefundApplyAct.class);
        chooseReason(again, 0);
        again.findViewById(R.id.textSubmitApply).performClick();
        waitFor(again::isFinishing);
        assertEquals(1, OrderScreens.row("afters", 1).get("status").getAsInt());
    }

    @Test
    public void j30_sendTheGoodsBack() {
        // Record 2 is agreed, so the courier popup is offered; picking index 1 and entering a
        // tracking number shows both on the detail and sets row 2 to status 5.
        AfterDetailActivity activity = afterDetail(2);
        activity.getDatabing().textAddKuaidi.performClick();
        View popup = popup().getContentView();
        popup.findViewById(R.id.textKdType).performClick();
        pick(1); // 中通快递
        ((EditText) popup.findViewById(R.id.editKuaiNumber)).setText("ZT20260113");
        popup.findViewById(R.id.textConfirm).performClick();
        waitFor(() -> "ZT20260113".equals(activity.getDatabing().textKuaiNum.getText().toString()));
        assertEquals("中通快递", activity.getDatabing().textKuaiName.getText().toString());
        assertEquals("退款商品已寄出，商家收到后会尽快给您操作退款", activity.getDatabing().textContent.getText().toString());
        assertEquals(5, OrderScreens.row("afters", 2).get("status").getAsInt());
        // Advancing the main looper by two seconds lets delayed tasks run; the shipped message
        // must still be there afterwards, not replaced when the agreed state's timer ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the agreed state's countdown is over
        assertEquals("退款商品已寄出，商家收到后会尽快给您操作退款", activity.getDatabing().textContent.getText().toString());
    }

    @Test
    public void j31_askThePlatformToStepIn() {
        // Record 3 is refused, so the platform button leads to the request form; text without a
        // photo is refused, one gallery photo lets it submit, and the form then opens the progress
        // screen with one entry while row 3 gets is_pass 1.
        AfterDetailActivity detail = afterDetail(3);
        detail.getDatabing().textPingtai.performClick();
        ApplyPlatformActivity activity = follow(detail, ApplyPlatformActivity.class);
        activity.getDatabing().editFeedbackContent.setText("商家拒绝退款，膏体确实漏了");
        activity.getDatabing().textSubmit.performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        activity.getDatabing().hotSearch.getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        activity.getDialog_tips().findViewById(R.id.text_dialog_img).performClick();
        answerGallery(activity, "leak");
        waitFor(() -> activity.getCollectList().size() == 1);
        activity.getDatabing().textSubmit.performClick();
        waitFor(activity::isFinishing);

        PlatFormDetailActivity progress = follow(activity, PlatFormDetailActivity.class);
        waitFor(() -> progress.getCollectList().size() == 1);
        assertEquals("平台正在处理，请等待处理结果。", progress.getDatabing().textContent.getText().toString());
        assertEquals(1, OrderScreens.row("afters", 3).get("is_pass").getAsInt());
    }

    @Test
    public void j32_followThePlatformsProgress() {
        // Record 4 already has a platform case: its progress screen shows two entries with the
        // latest request, and the title bar's upload action starts the request form again with
        // after_id 4.
        AfterDetailActivity detail = afterDetail(4);
        assertEquals(View.VISIBLE, detail.getDatabing().textPingtaiCenter.getVisibility());
        detail.getDatabing().textPingtaiCenter.performClick();
        PlatFormDetailActivity activity = follow(detail, PlatFormDetailActivity.class);
        waitFor(() -> activity.getCollectList().size() == 2);
        assertEquals("请补充商品实物照片，以便平台核实", activity.getDatabing().textContent.getText().toString());
        assertEquals("上传凭证", activity.getTitleBar().getRightTitle().toString());
        activity.getTitleBar().getRightView().performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertNotNull(add);
        assertEquals(ApplyPlatformActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(4, add.getIntExtra("after_id", 0));
    }
}
