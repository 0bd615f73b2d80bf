/*
 * Covers the store screens beyond the tab, one test per job. StoreListAct is reached from
 * SearchActivity, StoreDetailAct is viewed by a guest and by signed-in users, StoreAddAct handles
 * a new store and a rejected one, and StoreRecordAct serves the owner. Each test drives the UI
 * through Robolectric and waits on asynchronous replies with waitFor. It then parses the server's
 * rows from StubServer.rows as JSON to check what was written. openStoreTab, row and pickRegion
 * come from StoreJobsTest.
 */
package com.valtavia.wxl.petsuser.ui.store.act;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.store.StoreJobsTest.openStoreTab;
import static com.valtavia.wxl.petsuser.ui.store.StoreJobsTest.pickRegion;
import static com.valtavia.wxl.petsuser.ui.store.StoreJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity;
import com.valtavia.wxl.petsuser.ui.store.StoreJobsTest;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;
import com.valtavia.wxl.petsuser.utils.dialog.StoreBrandDialog;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** J34-J37: searching, viewing, reporting and resubmitting stores, and who browsed one's own store. */
@RunWith(RobolectricTestRunner.class)
public class StoreActJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Parses the stores rows afresh on every call, so it sees writes made since the last one;
     * returns the row with that id, or null.
     */
    private static JsonObject store(int id) {
        for (JsonElement e : new JsonParser().parse(StubServer.rows("stores")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void j34SearchStoresFromTheSearchPage() {
        Application app = RuntimeEnvironment.getApplication();
        login(app, "13800000001");
        // With id 6 the search page must open StoreListAct, while SearchJobsTest's id 2 opens the
        // goods list.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("id", 6)).setup().get();
        search.databing.editSearch.setText("宠物");
        search.databing.textSearch.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(StoreListAct.class.getName(), opened.getComponent().getClassName());

        StoreListAct list = Robolectric.buildActivity(StoreListAct.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The list screen starts with the word it was opened with already in its own search field.
        assertEquals("宠物", text(list, R.id.edit_search));
        assertEquals("中山宠物医院", text(row(rows, 0), R.id.text_store_name));
        assertEquals("汪星人宠物美容", text(row(rows, 1), R.id.text_store_name));

        ((TextView) list.findViewById(R.id.edit_search)).setText("水族");
        ((TextView) list.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_no_data).getVisibility());

        ((TextView) list.findViewById(R.id.edit_search)).setText("猫咖");
        ((TextView) list.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreDetailAct.class.getName(), detail.getComponent().getClassName());
        // 猫咖 matches only 喵喵屋猫咖, whose id is 3.
        assertEquals(3, detail.getIntExtra("id", 0));
    }

    @Test
    public void j35ViewAStoreAndCallIt() {
        Application app = RuntimeEnvironment.getApplication();
        StoreDetailAct guest = Robolectric.buildActivity(StoreDetailAct.class,
                new Intent(app, StoreDetailAct.class).putExtra("id", 2)).setup().get();
        waitFor(() -> "汪星人宠物美容".equals(text(guest, R.id.text_store_name)));
        guest.findViewById(R.id.text_send_phone).performClick(); // calling needs a login
        assertEquals(UserLoginAct.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login(app, "13800000001");
        // CALL_PHONE is granted, yet the tap below is expected to start ACTION_DIAL with the
        // store's number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        StoreDetailAct act = Robolectric.buildActivity(StoreDetailAct.class,
                new Intent(app, StoreDetailAct.class).putExtra("id", 3)).setup().get();
        waitFor(() -> "喵喵屋猫咖".equals(text(act, R.id.text_store_name)));
        assertEquals("宠物乐园", text(act, R.id.text_store_type));
        assertEquals("广东省深圳市南山区科技园路6号", text(act, R.id.text_address));
        assertEquals("11:00-22:00", text(act, R.id.text_time));
        assertEquals(2, act.getImgList().size());
        // Only the ending of an image path is compared, so any prefix before static/ is accepted.
        assertTrue(act.getImgList().get(1).endsWith("static/store/3-2.png"));
        assertEquals(View.GONE, act.findViewById(R.id.text_record).getVisibility()); // not the user's own

        act.findViewById(R.id.text_send_phone).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-22221234", dial.getData().toString());
        // The contains check needs store_id and uid adjacent and in this order in the row text; it
        // shows only that a browse of store 3 by uid 1 exists by the end.
        assertTrue(StubServer.rows("store_browses").contains("\"store_id\":3,\"uid\":1"));
    }

    private static void answerGallery(Activity activity) throws Exception {
        // Answers the image picker that the screen started for a result, as if one image were
        // chosen: a temp .png file with a few bytes is set as both the path and the compressed
        // path of a LocalMedia, and receiveResult delivers it with RESULT_OK.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        File file = File.createTempFile("store", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static void submitAndClose(StoreAddAct act) throws Exception {
        // Submits, waits for the TipsDanDialog and its message, leaves through tvCancel, and
        // requires the form to finish with result code 8888.
        act.findViewById(R.id.text_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDanDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("门店信息提交成功！将在后台审核通过后展示", ((TextView) done.findViewById(R.id.text_tips)).getText().toString());
        Thread.sleep(600); // BaseDialog drops a click within 500 ms
        done.findViewById(R.id.tvCancel).performClick(); // 返回门店主页
        assertTrue(act.isFinishing());
        assertEquals(8888, shadowOf(act).getResultCode());
    }

    @Test
    public void j36ReportMyStoreThenResubmitARejectedOne() throws Exception {
        MainActivity main = openStoreTab("13800000001");
        View apply = StoreJobsTest.fragment(main).requireView().findViewById(R.id.text_apply_store);
        apply.performClick();
        // The form is started for a result, so it is read with getNextStartedActivityForResult and
        // built from that intent.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StoreAddAct.class.getName(), opened.getComponent().getClassName());
        StoreAddAct act = Robolectric.buildActivity(StoreAddAct.class, opened).setup().get();

        // On an empty form the store name is the first field reported.
        act.findViewById(R.id.text_submit).performClick();
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        ((TextView) act.findViewById(R.id.edit_store_name)).setText("小林宠物驿站");
        ((TextView) act.findViewById(R.id.text_start_time)).setText("09:00-18:00");
        ((TextView) act.findViewById(R.id.edit_store_mobile)).setText("0760-12345678");
        waitFor(() -> { // a tap before the categories came only asks for them again
            if (!(ShadowDialog.getLatestDialog() instanceof StoreBrandDialog)) act.findViewById(R.id.text_store_type).performClick();
            return ShadowDialog.getLatestDialog() instanceof StoreBrandDialog;
        });
        Dialog brands = ShadowDialog.getLatestDialog();
        RecyclerView children = brands.findViewById(R.id.rvChild); // of 宠物医院, shown first
        // The dialog opens on the children of 宠物医院, and tapping rows 0 and 1 selects both, so the
        // confirmed text joins their names with a comma.
        row(children, 0).performClick();
        row(children, 1).performClick();
        Thread.sleep(600);
        brands.findViewById(R.id.btnConfirm).performClick();
        assertEquals("综合诊疗,疫苗驱虫", text(act, R.id.text_store_type));
        act.findViewById(R.id.text_city).performClick();
        // Three items fill all three wheels, so a county is chosen and the label holds province,
        // city and county separated by spaces.
        pickRegion(1, 1, 1); // 广东省 广州市 越秀区
        assertEquals("广东省 广州市 越秀区", text(act, R.id.text_city));
        ((TextView) act.findViewById(R.id.text_store_address)).setText("越秀区北京路1号");
        ((TextView) act.findViewById(R.id.edit_store_range)).setText("寄养、洗护");
        act.findViewById(R.id.text_submit).performClick();
        // Every text field is filled by now, so the photo is the next thing reported missing.
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ((android.view.ViewGroup) act.findViewById(R.id.flex_photo)).getChildAt(0).findViewById(R.id.image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_img).performClick();
        answerGallery(act);
        // The picked file is added asynchronously, so the test waits for arrayImg to hold it
        // before submitting.
        waitFor(() -> act.getArrayImg().size() == 1);
        ((TextView) act.findViewById(R.id.edit_store_content)).setText("社区宠物驿站");
        submitAndClose(act);

        JsonObject mine = null;
        // Keeps the last row in the array with uid 1; if there is none, mine stays null and the
        // checks throw.
        for (JsonElement e : new JsonParser().parse(StubServer.rows("stores")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsInt() == 1) mine = e.getAsJsonObject();
        }
        assertEquals(1, mine.get("status").getAsInt()); // waits for review
        // type holds the ids of the two picked subcategories, joined by a comma like type_name.
        assertEquals("11,12", mine.get("type").getAsString());
        assertEquals("综合诊疗,疫苗驱虫", mine.get("type_name").getAsString());
        assertEquals(193702, mine.get("county_id").getAsInt());
        // The stored image path is one under uploads/, not the local temp path.
        assertTrue(mine.get("imgarr").getAsJsonArray().get(0).getAsString().startsWith("uploads/"));

        // 13800000005's store was rejected: the form opens filled in, with the reason
        Application app = RuntimeEnvironment.getApplication();
        login(app, "13800000005");
        Bundle extras = new Bundle();
        // The rejected store's whole row, as JSON text, is passed in storeInfo, and the form fills
        // itself from it.
        extras.putString("storeInfo", store(5).toString());
        StoreAddAct again = Robolectric.buildActivity(StoreAddAct.class, new Intent(app, StoreAddAct.class).putExtras(extras)).setup().get();
        waitFor(() -> "柯基宠物寄养".equals(text(again, R.id.edit_store_name)));
        assertEquals("拒绝原因：门店照片不清晰", text(again, R.id.text_refuse_reason));
        assertEquals("广东省 广州市 越秀区", text(again, R.id.text_city));
        // The stored image counts as one, so submitting without a new pick passes the photo check.
        assertEquals(1, again.getArrayImg().size());
        ((TextView) again.findViewById(R.id.edit_store_range)).setText("寄养、遛狗、洗护");
        submitAndClose(again);
        JsonObject resubmitted = store(5);
        assertEquals(1, resubmitted.get("status").getAsInt());
        assertEquals("寄养、遛狗、洗护", resubmitted.get("range").getAsString());
        // The existing image keeps its static/ path instead of getting a new uploads/ one.
        assertEquals("static/store/5-1.png", resubmitted.get("imgarr").getAsJsonArray().get(0).getAsString());
        // Only the range was edited, so the category from the old row is kept.
        assertEquals("寄养", resubmitted.get("type_name").getAsString());
    }

    @Test
    public void j37SeeWhoBrowsedMyStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Two other users open store 1 in turn, and each screen is awaited until it shows the
        // store before the next login.
        for (String visitor : new String[]{"13800000001", "13800000003"}) {
            login(app, visitor);
            StoreDetailAct seen = Robolectric.buildActivity(StoreDetailAct.class,
                    new Intent(app, StoreDetailAct.class).putExtra("id", 1)).setup().get();
            waitFor(() -> "萌宠生活馆(东区店)".equals(text(seen, R.id.text_store_name)));
        }

        MainActivity main = openStoreTab("13800000002"); // the owner of store 1
        View mine = StoreJobsTest.fragment(main).requireView().findViewById(R.id.text_apply_store);
        // The owner's label is 我的门店 where 13800000001 sees 上传门店, and the tap starts the detail
        // screen directly, not for a result.
        assertEquals("我的门店", ((TextView) mine).getText().toString());
        mine.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        StoreDetailAct detail = Robolectric.buildActivity(StoreDetailAct.class, opened).setup().get();
        waitFor(() -> "萌宠生活馆(东区店)".equals(text(detail, R.id.text_store_name)));
        // text_record shows on the owner's own store; j35 checks it is gone for another user.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_record).getVisibility());
        detail.findViewById(R.id.text_record).performClick();
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreRecordAct.class.getName(), records.getComponent().getClassName());

        StoreRecordAct act = Robolectric.buildActivity(StoreRecordAct.class, records).setup().get();
        RecyclerView rows = act.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 2); // the owner's own visit is not counted
        // 13800000001 visited first yet is row 1, so the later visitor is row 0; that row's
        // textName is checked, and the earlier visitor's textMobile.
        assertEquals("汪星人宠物店", text(row(rows, 0), R.id.textName));
        assertEquals("13800000001", text(row(rows, 1), R.id.textMobile));
        // The time text ends with two spaces and the browse phrase, so only its ending is
        // compared.
        assertTrue(text(row(rows, 1), R.id.textTime).endsWith("  浏览了门店"));
    }
}
