/*
 * Exercises the shop side's user centre: the certification state, editing the store info, the
 * wallet and the switch back to the buyer side, and a full certification application. setUp logs
 * in as a shop owner, and userTab builds ShopMainActivity, opens its fifth tab and waits for that
 * tab's fragment to show the shop name. shop and application look up a row by uid in the stub
 * server's shops and shop_applies tables, so the tests can check what the screens saved.
 * answerGallery feeds a real PNG file back to the picture selector started for a result, which
 * lets s18 fill all four picture slots. Each test records the intents a click starts and builds
 * the next screen from them itself.
 */
package com.valtavia.wxl.petsuser.shop.user;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.shop.main.ShopMainFragment;
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenActivity;
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenDetailActivity;
import com.valtavia.wxl.petsuser.shop.user.activity.StoreIndexActivity;
import com.valtavia.wxl.petsuser.shop.user.activity.StoreManagerActivity;

import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The shop side's user centre (S17) and switching back to the buyer side, applying for certification (S18), its state (S19), the store info (S20). */
@RunWith(RobolectricTestRunner.class)
public class ShopUserJobsTest {

    @Before
    public void setUp() {
        freshServer();
        // s18 logs in again as a user without a shop, and this login covers the other tests.
        login(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /** The user centre tab, once its reply is shown. */
    private ShopMainActivity userTab() {
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        main.findViewById(R.id.tab5_layout).performClick();
        // the home tab's order rows hold a text_user_name too (the buyer's): look in the user tab
        waitFor(() -> {
            // The fifth tab's fragment is found under tag "4". Both it and its view are null until
            // the fragment has been added and created, so each is checked before the lookup.
            androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("4");
            View user = tab == null ? null : tab.getView();
            return user != null && "萌宠生活馆".contentEquals(((TextView) user.findViewById(R.id.text_user_name)).getText());
        });
        return main;
    }

    /**
     * Parses the whole shops table on each call and returns the first row with this uid, or null.
     * Callers dereference the result straight away, so a missing row fails the test with a
     * NullPointerException.
     */
    private static JsonObject shop(int uid) {
        for (JsonElement e : new JsonParser().parse(StubServer.rows("shops")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void s19CertificationState() {
        ShopMainActivity main = userTab();
        main.findViewById(R.id.relative_user_ren).performClick();
        // The click's intent is only recorded, and the detail screen is built from it on the next
        // line.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopRenDetailActivity.class.getName(), started.getComponent().getClassName());
        ShopRenDetailActivity detail = Robolectric.buildActivity(ShopRenDetailActivity.class, started).setup().get();
        waitFor(() -> "萌宠生活馆".contentEquals(((TextView) detail.findViewById(R.id.text_shop_name)).getText()));
        assertEquals("13800000002", ((TextView) detail.findViewById(R.id.text_mobile)).getText().toString());
    }

    @Test
    public void s20EditStoreInfoKeepsTheStorefrontPhotos() {
        ShopMainActivity main = userTab();
        main.findViewById(R.id.relative_store_manager).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        StoreIndexActivity index = Robolectric.buildActivity(StoreIndexActivity.class, started).setup().get();
        waitFor(() -> "萌宠生活馆".contentEquals(((TextView) index.findViewById(R.id.textShopName)).getText()));

        // The click on the title bar's right view records the intent from which the edit screen is
        // built.
        index.getTitleBar().getRightView().performClick();
        Intent toEdit = shadowOf(index).getNextStartedActivity();
        StoreManagerActivity edit = Robolectric.buildActivity(StoreManagerActivity.class, toEdit).setup().get();
        TextView name = edit.findViewById(R.id.editShopName);
        assertEquals("萌宠生活馆", name.getText().toString());

        // a field the screen checks left empty first
        TextView email = edit.findViewById(R.id.editEmail);
        email.setText("");
        edit.getTitleBar().getRightView().performClick();
        // With the email field empty, saving must stop at this toast.
        assertEquals("请将信息填写完整", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        email.setText("mc@example.com");
        ((TextView) edit.findViewById(R.id.editUserMobile)).setText("13900000002");
        name.setText("萌宠生活馆(旗舰店)");
        edit.getTitleBar().getRightView().performClick();
        // Only after a valid save has closed the screen is the stored row read.
        waitFor(edit::isFinishing);
        JsonObject shop = shop(2);
        assertEquals("萌宠生活馆(旗舰店)", shop.get("shop_name").getAsString());
        assertEquals("mc@example.com", shop.get("useremail").getAsString());
        // The saved row still holds two storefront images even though the edit never touched them.
        assertEquals(2, shop.getAsJsonArray("img").size());
    }

    @Test
    public void s17ShopUserCentreAndSwitchToTheBuyerSide() {
        ShopMainActivity main = userTab();
        assertEquals("3560.00", ((TextView) main.findViewById(R.id.text_wallet)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_yes).getVisibility());

        main.findViewById(R.id.linear_change_store).performClick();
        // The latest dialog is the one the switch row opened, and its confirm button is clicked
        // next.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要切换为用户端吗？", ((TextView) dialog.findViewById(R.id.tvTips)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // turned, the screen takes back the tabs it had instead of adding new ones on top
        ActivityController<ShopMainActivity> turned = Robolectric.buildActivity(ShopMainActivity.class).setup();
        turned.get().findViewById(R.id.tab5_layout).performClick();
        turned.recreate();
        // After recreation exactly one of each tab fragment must be in the manager, which would be
        // two if the restored tabs were added again.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopMainFragment).count());
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopUserFragment).count());
    }

    /** Answers the gallery that the screen opened with a picture file (the screens started before it are passed over). */
    private static void answerGallery(Activity activity) throws Exception {
        // The loop skips intents started for a result until one whose class name starts with
        // com.luck.picture. If none is left, getNextStartedActivityForResult returns null and
        // reading .intent throws.
        Intent opened;
        do {
            opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!opened.getComponent().getClassName().startsWith("com.luck.picture"));
        File png = File.createTempFile("licence", ".png");
        // The temporary file holds the eight-byte PNG signature, so it is a picture file on disk.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // The path and the compressed path both point to the same file, so the screen finds it
        // whichever one it reads.
        media.setCompressPath(png.getPath());
        // The single-item media list comes back with RESULT_OK as the answer to the gallery intent
        // found above.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void s18ApplyForCertification() throws Exception {
        // a user without a shop on the shop side
        login(RuntimeEnvironment.getApplication(), "13800000001");
        // The storage permissions are granted before the screen is built and any picture slot is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        main.findViewById(R.id.tab5_layout).performClick();
        // text_status is null until the user tab is inflated. The status reads 未认证 for this
        // account.
        waitFor(() -> main.findViewById(R.id.text_status) != null
                && "未认证".contentEquals(((TextView) main.findViewById(R.id.text_status)).getText()));
        main.findViewById(R.id.relative_user_ren).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopRenActivity.class.getName(), started.getComponent().getClassName());
        ShopRenActivity ren = Robolectric.buildActivity(ShopRenActivity.class, started).setup().get();

        // The email in this table lacks an '@', so the first submit must fail on the email format
        // before the pictures are checked.
        String[][] fields = {{"edit_shop_name", "小林宠物屋"}, {"edit_mobile", "0760-8888001"}, {"edit_name", "林小"},
                {"edit_user_mobile", "13800000001"}, {"edit_email", "lin.example.com"}, {"edit_code", "91442000MA0000001X"},
                {"edit_address", "中山市石岐区"}, {"edit_content", "社区宠物店"}, {"edit_service", "宠物用品"}};
        for (String[] f : fields) {
            ((TextView) ren.findViewById(ren.getResources().getIdentifier(f[0], "id", ren.getPackageName()))).setText(f[1]);
        }
        ren.findViewById(R.id.text_submit).performClick();
        assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());
        ((TextView) ren.findViewById(R.id.edit_email)).setText("lin@example.com");
        ren.findViewById(R.id.text_submit).performClick();
        // With the email fixed, submitting stops at the missing ID-card pictures.
        assertEquals("请上传完整的身份证信息", ShadowToast.getTextOfLatestToast());

        // ID card both sides and the two licences, one picture each
        int[] slots = {R.id.relative_zheng, R.id.relative_fan, R.id.relative_ying1, R.id.relative_ying2};
        for (int slot : slots) {
            Thread.sleep(900); // the gallery does not open within 800 ms of the last time
            ren.findViewById(slot).performClick();
            answerGallery(ren);
            // The four picture paths are joined as a snapshot, and the wait ends when any of them
            // changes, which means this slot's picture has been taken in.
            String before = ren.getId_img1() + ren.getId_img2() + ren.getZizhi1() + ren.getZizhi2();
            waitFor(() -> !(ren.getId_img1() + ren.getId_img2() + ren.getZizhi1() + ren.getZizhi2()).equals(before));
        }
        assertEquals("身份证（2/2）", ((TextView) ren.findViewById(R.id.text_size1)).getText().toString());
        assertEquals("营业执照（2/2）", ((TextView) ren.findViewById(R.id.text_size2)).getText().toString());
        // The second licence slot is visible once the pictures are filled.
        assertEquals(View.VISIBLE, ren.findViewById(R.id.linear_ying2).getVisibility());

        ren.findViewById(R.id.text_submit).performClick();
        waitFor(ren::isFinishing);
        Intent toDetail = shadowOf(ren).getNextStartedActivity();
        assertEquals(ShopRenDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // uid 1 is the account logged in for this test, and its application row holds status 1 and
        // two licence pictures.
        assertEquals(1, application(1).get("status").getAsInt());
        assertEquals(2, application(1).getAsJsonArray("zizhi").size());

        // while it waits, apply again from its state with another shop name, keeping the pictures
        ShopRenDetailActivity detail = Robolectric.buildActivity(ShopRenDetailActivity.class, toDetail).setup().get();
        waitFor(() -> "小林宠物屋".contentEquals(((TextView) detail.findViewById(R.id.text_shop_name)).getText()));
        detail.findViewById(R.id.text_again).performClick();
        // The reapply button starts the form, which is built here from the recorded intent.
        ShopRenActivity again = Robolectric.buildActivity(ShopRenActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The new form comes filled from the pending application, including the corrected email.
        assertEquals("lin@example.com", ((TextView) again.findViewById(R.id.edit_email)).getText().toString());
        ((TextView) again.findViewById(R.id.edit_shop_name)).setText("小林宠物生活馆");
        again.findViewById(R.id.text_submit).performClick();
        waitFor(again::isFinishing);
        assertEquals("小林宠物生活馆", application(1).get("shop_name").getAsString());
        // The resubmission changes the shop name and still stores the two licence pictures,
        // although none was uploaded again.
        assertEquals(2, application(1).getAsJsonArray("zizhi").size());

        // while it is under review the store is not managed yet
        ShopMainActivity reviewed = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        reviewed.findViewById(R.id.tab5_layout).performClick();
        waitFor(() -> reviewed.findViewById(R.id.text_status) != null
                && "审核中".contentEquals(((TextView) reviewed.findViewById(R.id.text_status)).getText()));
        while (shadowOf(reviewed).getNextStartedActivity() != null) ;
        reviewed.findViewById(R.id.relative_store_manager).performClick();
        assertEquals("请先进行资质认证", ShadowToast.getTextOfLatestToast());
        // The click while the application is pending shows the toast and starts no screen.
        assertNull(shadowOf(reviewed).getNextStartedActivity());
    }

    /**
     * Works like shop, over the shop_applies table.
     */
    private static JsonObject application(int uid) {
        for (JsonElement e : new JsonParser().parse(StubServer.rows("shop_applies")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) return e.getAsJsonObject();
        }
        return null;
    }
}
