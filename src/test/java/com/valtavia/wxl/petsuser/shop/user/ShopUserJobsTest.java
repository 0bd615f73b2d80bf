package com.valtavia.wxl.petsuser.shop.user;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenDetailActivity;
import com.valtavia.wxl.petsuser.shop.user.activity.StoreIndexActivity;
import com.valtavia.wxl.petsuser.shop.user.activity.StoreManagerActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop side's user centre (S17) and switching back to the buyer side. */
@RunWith(RobolectricTestRunner.class)
public class ShopUserJobsTest {

    @Before
    public void setUp() {
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /** The user centre tab, once its reply is shown. */
    private ShopMainActivity userTab() {
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        main.findViewById(R.id.tab5_layout).performClick();
        // the home tab's order rows hold a text_user_name too (the buyer's): look in the user tab
        waitFor(() -> {
            androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("4");
            View user = tab == null ? null : tab.getView();
            return user != null && "萌宠生活馆".contentEquals(((TextView) user.findViewById(R.id.text_user_name)).getText());
        });
        return main;
    }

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

        index.getTitleBar().getRightView().performClick();
        Intent toEdit = shadowOf(index).getNextStartedActivity();
        StoreManagerActivity edit = Robolectric.buildActivity(StoreManagerActivity.class, toEdit).setup().get();
        TextView name = edit.findViewById(R.id.editShopName);
        assertEquals("萌宠生活馆", name.getText().toString());

        // a field the screen checks left empty first
        TextView email = edit.findViewById(R.id.editEmail);
        email.setText("");
        edit.getTitleBar().getRightView().performClick();
        assertEquals("请将信息填写完整", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        email.setText("mc@example.com");
        ((TextView) edit.findViewById(R.id.editUserMobile)).setText("13900000002");
        name.setText("萌宠生活馆(旗舰店)");
        edit.getTitleBar().getRightView().performClick();
        waitFor(edit::isFinishing);
        JsonObject shop = shop(2);
        assertEquals("萌宠生活馆(旗舰店)", shop.get("shop_name").getAsString());
        assertEquals("mc@example.com", shop.get("useremail").getAsString());
        assertEquals(2, shop.getAsJsonArray("img").size());
    }

    @Test
    public void s17ShopUserCentreAndSwitchToTheBuyerSide() {
        ShopMainActivity main = userTab();
        assertEquals("3560.00", ((TextView) main.findViewById(R.id.text_wallet)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_yes).getVisibility());

        main.findViewById(R.id.linear_change_store).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要切换为用户端吗？", ((TextView) dialog.findViewById(R.id.tvTips)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
