/*
 * Tests the goods screens: goods search lists, shop search results, goods detail (collect, spec
 * choice, cart, buy now, share, chat), reviews, and shop pages. Each test builds its screen
 * straight from an Intent through Robolectric.buildActivity(...).setup(). It waits on server data
 * through waitFor, then taps views and checks toasts, started Intents and the rows the StubServer
 * holds. The helper row lays out a RecyclerView at a fixed size so its view holders exist, and
 * rows filters a server table's JSON by an integer field. The helper detail opens a goods page and
 * returns only once its bottom bar is visible.
 */
package com.valtavia.wxl.petsuser.ui.main.activity;

import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.TestSupport;
import com.valtavia.wxl.petsuser.info.GoodsInfo1;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.car.activity.SettlementActivity;
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J13-J23: goods lists, goods detail (collect, spec, cart, buy now, share, chat), reviews and shops, on
 * the seed of seed.json, seed-cart.json and seed-goods.json (萌宠生活馆, shop 2, has its own categories
 * 罐头湿粮 and 冻干零食; goods 1 has three reviews; goods 202 is bulk goods with 3 in stock).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /**
     * The application context is used to build every explicit Intent here and to log in.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * setup() drives the activity through create, start and resume and makes it visible before it
     * is returned.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent to(Class<?> screen) {
        return new Intent(app, screen);
    }

    /** The row at the position of a list, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Idling the main looper first lets posted adapter updates land before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 and the height at most 20000, so the list lays out every row
        // that fits in 20000 px; a row below that gets no holder, and the last line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Ids are kept in list order, so comparing with Arrays.asList checks the sort order as well as
     * the members.
     */
    private static List<Integer> ids(List<GoodsInfo1> goods) {
        List<Integer> ids = new ArrayList<>();
        for (GoodsInfo1 g : goods) ids.add(g.getId());
        return ids;
    }

    /**
     * This reads from the application's shadow, so it catches a start made by any activity; each
     * call takes one start, or null if none is left.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The rows of a stand-in table whose field has the value. */
    private static List<JsonObject> rows(String table, String field, int value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(StubServer.rows(table)).getAsJsonArray()) {
            JsonElement v = e.getAsJsonObject().get(field);
            // A row without the field is skipped; a field that is not a number makes getAsInt
            // throw.
            if (v != null && v.getAsInt() == value) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private GoodsDetailActivity detail(int id) {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, to(GoodsDetailActivity.class).putExtra("id", id));
        // A visible bottom layout is taken as the sign that the goods data has loaded and been
        // bound.
        waitFor(() -> detail.getDatabing().bottomLayout.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps the spec chip at the position in the open spec dialog. */
    private static void chooseSpec(GoodsDetailActivity detail, int position) {
        // The chip at position must exist; otherwise getChildAt returns null and this throws.
        detail.getSpecBinding().flexSpec.getChildAt(position).findViewById(R.id.text_search_name).performClick();
    }

    @Test
    public void j13_goodsSearchResultsSortedAndCancelled() {
        GoodsListActivity list = start(GoodsListActivity.class, to(GoodsListActivity.class).putExtra("keywords", "粮"));
        // With keywords "粮", the default order is newest first, which gives goods 4, 3, 2, 1.
        waitFor(() -> ids(list.getCollectList()).equals(Arrays.asList(4, 3, 2, 1))); // newest first
        // While a search is active, the status button reads "取消".
        assertEquals("取消", text(list.getDatabing().textStatusType));

        // The first tap on price sorts from dearest to cheapest; the second tap reverses it.
        list.getDatabing().linearPrice.performClick(); // dearest first
        waitFor(() -> ids(list.getCollectList()).equals(Arrays.asList(1, 3, 4, 2)));
        list.getDatabing().linearPrice.performClick(); // cheapest first
        waitFor(() -> ids(list.getCollectList()).equals(Arrays.asList(2, 4, 3, 1)));
        list.getDatabing().textSale.performClick(); // best-selling first
        waitFor(() -> ids(list.getCollectList()).equals(Arrays.asList(3, 1, 2, 4)));
        // After the sales sort, row 0 is goods 3, and its sales line reads "2310人付款".
        assertEquals("2310人付款", text(row(list.getDatabing().recyclerList, 0).findViewById(R.id.text_sale_num)));

        list.getDatabing().textStatusType.performClick(); // 取消: every goods item again
        // Cancelling clears the keywords and lists 10 goods from the whole catalogue.
        waitFor(() -> list.getCollectList().size() == 10);
        assertEquals("", list.getKeywords());
        assertEquals(7, list.getCollectList().get(0).getId()); // 4120 sold
        list.getDatabing().textStatusType.performClick(); // 搜索 with an empty box
        // With the keywords cleared, the same button searches, and an empty box gives only a
        // toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        list.getDatabing().editSearch.setText("猫砂");
        list.getDatabing().textStatusType.performClick();
        // "猫砂" matches goods 8 alone.
        waitFor(() -> ids(list.getCollectList()).equals(Arrays.asList(8)));
        row(list.getDatabing().recyclerList, 0).performClick();
        Intent next = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a result row opens the goods detail with that row's id as the "id" extra.
        assertEquals(8, next.getIntExtra("id", 0));
    }

    @Test
    public void j14_shopSearchResultsOpenTheShop() {
        GoodsListActivity list = start(GoodsListActivity.class, to(GoodsListActivity.class).putExtra("keywords", "宠"));
        // A keyword search shows the shop tab.
        assertEquals(View.VISIBLE, list.getDatabing().textStore.getVisibility());
        list.getDatabing().textStore.performClick();
        // "宠" matches two shops, and the second is 汪星人宠物店.
        waitFor(() -> list.getCollectListStore().size() == 2);
        assertEquals("汪星人宠物店", list.getCollectListStore().get(1).shop_name);
        View shop = row(list.getDatabing().recyclerList, 1);
        // The goods count on the shop row reads "3件".
        assertEquals("3件", text(shop.findViewById(R.id.text_goods_num)));
        shop.findViewById(R.id.text_go_store).performClick();
        Intent next = nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        // "去店铺" on the row opens StoreDetailActivity with the shop's id, 3.
        assertEquals(3, next.getIntExtra("id", 0));
    }

    @Test
    public void j15_goodsDetail() {
        GoodsDetailActivity detail = detail(1);
        assertEquals("全价成犬粮 鸡肉味 10kg", text(detail.getDatabing().textTitle));
        assertEquals("199.00", text(detail.getDatabing().textPrice));
        // Goods 1 is not bulk goods, so the struck price is hidden.
        assertEquals(View.GONE, detail.getDatabing().textOldPrice.getVisibility());
        assertEquals("商品评价（3）", text(detail.getDatabing().textCommentCount));
        // The title counts all 3 reviews, but the detail page shows only 2 of them.
        assertEquals(2, detail.getDatabing().recyclerView.getAdapter().getItemCount());
        assertEquals("萌宠生活馆", text(detail.getDatabing().textStoreName));
        assertEquals("6件", text(detail.getDatabing().textGoodsNum));
        assertEquals("广东省中山市", text(detail.getDatabing().textCity));

        detail.getDatabing().textComment.performClick();
        Intent reviews = nextStarted();
        assertEquals(CommentListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(1, reviews.getIntExtra("id", 0));
        detail.getDatabing().textGoStore.performClick();
        // The store button carries the goods' shop id, 2.
        assertEquals(2, nextStarted().getIntExtra("id", 0));
        detail.getDatabing().carLayout.performClick(); // not signed in
        // Tapping the cart while signed out sends the user to the login screen.
        assertEquals(UserLoginAct.class.getName(), nextStarted().getComponent().getClassName());

        GoodsDetailActivity bulk = detail(202); // bulk goods: the lowest bulk price, retail struck through
        assertEquals("30.00", text(bulk.getDatabing().textPrice));
        // The retail price of bulk goods 202 moves into the struck line with its "零售价￥" prefix.
        assertEquals("零售价￥36.00", text(bulk.getDatabing().textOldPrice));
    }

    @Test
    public void j16_collectAndUncollectGoods() {
        TestSupport.login(app, "13800000001");
        GoodsDetailActivity detail = detail(2);
        detail.getDatabing().imgCollect.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting goods writes a collects row with type 1; a shop collect in j23 writes type 2.
        assertEquals(1, rows("collects", "info_id", 2).get(0).get("type").getAsInt());
        // A second detail page for goods 2 is opened so the icon is read as loaded from the
        // server, not as set by the tap.
        assertEquals(R.drawable.collection_yes, // as the detail now reads it
                shadowOf(detail(2).getDatabing().imgCollect.getDrawable()).getCreatedFromResId());

        // The tap goes back to the first detail page, which now undoes the collect and deletes the
        // row.
        detail.getDatabing().imgCollect.performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("collects", "info_id", 2).isEmpty());
    }

    @Test
    public void j17_chooseSpecAndAddToCart() {
        TestSupport.login(app, "13800000001");
        GoodsDetailActivity detail = detail(202);
        detail.getDatabing().textAddCard.performClick();
        // Confirming before any spec is chosen only shows a toast.
        detail.getSpecBinding().textSure.performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        chooseSpec(detail, 1); // 500g is sold out: nothing is chosen
        // A sold-out chip leaves specs_id at 0.
        assertEquals(0, detail.getSpecs_id());
        chooseSpec(detail, 0); // 200g, 3 in stock
        assertEquals("30.00", text(detail.getSpecBinding().textGoodsPrice));
        // Four taps from 1 would give 5, but the count stops at the stock of 3.
        for (int i = 0; i < 4; i++) detail.getSpecBinding().imageJia.performClick();
        assertEquals("3", text(detail.getSpecBinding().textGoodsNum)); // no more than the stock
        detail.getSpecBinding().textSure.performClick();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add closes the spec dialog.
        assertTrue(!detail.getDialog_tips().isShowing());
        // The cart row is found by spec id 2021, and the test expects uid 1 with the 3 chosen.
        JsonObject cart = rows("carts", "specs_id", 2021).get(0);
        assertEquals(1, cart.get("uid").getAsInt());
        assertEquals(3, cart.get("num").getAsInt());
    }

    @Test
    public void j18_buyNowWithTheChosenQuantityLeavesTheCart() {
        TestSupport.login(app, "13800000001");
        GoodsDetailActivity detail = detail(1);
        detail.getDatabing().linearChooseSpec.performClick(); // the row shows both buttons
        chooseSpec(detail, 0); // 鸡肉味 10kg, which the seed cart also holds (2 of them)
        // The chosen spec is copied back to the detail page's spec row as "鸡肉味, 10kg".
        assertEquals("鸡肉味, 10kg", text(detail.getDatabing().textSpec));
        // One tap on the plus button from 1 gives the num 2 sent to settlement.
        detail.getSpecBinding().imageJia.performClick();
        detail.getSpecBinding().textBuy.performClick();
        Intent settle = nextStarted();
        assertEquals(SettlementActivity.class.getName(), settle.getComponent().getClassName());
        // Buy now passes the chosen goods to SettlementActivity as a JSON array in the "data"
        // extra.
        assertEquals("[{\"products_id\":1,\"specs_id\":11,\"num\":2}]", settle.getStringExtra("data"));

        // The order count is taken before submitting, so the new order is expected at index
        // orders.
        int orders = rows("orders", "uid", 1).size();
        SettlementActivity settlement = start(SettlementActivity.class, settle);
        // The test waits for an address id to load before it submits.
        waitFor(() -> settlement.getAddress_id() != 0);
        settlement.findViewById(R.id.textSubmit).performClick();
        waitFor(() -> rows("orders", "uid", 1).size() == orders + 1);
        // This reads the first product of the order appended at the end of the user's rows.
        JsonObject bought = rows("orders", "uid", 1).get(orders).getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(11, bought.get("specs_id").getAsInt());
        assertEquals(2, bought.get("num").getAsInt());
        // Cart row 1 still holds 2, so buying now takes nothing from the cart.
        assertEquals(2, rows("carts", "id", 1).get(0).get("num").getAsInt()); // still in the cart
    }

    @Test
    public void j19_allReviews() {
        CommentListActivity reviews = start(CommentListActivity.class, to(CommentListActivity.class).putExtra("id", 1));
        RecyclerView list = reviews.getDatabing().recyclerview;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("全部评价（3）", reviews.getTitleBar().getTitle().toString());
        // Row 0 is the newest review, a 差评, and row 2 is the oldest.
        assertEquals("差评", text(row(list, 0).findViewById(R.id.text_status)));
        View oldest = row(list, 2);
        assertEquals("好评", text(oldest.findViewById(R.id.text_status)));
        // Only the oldest review has a follow-up, so its follow-up section is visible.
        assertEquals(View.VISIBLE, oldest.findViewById(R.id.linear_zhui).getVisibility());
        assertEquals("吃了一个月，毛色亮了", text(oldest.findViewById(R.id.text_zhui_content)));

        // Goods 2 has no reviews, so its title reads 0 and the no-data view shows.
        CommentListActivity none = start(CommentListActivity.class, to(CommentListActivity.class).putExtra("id", 2));
        waitFor(() -> "全部评价（0）".equals(none.getTitleBar().getTitle().toString()));
        assertEquals(View.VISIBLE, none.getDatabing().linearNoData.linearNoData.getVisibility());
    }

    @Test
    public void j20_shareGoodsToQq() throws InterruptedException {
        GoodsDetailActivity detail = detail(1);
        detail.getDatabing().imgShare.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The sleep lets more than 500 ms pass after the dialog opens, as HangyeJobsTest does for
        // BaseDialog, before the QQ tap.
        Thread.sleep(600);
        share.findViewById(R.id.linearShareQQ).performClick();
        // the QQ SDK got the share; with no QQ app here it answers through the activity's listener
        assertEquals("分享异常=QQ is not installed", ShadowToast.getTextOfLatestToast());
        // Tapping a share target also dismisses the share dialog.
        assertTrue(!share.isShowing());
    }

    @Test
    public void j21_chatWithTheShop() {
        TestSupport.login(app, "13800000001");
        detail(1).getDatabing().linearChat.performClick();
        Intent chat = nextStarted();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat Intent carries the shop id, type 1, user id 1 and the shop's name as the user
        // name.
        assertEquals(2, chat.getIntExtra("shop_id", 0));
        assertEquals(1, chat.getIntExtra("type", 0));
        assertEquals(1, chat.getIntExtra("user_id", 0));
        assertEquals("萌宠生活馆", chat.getStringExtra("user_name"));

        // This logs in the second account and opens shop 2's page.
        TestSupport.login(app, "13800000002"); // the shop's owner on his own shop page
        StoreDetailActivity own = start(StoreDetailActivity.class, to(StoreDetailActivity.class).putExtra("id", 2));
        waitFor(() -> own.getCollectList().size() == 4);
        own.getDatabing().imgChat.performClick();
        assertEquals("自己不能和自己聊天", ShadowToast.getTextOfLatestToast());
        // Refusing the chat starts no screen, so no Intent is queued.
        assertNull(nextStarted());
    }

    @Test
    public void j22_viewAShopByCategory() {
        StoreDetailActivity shop = start(StoreDetailActivity.class, to(StoreDetailActivity.class).putExtra("id", 2));
        // Shop 2 shows 4 category entries.
        waitFor(() -> shop.getCollectList().size() == 4);
        assertEquals("萌宠生活馆", text(shop.getDatabing().textShopName));
        assertEquals("6件", text(shop.getDatabing().textGoodsNum));
        // Entry 2 is the shop's own category 罐头湿粮.
        assertEquals("罐头湿粮", shop.getCollectList().get(2).name);
        // The default entry, 精选商品, lists goods 10 alone.
        waitFor(() -> ids(shop.getCollectList1()).equals(Arrays.asList(10))); // 精选商品

        row(shop.getDatabing().recyclerType, 1).performClick(); // 所有产品
        // Entry 1, 所有产品, lists all 6 of the shop's goods.
        waitFor(() -> shop.getCollectList1().size() == 6);
        row(shop.getDatabing().recyclerType, 3).performClick(); // 冻干零食
        waitFor(() -> ids(shop.getCollectList1()).equals(Arrays.asList(202)));
        // Tapping a goods row opens its detail with the goods id.
        row(shop.getDatabing().recyclerView, 0).performClick();
        Intent next = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("id", 0));
    }

    @Test
    public void j23_collectAndUncollectAShop() {
        TestSupport.login(app, "13800000001");
        StoreDetailActivity shop = start(StoreDetailActivity.class, to(StoreDetailActivity.class).putExtra("id", 4));
        waitFor(() -> shop.getCollectList().size() == 2);
        // Shop 4 starts with 412 collectors in its label.
        assertEquals("已有412人收藏此店", text(shop.getDatabing().textCollectionNum));
        shop.getDatabing().imageCollection.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The label goes up to 413 on the same page after the collect succeeds.
        assertEquals("已有413人收藏此店", text(shop.getDatabing().textCollectionNum));
        assertEquals(2, rows("collects", "info_id", 4).get(0).get("type").getAsInt());
        // A second page for shop 4 loads the count and the filled icon from the server.
        StoreDetailActivity again = start(StoreDetailActivity.class, to(StoreDetailActivity.class).putExtra("id", 4));
        waitFor(() -> "已有413人收藏此店".equals(text(again.getDatabing().textCollectionNum)));
        assertEquals(R.drawable.store_collection_yes, shadowOf(again.getDatabing().imageCollection.getDrawable()).getCreatedFromResId());

        // Uncollecting from the first page brings the label back to 412 and deletes the collects
        // row.
        shop.getDatabing().imageCollection.performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已有412人收藏此店", text(shop.getDatabing().textCollectionNum));
        assertTrue(rows("collects", "info_id", 4).isEmpty());
    }
}
