/*
 * Drives the cart tab of a Robolectric-built MainActivity against the test server and checks both
 * what the screen shows and the rows the server stores afterwards. Each test first calls openCart,
 * which signs the buyer in, switches to the cart tab, finds the CarFragment and waits until its
 * three shop groups have loaded. The other view helpers read the fragment's views through the cart
 * field that openCart sets. row lays a RecyclerView out at a fixed size so view holders exist
 * before a click, and line reaches one goods line inside a shop row. rowOf reads server tables and
 * nextStarted reads the activities a click started.
 */
package com.valtavia.wxl.petsuser.ui.car;

import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.TestSupport;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.car.activity.SettlementActivity;
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity;
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J24-J29: the cart tab of MainActivity (CarFragment) for the seed buyer, whose cart (seed-cart.json)
 * holds, newest first: 汪星人宠物店 [a goods whose spec is gone], 喵喵屋 [成猫全价粮 ×1], 萌宠生活馆
 * [幼犬奶糕粮 89.00 ×1, 全价成犬粮 199.00 ×2].
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Set by openCart, so each test must call openCart before using any of the view helpers below.
     */
    private MainActivity main;
    /**
     * Found by scanning the fragment manager after the tab click; it stays null if no CarFragment
     * is there.
     */
    private CarFragment cart;

    @Before
    public void setUp() {
        // Runs before every test, ahead of openCart, so each test starts from the server state
        // that freshServer sets up rather than from an earlier test's changes.
        TestSupport.freshServer();
    }

    /** Signs the buyer in, starts the app and taps the cart tab; waits for the cart. */
    private void openCart() {
        Context app = RuntimeEnvironment.getApplication();
        // Both the Share value and the login are stored before the activity is built, so
        // MainActivity's setup already finds them.
        Share.Companion.saveFirst(app, "111");
        // Signs in the seed buyer by phone number; the cart that loads below belongs to this
        // account.
        TestSupport.login(app, "13800000001");
        // setup() moves the activity through create, start and resume, so its bottom tabs exist
        // for the click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_car).performClick();
        // Runs the queued main-looper work, so the fragment transaction started by the tab click
        // is done before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) cart = (CarFragment) f;
        }
        // The seed cart holds three shops, so a size of 3 means the cart request has answered and
        // the list is filled; if cart is still null, the condition throws.
        waitFor(() -> cart.getCollectListCar().size() == 3);
        // Drains every intent the app started while opening, so a test's nextStarted returns only
        // activities that its own clicks started.
        while (nextStarted() != null) {
            // what the start opened besides (not this job's)
        }
    }

    private View view(int id) {
        // getView is null until the fragment has created its view, which openCart ensures.
        return cart.getView().findViewById(id);
    }

    /** The row at the position of a list, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Applies pending adapter updates first, so the layout below sees the current data.
        shadowOf(Looper.getMainLooper()).idle();
        // Views are not laid out on their own here; a width of exactly 1080 px and a height of up
        // to 20000 px lets the list bind enough rows that the requested position gets a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // this throws NullPointerException, for example for a position past the item count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A goods line (child) of a shop row of the cart. */
    private View line(int shop, int child) {
        // Each shop row keeps its goods lines as children of the nested hotSearch ViewGroup;
        // line(2, 1) is the second line of the third shop, 全价成犬粮 in the seed cart.
        return ((ViewGroup) row((RecyclerView) view(R.id.recyclerView), shop).findViewById(R.id.hotSearch)).getChildAt(child);
    }

    private String price() {
        // The bottom total as text; it reads "0.00" while nothing is chosen.
        return ((TextView) view(R.id.textPrice)).getText().toString();
    }

    /** The first row of a table of the stand-in whose field has the value, or null. */
    static JsonObject rowOf(String table, String field, int value) {
        // Parses the table's JSON text and scans the rows in order; a scanned row without the
        // field makes get return null and getAsInt throw.
        for (JsonElement e : new JsonParser().parse(StubServer.rows(table)).getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) return e.getAsJsonObject();
        }
        return null;
    }

    private static Intent nextStarted() {
        // Pops the next intent recorded on the application and returns null once none remain,
        // which ends the loop in openCart.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void j24_cartByShopWithRecommendedGoods() {
        openCart();
        assertEquals("汪星人宠物店", cart.getCollectListCar().get(0).shop_name);
        assertEquals(0, cart.getCollectListCar().get(0).products_list.get(0).status); // its spec is gone
        assertEquals("喵喵屋", cart.getCollectListCar().get(1).shop_name);
        assertEquals(2, cart.getCollectListCar().get(2).products_list.size());
        // Nothing is chosen when the cart opens, so the total starts at zero.
        assertEquals("0.00", price());

        RecyclerView recommended = (RecyclerView) view(R.id.recyclerTui);
        // The recommended goods load through their own request, so the test waits for their three
        // items before laying out a row.
        waitFor(() -> recommended.getAdapter().getItemCount() == 3); // the featured goods
        row(recommended, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10, detail.getIntExtra("id", 0)); // the newest featured goods
    }

    @Test
    public void j25_selectChangeQuantityOpenGoodsAndShop() {
        openCart();
        line(2, 1).findViewById(R.id.image_child_choose).performClick(); // 全价成犬粮 199.00 × 2
        // One chosen line: 199.00 × 2 = 398.00.
        assertEquals("398.00", price());
        line(2, 0).findViewById(R.id.image_child_choose).performClick(); // 幼犬奶糕粮 89.00 × 1
        // Adding the other line: 398.00 + 89.00 = 487.00.
        assertEquals("487.00", price());
        assertEquals(1, cart.getCollectListCar().get(2).status); // the whole shop is now chosen

        // Plus raises 幼犬奶糕粮 to 2, so the total becomes 487.00 + 89.00 = 576.00; the wait covers
        // the server's answer.
        line(2, 0).findViewById(R.id.image_jia).performClick();
        waitFor(() -> "576.00".equals(price()));
        // The server's cart row with id 2 now stores the new count, so the change is saved and not
        // only shown.
        assertEquals(2, rowOf("carts", "id", 2).get("num").getAsInt());
        line(2, 0).findViewById(R.id.image_jian).performClick();
        // Minus brings the count back to 1: 576.00 − 89.00 = 487.00.
        waitFor(() -> "487.00".equals(price()));
        line(2, 0).findViewById(R.id.image_jian).performClick(); // one is the least: nothing is sent
        // No request is expected here, so idling the looper is enough before checking that the
        // count stayed at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cart.getCollectListCar().get(2).products_list.get(0).num);

        line(2, 1).findViewById(R.id.linear_all).performClick();
        // Tapping a goods line opens its goods detail for goods id 1.
        assertEquals(1, nextStarted().getIntExtra("id", 0));
        // linearStore in the shop row opens the store page of shop 2.
        row((RecyclerView) view(R.id.recyclerView), 2).findViewById(R.id.linearStore).performClick();
        Intent shop = nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("id", 0));
    }

    @Test
    public void checkoutRefusesGoneGoodsAndHandsOnTheChosenLines() {
        openCart();
        // A goods with status 0 chosen next to a valid one makes submit refuse the whole
        // selection.
        line(0, 0).findViewById(R.id.image_child_choose).performClick(); // the gone spec
        line(1, 0).findViewById(R.id.image_child_choose).performClick(); // 成猫全价粮
        view(R.id.textSubmit).performClick();
        assertEquals("失效商品不能购买", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(nextStarted());

        // A second tap on the choose icon unchooses the line.
        line(0, 0).findViewById(R.id.image_child_choose).performClick(); // unchosen again
        view(R.id.textSubmit).performClick();
        Intent settle = nextStarted();
        assertEquals(SettlementActivity.class.getName(), settle.getComponent().getClassName());
        // The settlement receives the chosen lines as a JSON array of products_id, specs_id and
        // num; only 成猫全价粮 is still chosen.
        assertEquals("[{\"products_id\":3,\"specs_id\":31,\"num\":1}]", settle.getStringExtra("data"));
        // OrderJobsTest.settle builds SettlementActivity with these same two extras.
        assertEquals(1, settle.getIntExtra("is_cart", 0));
    }

    @Test
    public void j26_deleteChosenItems() {
        openCart();
        // linearManager switches the cart to its managing mode, where textDelete is used.
        view(R.id.linearManager).performClick();
        view(R.id.textDelete).performClick(); // nothing chosen
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        line(1, 0).findViewById(R.id.image_child_choose).performClick(); // 成猫全价粮
        line(0, 0).findViewById(R.id.image_child_choose).performClick(); // the gone spec
        view(R.id.textDelete).performClick();
        // Delete asks for confirmation in a popup; text_save in it confirms.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.text_save).performClick();
        // The two chosen lines were the only lines of their shops, so only 萌宠生活馆 remains.
        waitFor(() -> cart.getCollectListCar().size() == 1);
        assertNull(rowOf("carts", "id", 3));
        assertNull(rowOf("carts", "id", 4));
        // Cart row 1, which was not chosen, keeps its count of 2.
        assertEquals(2, rowOf("carts", "id", 1).get("num").getAsInt());
    }

    @Test
    public void j27_moveChosenItemsToCollection() {
        openCart();
        view(R.id.linearManager).performClick();
        row((RecyclerView) view(R.id.recyclerView), 2).findViewById(R.id.image_choose).performClick(); // all of 萌宠生活馆
        // textAddCollection sends every chosen line to the collection at once.
        view(R.id.textAddCollection).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each collected goods gets a collects row keyed by info_id, with type 1.
        assertEquals(1, rowOf("collects", "info_id", 1).get("type").getAsInt());
        assertEquals(1, rowOf("collects", "info_id", 2).get("type").getAsInt());
    }

    /** The buyer's collected goods, made through the path that J27 uses. */
    private static void collect(String goodsIds) {
        JsonObject body = new JsonObject();
        body.addProperty("token", Share.Companion.getToken(RuntimeEnvironment.getApplication()));
        body.addProperty("ids", goodsIds);
        body.addProperty("type", 1);
        TestSupport.post("/index/sc_all", body);
    }

    @Test
    public void j28_collectedGoodsAndRemovingThem() {
        openCart();
        collect("3,7");
        // relativeCollection switches the fragment to the collected goods list.
        view(R.id.relativeCollection).performClick();
        waitFor(() -> cart.getCollectListGoods().size() == 2);
        assertEquals("猫条 混合口味 50支", cart.getCollectListGoods().get(0).title); // newest first

        view(R.id.linearManager).performClick();
        // Chooses the first, newest row, which is goods 7.
        row((RecyclerView) view(R.id.recyclerCollection), 0).findViewById(R.id.image_choose).performClick();
        view(R.id.textDelete1).performClick();
        // After the delete, goods 3 remains and the server no longer holds the collects row for
        // goods 7.
        waitFor(() -> cart.getCollectListGoods().size() == 1);
        assertEquals(3, cart.getCollectListGoods().get(0).products_id);
        assertNull(rowOf("collects", "info_id", 7));
    }

    @Test
    public void j29_addCollectedGoodsToCartWithSpec() throws InterruptedException {
        openCart();
        collect("2");
        view(R.id.relativeCollection).performClick();
        waitFor(() -> cart.getCollectListGoods().size() == 1);
        // text_add_car opens the spec dialog for that goods.
        row((RecyclerView) view(R.id.recyclerCollection), 0).findViewById(R.id.text_add_car).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textSure).performClick(); // no spec chosen yet
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        ViewGroup chips = dialog.findViewById(R.id.flexSpec);
        assertEquals("规格", ((TextView) dialog.findViewById(R.id.text_spec_name)).getText().toString());
        // Child 1 of the spec chips is the 5kg spec.
        TextView fiveKg = chips.getChildAt(1).findViewById(R.id.text_search_name);
        assertEquals("5kg", fiveKg.getText().toString()); // 50 in stock
        fiveKg.performClick();
        dialog.findViewById(R.id.image_jia).performClick();
        dialog.findViewById(R.id.image_jia).performClick();
        // Two taps on plus take the count from 1 to 3.
        assertEquals("3", ((TextView) dialog.findViewById(R.id.text_goods_num)).getText().toString());
        dialog.findViewById(R.id.textSure).performClick();
        // The dialog closes once the add to cart is done.
        waitFor(() -> !dialog.isShowing());
        // The new cart row is found by specs_id 22, the 5kg spec.
        JsonObject added = rowOf("carts", "specs_id", 22);
        assertEquals(1, added.get("uid").getAsInt());
        assertEquals(3, added.get("num").getAsInt());
    }
}
