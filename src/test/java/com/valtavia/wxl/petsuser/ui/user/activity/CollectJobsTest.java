/*
 * Creates collections and footprints through direct server requests with the logged-in token, then
 * checks that the list screens show them newest first. It also checks that tapping a row opens the
 * goods or shop page, and that tapping its icon removes the record on the server. Server state is
 * read back as JSON text from StubServer.rows.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity;
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J50 collected goods and shops, J51 footprints, as the user made them. */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    private Context context;
    /**
     * Token returned by login in setUp, sent with every direct request in send and j51.
     */
    private String token;

    @Before
    public void setUp() {
        freshServer();
        context = RuntimeEnvironment.getApplication();
        token = login(context, "13800000001");
    }

    /**
     * Posts a collect request and requires code 200; type 0 sends the id under id and any other
     * type under info_id, so send("/index/sc", 1, 5) posts token, type 1 and info_id 5.
     */
    private void send(String path, int type, int id) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("type", type);
        body.addProperty(type == 0 ? "id" : "info_id", id);
        assertEquals(200, post(path, body).get("code").getAsInt());
    }

    /**
     * Opens the collection list for one type, which j50 uses as 1 for goods and 2 for shops.
     */
    private CollectionActivity collection(int type) {
        return Robolectric.buildActivity(CollectionActivity.class,
                new Intent(context, CollectionActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void j50CollectedGoodsAndShopsOpenAndUncollect() throws Exception {
        // Goods 1, 3 and 5, then shops 2 and 4, are collected in that order, so the goods list
        // reads 5, 3, 1 and the shops list 4, 2.
        for (int goods : new int[]{1, 3, 5}) send("/index/sc", 1, goods);
        for (int shop : new int[]{2, 4}) send("/index/sc", 2, shop);

        CollectionActivity goods = collection(1);
        RecyclerView rows = goods.databing.recyclerList;
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("3", goods.databing.textTypeNum.getText().toString());
        assertEquals("鸡胸肉干 狗狗零食 500g", text(row(rows, 0), R.id.text_goods_name)); // newest first
        row(rows, 0).performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("id", 0));

        // Tapping the icon on row 1, goods 3, drops it from the list and the count, and the
        // collects text no longer contains info_id 3.
        row(rows, 1).findViewById(R.id.image_collection).performClick(); // goods 3
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2", goods.databing.textTypeNum.getText().toString());
        assertFalse(StubServer.rows("collects").contains("\"info_id\":3"));

        CollectionActivity shops = collection(2);
        RecyclerView shopRows = shops.databing.recyclerList;
        waitFor(() -> shopRows.getAdapter().getItemCount() == 2);
        assertEquals("喵喵屋", text(row(shopRows, 0), R.id.text_store_name));
        // Shop row 0 is shop 4, 喵喵屋, and opens its page; once it is uncollected only shop 2
        // remains.
        row(shopRows, 0).performClick();
        Intent store = shadowOf(shops).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(4, store.getIntExtra("id", 0));
        row(shopRows, 0).findViewById(R.id.image_collection).performClick();
        waitFor(() -> shopRows.getAdapter().getItemCount() == 1);
        assertEquals("萌宠生活馆", text(row(shopRows, 0), R.id.text_store_name));
        assertEquals("1", shops.databing.textTypeNum.getText().toString());
    }

    @Test
    public void j51FootprintsListDeleteAndClear() {
        // Requesting the details of goods 2, 4 and 6 records a footprint each; all three fall in
        // one month group, last seen first, so child 0 is goods 6 and child 1 goods 4.
        for (int goods : new int[]{2, 4, 6}) {
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.addProperty("id", goods);
            post("/products/user_productsDetails", body); // the goods pages the user opened
        }
        FootprintActivity foot = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        RecyclerView months = foot.databing.recyclerview;
        waitFor(() -> months.getAdapter().getItemCount() == 1);
        ViewGroup items = row(months, 0).findViewById(R.id.hot_search);
        assertEquals(3, items.getChildCount());
        assertEquals("洁齿磨牙棒 30支装", text(items.getChildAt(0), R.id.text_title)); // last seen first

        items.getChildAt(1).performClick();
        Intent detail = shadowOf(foot).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("id", 0));

        items.getChildAt(1).findViewById(R.id.image_close).performClick(); // goods 4 goes
        waitFor(() -> ((ViewGroup) row(months, 0).findViewById(R.id.hot_search)).getChildCount() == 2);
        assertEquals("[6, 2]", kept().toString());

        // Clearing the month removes the rest and leaves the empty-data view showing.
        row(months, 0).findViewById(R.id.linear_clear).performClick();
        waitFor(() -> foot.databing.linearNoData.linearNoData.getVisibility() == View.VISIBLE);
        assertEquals("[]", kept().toString());
    }

    /** The goods of the footprints that the user has not deleted (the rows stay for the shops' browse lists). */
    private static java.util.List<Integer> kept() {
        // Walks footprint rows in stored order and inserts each kept product_id at the front,
        // which reverses that order: rows for 2, 4 and 6 with 4 marked user_del give [6, 2]; any
        // row that has a user_del key counts as deleted whatever its value.
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(StubServer.rows("footprints")).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (!f.has("user_del")) ids.add(0, f.get("product_id").getAsInt());
        }
        return ids;
    }
}
