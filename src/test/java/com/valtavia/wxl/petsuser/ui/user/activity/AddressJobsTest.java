/*
 * Tests the address list and its edit screen for logged-in user 1, checking both the UI and the
 * server's "addresses" rows. openList starts AddressListAct with given extras and waits for rows.
 * inRow lays the RecyclerView out so row views exist before they are read or clicked. addressesOf
 * reads the server rows as "username:is_default" strings. One test adds and deletes addresses in
 * manage mode; the other picks a row and reads the result handed back.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.info.AddressResp;
import com.valtavia.wxl.petsuser.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J17: addresses, managed from the "me" tab and picked by the screens that need one. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Before
    public void setUp() {
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000001");
    }

    /**
     * The waitFor holds until at least one address row has loaded, so callers can read rows at
     * once.
     */
    private static AddressListAct openList(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListAct.class).putExtras(extras);
        AddressListAct act = Robolectric.buildActivity(AddressListAct.class, intent).setup().get();
        waitFor(() -> rows(act).getAdapter().getItemCount() > 0);
        return act;
    }

    private static RecyclerView rows(AddressListAct act) {
        return act.findViewById(R.id.recyclerView);
    }

    /** The child view of the row at the position (the list is laid out first). */
    private static View inRow(AddressListAct act, int position, int id) {
        RecyclerView list = rows(act);
        // A RecyclerView binds no row views until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null and the following findViewById throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Keeps the server's row order. Each entry is username, a colon, then is_default; for example
     * a row for 王阿姨 with is_default 1 becomes "王阿姨:1".
     */
    private static List<String> addressesOf(int uid) {
        List<String> out = new ArrayList<>();
        JsonArray all = new JsonParser().parse(StubServer.rows("addresses")).getAsJsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
                out.add(e.getAsJsonObject().get("username").getAsString() + ":" + e.getAsJsonObject().get("is_default").getAsInt());
            }
        }
        return out;
    }

    /** Manage: the list, a new default address (a short phone number refused first), and a delete after a confirm. */
    @Test
    public void manageAddresses() throws Exception {
        // shop_id 0 with id -1 is the manage mode; pickAnAddress passes an address id instead.
        Intent manage = new Intent().putExtra("shop_id", 0).putExtra("id", -1);
        AddressListAct list = openList(manage);
        // The seed gives user 1 two addresses, and 林小姐 is shown first.
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals("林小姐", ((TextView) inRow(list, 0, R.id.text_name)).getText().toString());

        list.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        // The edit screen is built from the very intent the add button started, so whatever extras
        // the list put on it carry over.
        AddressSettingAct edit = Robolectric.buildActivity(AddressSettingAct.class, add).setup().get();
        ((TextView) edit.findViewById(R.id.text_name)).setText("王阿姨");
        ((TextView) edit.findViewById(R.id.text_phone)).setText("1371234567");
        ((TextView) edit.findViewById(R.id.text_address)).setText("南山大道1001号");
        edit.findViewById(R.id.text_zone).performClick();
        // the loading dialog shows first: wait for the picker's wheels
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ProfileJobsTest.wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).size() == 3);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<com.wt.weiutils.contrarywind.view.WheelView> w = ProfileJobsTest.wheels(picker, new ArrayList<>());
        ProfileJobsTest.turn(w.get(0), 1); // 广东省
        ProfileJobsTest.turn(w.get(1), 2); // 深圳市
        ProfileJobsTest.turn(w.get(2), 0); // 南山区
        ProfileJobsTest.button(picker, "确定").performClick();
        assertEquals("广东省 深圳市 南山区", ((TextView) edit.findViewById(R.id.text_zone)).getText().toString());
        // Ticks the default flag, which is why the new row is expected with is_default 1.
        edit.findViewById(R.id.img_defult).performClick();

        edit.findViewById(R.id.btn_save).performClick();
        // The ten-digit number "1371234567" is refused before any request, and the eleven-digit
        // one below is accepted.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.text_phone)).setText("13712345678");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the main looper 500 ms after the success toast before checking that the edit
        // screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(edit.isFinishing());
        // The two seeded rows are expected with is_default 2 and the new one with 1.
        assertEquals(java.util.Arrays.asList("林小姐:2", "林先生:2", "王阿姨:1"), addressesOf(1));

        // The list gets RESULT_CANCELED with no data and still reloads; the test waits for three
        // rows.
        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        // The new default address is expected at the top of the list.
        assertEquals("王阿姨", ((TextView) inRow(list, 0, R.id.text_name)).getText().toString());

        // Row 2 is the one deleted; the server rows afterwards show it was 林先生.
        inRow(list, 2, R.id.del_layout).performClick();
        // Waits past the dialog's 500 ms click guard before confirming.
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> addressesOf(1).size() == 2);
        assertEquals(java.util.Arrays.asList("林小姐:2", "王阿姨:1"), addressesOf(1));
    }

    /** Pick: settlement opens the list at its current address; a row goes back as the chosen address. */
    @Test
    public void pickAnAddress() {
        // id 1 marks the address the caller currently uses.
        AddressListAct list = openList(new Intent().putExtra("shop_id", 0).putExtra("id", 1));
        inRow(list, 1, R.id.itemLayout).performClick();
        // The list answers a pick with result code 8888 and the chosen AddressResp under the
        // "address" extra.
        assertEquals(8888, shadowOf(list).getResultCode());
        AddressResp picked = (AddressResp) shadowOf(list).getResultIntent().getSerializableExtra("address");
        // Row 1 holds address id 2, whose full address is the one checked below.
        assertEquals(2, picked.id);
        assertEquals("广东省广州市天河区天河路385号", picked.xx_address);
    }
}
