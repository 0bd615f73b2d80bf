/*
 * Exercises the shop owner's goods screens under Robolectric against a StubServer that is reset
 * and signed in as 13800000002 before each test. Each screen is built from the intent the previous
 * screen started. Results go back to the caller through receiveResult, because the test builds
 * each activity separately. The assertions check both the views and the JSON tables that
 * StubServer.rows returns. Shared helpers open the goods tab, lay out RecyclerViews so their view
 * holders exist, tap cities in the pickers, and find goods and freight rows by title or name.
 */
package com.valtavia.wxl.petsuser.shop.goods;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.info.GoodsInfo1;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.shop.goods.activity.AddGoodsActivity;
import com.valtavia.wxl.petsuser.shop.goods.activity.AddYunActivity;
import com.valtavia.wxl.petsuser.shop.goods.activity.BrowseListActivity;
import com.valtavia.wxl.petsuser.shop.goods.activity.CityActivity3;
import com.valtavia.wxl.petsuser.shop.goods.activity.CityActivity4;
import com.valtavia.wxl.petsuser.shop.goods.activity.OneGuigeActivity;
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog;
import com.valtavia.wxl.petsuser.shop.goods.activity.YunListActivity;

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
import java.util.List;

/**
 * The shop side's goods (S11-S16): browse the own goods, take them off the shelf and delete them, publish new goods,
 * manage the freight templates, choose cities, see who browsed a goods item.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsJobsTest {

    @Before
    public void setUp() {
        freshServer();
        // This mobile is the shop owner: s11 expects uid 2 on every goods item, and freight
        // filters on uid 2.
        login(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /** The goods tab of ShopMainActivity, as the tab bar opens it. */
    private ShopGoodsFragment goodsTab() {
        // Each call builds a new ShopMainActivity, so a second call gets a list freshly loaded
        // from the server.
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        main.findViewById(R.id.tab2_layout).performClick();
        // The test waits for the fragment to exist and for its first load to fill mGoodsList. A
        // shop with no goods on sale would time out after 10 s.
        waitFor(() -> fragment(main) != null && fragment(main).getMGoodsList().size() > 0);
        return fragment(main);
    }

    private static ShopGoodsFragment fragment(ShopMainActivity main) {
        // Returns the first ShopGoodsFragment among the attached fragments, or null until the tab
        // has been opened.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopGoodsFragment) return (ShopGoodsFragment) f;
        }
        return null;
    }

    private static View row(ShopGoodsFragment f, int position, int id) {
        RecyclerView list = f.getDatabing().recyclerView;
        // A RecyclerView creates view holders only for positions it has laid out, so the list is
        // given 1080 x 8000 px, tall enough for the rows these tests use. A position outside that
        // area has no holder, and the call that follows then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> titles(ShopGoodsFragment f) {
        List<String> titles = new ArrayList<>();
        for (GoodsInfo1 g : f.getMGoodsList()) titles.add(g.getTitle());
        return titles;
    }

    /** The stand-in's goods row of the title, or null. */
    private static JsonObject goodsRow(String title) {
        // The first row whose title matches exactly is returned. Null means no such row exists,
        // which s12 uses to show that a goods item was deleted.
        for (JsonElement e : new JsonParser().parse(StubServer.rows("goods")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Opens 编辑 of the own goods at the position, gives it a new title and saves it; the stand-in's row of the new title. */
    private static JsonObject editTitle(ShopGoodsFragment f, int position, String title) {
        row(f, position, R.id.text_goods_edit).performClick();
        // The edit screen is built from the intent the fragment's activity started, so it receives
        // the same extras the app passed.
        AddGoodsActivity edit = Robolectric.buildActivity(AddGoodsActivity.class, shadowOf(f.requireActivity()).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.edit_goods_title)).setText(title);
        edit.findViewById(R.id.text_submit).performClick();
        // A finishing screen is taken to mean the save was accepted. The row is then looked up by
        // its new title, so it comes back null if nothing was saved.
        waitFor(edit::isFinishing);
        return goodsRow(title);
    }

    /** The add-goods screen, as the goods tab's add button opens it. */
    private AddGoodsActivity addGoods() {
        ShopGoodsFragment f = goodsTab();
        f.getDatabing().imageAdd.performClick();
        return Robolectric.buildActivity(AddGoodsActivity.class, shadowOf(f.requireActivity()).getNextStartedActivity()).setup().get();
    }

    /** The view at the position of a list, laid out. */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the city of the title in a city picker's list. */
    private static void tapCity(Activity picker, String title) {
        // The picker's list is taken as the first child of indexableLayout.
        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(0);
        // The city list loads asynchronously, so the test waits for entries before scanning.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is laid out before it is read. Rows that have no tv_name give null and
            // are skipped.
            TextView name = item(list, i).findViewById(R.id.tv_name);
            // contentEquals compares the displayed CharSequence directly with the title.
            if (name != null && title.contentEquals(name.getText())) {
                item(list, i).performClick();
                return;
            }
        }
        throw new AssertionError("no city " + title);
    }

    /** The stand-in's freight templates of shop user 2, by name. */
    private static JsonObject freight(String name) {
        for (JsonElement e : new JsonParser().parse(StubServer.rows("freights")).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            // Only this shop's templates (uid 2) count, so a template of the same name from
            // another shop is never returned.
            if (t.get("uid").getAsInt() == 2 && t.get("name").getAsString().equals(name)) return t;
        }
        return null;
    }

    @Test
    public void s11BrowseMyGoodsByStateAndCategory() {
        ShopGoodsFragment f = goodsTab();

        // on sale: the six goods of this shop, none of the other shops'
        assertEquals(6, f.getMGoodsList().size());
        for (GoodsInfo1 g : f.getMGoodsList()) assertEquals(2, g.getUid());
        // Index 0 of the category list is the all-goods entry and index 1 is the shop's first own
        // category, which onCheckSelectBrand(1) picks below.
        assertEquals("全部商品", f.getCollectList().get(0).name);
        assertEquals("罐头湿粮", f.getCollectList().get(1).name);
        assertEquals(f.getMGoodsList().get(0).getTitle(), ((TextView) row(f, 0, R.id.text_goods_title)).getText().toString());

        // an own category: its one goods
        f.onCheckSelectBrand(1);
        waitFor(() -> f.getMGoodsList().size() == 1);
        // That category is expected to hold only goods 201.
        assertEquals(201, f.getMGoodsList().get(0).getId());

        // off the shelf: none
        f.onCheckSelectBrand(0);
        waitFor(() -> f.getMGoodsList().size() == 6);
        // textDown switches to goods that are off the shelf. The test expects none for this shop,
        // so the empty view shows.
        f.getDatabing().textDown.performClick();
        waitFor(() -> f.getMGoodsList().isEmpty());
        assertEquals(View.VISIBLE, f.getDatabing().linearNoData.linearNoData.getVisibility());
    }

    @Test
    public void s12TakeOffTheShelfAndDelete() {
        ShopGoodsFragment f = goodsTab();
        // The title is captured before the tap, because the list changes afterwards.
        String title = f.getMGoodsList().get(1).getTitle();

        assertEquals("下架", ((TextView) row(f, 1, R.id.text_goods_status)).getText().toString());
        row(f, 1, R.id.text_goods_status).performClick();
        // Taking the item off the shelf removes it from the on-sale list (6 to 5), and the server
        // stores goods_status 2 for it.
        waitFor(() -> f.getMGoodsList().size() == 5);
        assertFalse(titles(f).contains(title));
        assertEquals(2, goodsRow(title).get("goods_status").getAsInt());

        // The off-shelf view now holds only that item, and its button offers to put it back on
        // sale.
        f.getDatabing().textDown.performClick();
        waitFor(() -> f.getMGoodsList().size() == 1);
        assertEquals("上架", ((TextView) row(f, 0, R.id.text_goods_status)).getText().toString());
        // Deleting asks for confirmation first. Only the confirm button sends the request, after
        // which the server row is gone.
        row(f, 0, R.id.image_goods_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该商品吗？", ((TextView) dialog.findViewById(R.id.tvTips)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> f.getMGoodsList().isEmpty());
        assertEquals(null, goodsRow(title));
    }

    @Test
    public void s13PublishGoodsThatBuyersThenSee() throws Exception {
        ShopGoodsFragment f = goodsTab();
        // 编辑 a seed goods item (two-level specs): the new title saved, its pictures, specs and ship-from place kept
        int seed = 0;
        while (f.getMGoodsList().get(seed).getId() != 1) seed++;
        JsonObject edited = editTitle(f, seed, "全价成犬粮 鸡肉味 10kg（新）");
        assertEquals(1, edited.get("id").getAsInt());
        // Editing only the title keeps the three pictures, the ship-from place, and the name and
        // icon of the second spec.
        assertEquals(3, edited.getAsJsonArray("img").size());
        assertEquals("北京市", edited.get("address").getAsString());
        // specs_name is compared as JSON text, an array holding one value for each spec level.
        assertEquals("[\"牛肉味\",\"10kg\"]", edited.getAsJsonArray("specs").get(1).getAsJsonObject().get("specs_name").toString());
        assertEquals("static/goods/1-1.png", edited.getAsJsonArray("specs").get(1).getAsJsonObject().get("icon").getAsString());

        f.getDatabing().imageAdd.performClick();
        Intent started = shadowOf(f.requireActivity()).getNextStartedActivity();
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class, started).setup().get();
        // The category defaults arrive with a reply, so the test waits for cate_3 and cate_4
        // before checking cate_2 = 1 and cate_3 = 11.
        waitFor(() -> add.getCate_3() != 0 && add.getCate_4() != 0);
        assertEquals(1, add.getCate_2());
        assertEquals(11, add.getCate_3());

        // a wrong form first: no title
        add.findViewById(R.id.text_submit).performClick();
        // No wait is needed because the missing title is refused with a toast during the click
        // itself.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.edit_goods_title)).setText("幼犬羊奶粉 400g");
        ((TextView) add.findViewById(R.id.text_time)).setText("48小时内");
        ((TextView) add.findViewById(R.id.edit_content)).setText("易吸收");

        // specs: 一级规格 in the level dialog, two rows on OneGuigeActivity
        add.findViewById(R.id.text_spec).performClick();
        Thread.sleep(600); // the dialog drops a click within 500 ms of the last one
        // Confirming the level dialog's current choice is expected to select one spec level and
        // start OneGuigeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        Intent toSpecs = shadowOf(add).getNextStartedActivity();
        OneGuigeActivity one = Robolectric.buildActivity(OneGuigeActivity.class, toSpecs).setup().get();
        // After one tap of img_add, the list holds the two rows that the loop fills.
        one.findViewById(R.id.img_add).performClick();
        ((TextView) one.findViewById(R.id.edit_title)).setText("规格");
        ViewGroup rows = one.findViewById(R.id.linear_add_guige);
        // The columns are spec name, price, stock and the price for edit_pifa_price. The server
        // later shows price 59.00, matching the 400g spec's 59, and stock 50, which is 30 + 20.
        String[][] values = {{"400g", "59", "30", "55"}, {"800g", "99", "20", "95"}};
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            ((TextView) row.findViewById(R.id.edit_spec_title)).setText(values[i][0]);
            ((TextView) row.findViewById(R.id.edit_spec_price)).setText(values[i][1]);
            ((TextView) row.findViewById(R.id.edit_spec_num)).setText(values[i][2]);
            ((TextView) row.findViewById(R.id.edit_pifa_price)).setText(values[i][3]);
        }
        one.getTitleBar().getRightView().performClick();
        // Robolectric does not pass a result between separately built activities, so the result
        // code and intent are handed back to add by hand.
        shadowOf(add).receiveResult(toSpecs, shadowOf(one).getResultCode(), shadowOf(one).getResultIntent());
        assertEquals("一级规格", ((TextView) add.findViewById(R.id.text_spec)).getText().toString());

        // ship-from place: the first of the list
        add.findViewById(R.id.text_address).performClick();
        // The dialog appears only after the place list arrives, so the test waits until the latest
        // dialog is a TypeDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TypeDialog);
        Thread.sleep(600); // dialog clicks closer than 500 ms are dropped
        // Confirming without changing the choice keeps the first place, which is expected to be
        // 北京市.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_cancek).performClick();
        assertEquals("北京市", add.getAddress());

        // freight template, chosen on YunListActivity
        add.findViewById(R.id.text_yun).performClick();
        Intent toYun = shadowOf(add).getNextStartedActivity();
        YunListActivity yun = Robolectric.buildActivity(YunListActivity.class, toYun).setup().get();
        RecyclerView templates = yun.findViewById(R.id.recyclerView);
        waitFor(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 2);
        templates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        templates.layout(0, 0, 1080, 4000);
        // Checking position 1 picks the second of the two templates, and add is then expected to
        // hold "2".
        templates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_check).performClick();
        yun.findViewById(R.id.text_sure).performClick();
        shadowOf(add).receiveResult(toYun, shadowOf(yun).getResultCode(), shadowOf(yun).getResultIntent());
        assertEquals("2", add.getYun());

        // the main photo through PhotoFragment's picker result and upload
        File png = File.createTempFile("goods", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // The same temp file serves as both the original and the compressed path, with compressed
        // set to true.
        media.setCompressPath(png.getPath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        PhotoFragment photos = null;
        // Finds the PhotoFragment attached to add. If there is none, photos stays null.
        for (Fragment p : add.getSupportFragmentManager().getFragments()) if (p instanceof PhotoFragment) photos = (PhotoFragment) p;
        // Hands the fragment the picked list as the picker's result intent, which starts the
        // upload.
        photos.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // An image id appears only when the upload reply has been handled.
        waitFor(() -> !add.getImgId().isEmpty());

        add.findViewById(R.id.text_submit).performClick();
        waitFor(add::isFinishing);

        JsonObject goods = goodsRow("幼犬羊奶粉 400g");
        assertEquals(2, goods.get("uid").getAsInt());
        assertEquals(1, goods.get("goods_status").getAsInt());
        assertEquals("59.00", goods.get("price").getAsString());
        assertEquals(50, goods.get("stock").getAsInt());
        assertEquals(11, goods.get("cate_3").getAsInt());
        JsonArray goodsSpecs = goods.getAsJsonArray("specs");
        // The second spec's specs_name starts with its name, 800g.
        assertEquals("800g", goodsSpecs.get(1).getAsJsonObject().getAsJsonArray("specs_name").get(0).getAsString());
        // Only the one uploaded photo is stored.
        assertEquals(1, goods.getAsJsonArray("img").size());

        // the buyer side's home list holds it
        JsonObject home = com.valtavia.wxl.petsuser.TestSupport.post("/Index/index", new JsonObject());
        boolean listed = false;
        for (JsonElement e : home.getAsJsonObject("data").getAsJsonArray("goods")) {
            // Using |= lets the loop check every entry, and listed ends true if any title matches.
            listed |= e.getAsJsonObject().get("title").getAsString().equals("幼犬羊奶粉 400g");
        }
        assertTrue(listed);

        // 编辑 the goods just published, the newest on the list
        ShopGoodsFragment again = goodsTab();
        // Position 0 is expected to be the goods item just published.
        assertEquals("幼犬羊奶粉 400g", again.getMGoodsList().get(0).getTitle());
        JsonObject changed = editTitle(again, 0, "幼犬羊奶粉 400g 两罐");
        // Changing only the title keeps the content, price and pictures, so the edit form is
        // filled from the stored goods item.
        assertEquals("易吸收", changed.get("content").getAsString());
        assertEquals("59.00", changed.get("price").getAsString());
        assertEquals(goods.getAsJsonArray("img"), changed.getAsJsonArray("img"));
    }

    @Test
    public void s14FreightTemplatesAddEditDelete() {
        AddGoodsActivity add = addGoods();
        add.findViewById(R.id.text_yun).performClick();
        // The controller is kept so the list can be paused and resumed later to reload it.
        ActivityController<YunListActivity> yunScreen = Robolectric.buildActivity(YunListActivity.class, shadowOf(add).getNextStartedActivity()).setup();
        YunListActivity yun = yunScreen.get();
        RecyclerView templates = yun.findViewById(R.id.recyclerView);
        waitFor(() -> templates.getAdapter().getItemCount() == 2);

        // a new template with one region of its own
        yun.getTitleBar().getRightView().performClick();
        Intent toAdd = shadowOf(yun).getNextStartedActivity();
        AddYunActivity form = Robolectric.buildActivity(AddYunActivity.class, toAdd).setup().get();
        ((TextView) form.findViewById(R.id.edit_first_num)).setText("2");
        form.getTitleBar().getRightView().performClick();
        // The name is checked before anything is saved, so the form filled with only a first
        // number is refused with a toast.
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edit_title)).setText("偏远地区加价");
        ((TextView) form.findViewById(R.id.edit_first_momey)).setText("8");
        ((TextView) form.findViewById(R.id.edit_next_num)).setText("1");
        ((TextView) form.findViewById(R.id.edit_next_money)).setText("3");
        // The summary line is built from the four fields: 2 items for 8, then 3 more for each
        // further 1 item.
        assertEquals("2件内8元，每增加1件，增加运费3元", ((TextView) form.findViewById(R.id.text_content)).getText().toString());
        // text_add_view adds a region row at index 0 of linear_add_view.
        form.findViewById(R.id.text_add_view).performClick();
        ViewGroup regions = form.findViewById(R.id.linear_add_view);
        regions.getChildAt(0).findViewById(R.id.text_city).performClick();
        Intent toCities = shadowOf(form).getNextStartedActivity();
        CityActivity3 cities = Robolectric.buildActivity(CityActivity3.class, toCities).setup().get();
        tapCity(cities, "新疆维吾尔自治区");
        tapCity(cities, "西藏自治区");
        cities.getTitleBar().getRightView().performClick();
        shadowOf(form).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        View region = regions.getChildAt(0);
        // The two provinces come back joined with a comma, in the order they were tapped.
        assertEquals("新疆维吾尔自治区,西藏自治区", ((TextView) region.findViewById(R.id.text_city)).getText().toString());
        ((TextView) region.findViewById(R.id.edit_first_num)).setText("1");
        ((TextView) region.findViewById(R.id.edit_first_momey)).setText("20");
        form.getTitleBar().getRightView().performClick();
        waitFor(form::isFinishing);
        JsonObject added = freight("偏远地区加价");
        assertEquals("8", added.get("first_money").getAsString());
        JsonObject city = added.getAsJsonArray("city_data").get(0).getAsJsonObject();
        assertEquals("新疆维吾尔自治区,西藏自治区", city.get("city").getAsString());
        // The region's own first-money value of 20 is stored with it in city_data.
        assertEquals("20", city.get("first_money").getAsString());

        // back on the list (it reloads on resume): three templates; the new one edited, its region kept
        yunScreen.pause().resume();
        // Three templates now exist, and the new one is last, at position 2.
        waitFor(() -> templates.getAdapter().getItemCount() == 3);
        item(templates, 2).findViewById(R.id.image_edit).performClick();
        AddYunActivity edit = Robolectric.buildActivity(AddYunActivity.class, shadowOf(yun).getNextStartedActivity()).setup().get();
        assertEquals("偏远地区加价", ((TextView) edit.findViewById(R.id.edit_title)).getText().toString());
        ((TextView) edit.findViewById(R.id.edit_first_momey)).setText("12");
        edit.getTitleBar().getRightView().performClick();
        waitFor(edit::isFinishing);
        assertEquals("12", freight("偏远地区加价").get("first_money").getAsString());
        // Editing the first money to 12 keeps the single region.
        assertEquals(1, freight("偏远地区加价").getAsJsonArray("city_data").size());

        // delete the first template after confirming
        yunScreen.pause().resume();
        waitFor(() -> templates.getAdapter().getItemCount() == 3);
        // Position 0 is the template named 全国包邮, which the server no longer holds after the
        // delete.
        item(templates, 0).findViewById(R.id.image_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该运费模板？", ((TextView) dialog.findViewById(R.id.tvTips)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> templates.getAdapter().getItemCount() == 2);
        assertEquals(null, freight("全国包邮"));
    }

    @Test
    public void s15ShieldedCities() {
        AddGoodsActivity add = addGoods();
        add.findViewById(R.id.img_check).performClick();
        // Ticking img_check reveals the row that leads to the city picker.
        assertEquals(View.VISIBLE, add.findViewById(R.id.relative_choose_city).getVisibility());
        add.findViewById(R.id.relative_choose_city).performClick();
        Intent toCities = shadowOf(add).getNextStartedActivity();
        CityActivity4 cities = Robolectric.buildActivity(CityActivity4.class, toCities).setup().get();
        tapCity(cities, "北京市");
        tapCity(cities, "广州市");
        tapCity(cities, "深圳市");
        // Tapping a selected city again removes it, which leaves 广州市 and 深圳市 in the order they
        // were picked.
        tapCity(cities, "北京市"); // a second tap takes it back
        cities.getTitleBar().getRightView().performClick();
        shadowOf(add).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("广州市,深圳市", add.getShield_city());
        // The stored list uses commas, while the label joins the same names with slashes.
        assertEquals("广州市/深圳市", ((TextView) add.findViewById(R.id.text_choose_city)).getText().toString());
    }

    @Test
    public void s16WhoBrowsedAGoodsItem() {
        // two buyers look at the shop's goods item 2 (signed in, then the shop owner again)
        for (String mobile : new String[]{"13800000001", "13800000003"}) {
            JsonObject view = new JsonObject();
            view.addProperty("token", login(RuntimeEnvironment.getApplication(), mobile));
            view.addProperty("id", 2);
            // Fetching the product details while signed in is what records a view of goods 2 for
            // that buyer.
            assertEquals(200, com.valtavia.wxl.petsuser.TestSupport.post("/products/user_productsDetails", view).get("code").getAsInt());
        }
        login(RuntimeEnvironment.getApplication(), "13800000002");

        ShopGoodsFragment f = goodsTab();
        int position = 0;
        while (f.getMGoodsList().get(position).getId() != 2) position++;
        // The record button is expected to start BrowseListActivity with the goods id in the extra
        // id.
        row(f, position, R.id.text_goods_record).performClick();
        Intent started = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("id", 0));
        BrowseListActivity browse = Robolectric.buildActivity(BrowseListActivity.class, started).setup().get();
        RecyclerView list = browse.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // newest first
        assertEquals("（13800000003）", ((TextView) item(list, 0).findViewById(R.id.textMobile)).getText().toString());
        assertEquals("（13800000001）", ((TextView) item(list, 1).findViewById(R.id.textMobile)).getText().toString());

        // a goods item nobody looked at
        Intent other = new Intent(started).putExtra("id", 10);
        BrowseListActivity none = Robolectric.buildActivity(BrowseListActivity.class, other).setup().get();
        waitFor(() -> none.getDatabing().linearNoData.linearNoData.getVisibility() == View.VISIBLE);
    }
}
