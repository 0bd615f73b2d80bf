/*
 * Exercises the recruiting screens in Robolectric against StubServer: the section's ViewPager and
 * bottom tabs; the job, résumé and "mine" fragments; job and company details; searches; posting
 * and paying for jobs; company certification; and the hub lists. setUp resets the server and logs
 * in the buyer account, and several tests log in another account midway, so screens built after
 * that login act for it. Rows are reached by measuring and laying out a RecyclerView (list(),
 * laidOut(), text()), and results are polled with TestSupport.waitFor. Server state is read from
 * StubServer.rows JSON strings, either parsed (user()) or matched by substring, and dialog buttons
 * are clicked after a sleep of 600 ms or more.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtavia.wxl.petsuser.Apps;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.TestSupport;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment.JianliFragment;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment.SettingFragment;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment.ZhaopinFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The recruiting section (J38-J53) as the buyer 13800000001 uses it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecruitingJobsTest {

    /**
     * Set in setUp and used for logins, intents and shadows.
     */
    private Application app;

    @Before
    public void setUp() {
        // The server is reset first, and then the buyer logs in with the application. Tests assume
        // this buyer unless they log in again.
        TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000001");
    }

    /**
     * Returns the first added fragment of the type, or null while the ViewPager has not yet
     * created it; callers wait until it is non-null.
     */
    private static <T extends Fragment> T fragment(ZhaopinMainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static RecyclerView list(Fragment f) {
        // measure(0, 0) passes UNSPECIFIED specs of size 0. The explicit layout to 1080 by 4000
        // then binds holders for the rows that fit, with no scrolling, so only rows within that
        // area can be found.
        RecyclerView list = f.getView().findViewById(R.id.recycler_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** J38: the home page's "jobs" entry (position 1) opens the résumé tab; the bottom tabs switch pages, "mine" is the third. */
    @Test
    public void j38_entersTheRecruitingSectionOnTheAskedTab() {
        ZhaopinMainActivity activity = Robolectric.buildActivity(ZhaopinMainActivity.class,
                new Intent(app, ZhaopinMainActivity.class).putExtra("position", 1)).setup().get();
        // The position extra chooses the ViewPager's starting page.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // bottom_translate switches to page 2, where SettingFragment lives; the wait covers that
        // fragment being added.
        activity.findViewById(R.id.bottom_translate).performClick();
        TestSupport.waitFor(() -> fragment(activity, SettingFragment.class) != null);
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.bottom_main).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** J39: the job offers; once the location is granted, nearest to the fix first with their company; a precise offer opens its detail screen. */
    @Test
    public void j39_browsesJobOffersNearestFirst() {
        // A GPS fix is simulated before the activity starts, so it is already available when the
        // permission is granted later.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5090);
        here.setLongitude(113.4100);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        ZhaopinMainActivity activity = Robolectric.buildActivity(ZhaopinMainActivity.class,
                new Intent(app, ZhaopinMainActivity.class).putExtra("position", 0)).setup().get();
        // The three offers load first without a location; only after that is the permission
        // granted.
        TestSupport.waitFor(() -> fragment(activity, ZhaopinFragment.class) != null
                && fragment(activity, ZhaopinFragment.class).getCollectList().size() == 3);
        ZhaopinFragment jobs = fragment(activity, ZhaopinFragment.class);
        // The permission is granted in the shadow, and the result callback is then called directly
        // with request code 200, as the system dialog would call it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        jobs.onRequestPermissionsResult(200, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The same three offers come back reordered, with offer 3 first.
        TestSupport.waitFor(() -> jobs.getCollectList().size() == 3 && jobs.getCollectList().get(0).id == 3);
        RecyclerView list = list(jobs);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_title);
        assertEquals("宠物医生助理", title.getText().toString());
        TextView company = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_company_name);
        assertEquals("汪星人宠物医院", company.getText().toString());
        // Loading the offers leaves Apps.pay_price at 9.90. It is a shared static field, which j49
        // sets for itself.
        assertEquals("9.90", Apps.pay_price);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhaopinDetailActivity1.class.getName(), started.getComponent().getClassName());
        // The clicked offer's id travels in the "id" extra.
        assertEquals(3, started.getIntExtra("id", 0));
    }

    /** J41: a job offer's detail; applying without a résumé is refused, with one it is sent once; collecting it. */
    @Test
    public void j41_viewsAJobOfferAppliesAndCollects() {
        ZhaopinDetailActivity1 activity = Robolectric.buildActivity(ZhaopinDetailActivity1.class,
                new Intent(app, ZhaopinDetailActivity1.class).putExtra("id", 3)).setup().get();
        TextView name = activity.getDatabing().textName;
        // Waits for the job's name to load before reading the other fields.
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals("宠物医生助理", name.getText().toString());
        assertEquals("汪星人宠物医院", activity.getDatabing().textCompanyName.getText().toString());

        // Applying before any résumé exists is refused with a toast.
        activity.getDatabing().textToudi.performClick();
        TestSupport.waitFor(() -> "请先创建简历".equals(ShadowToast.getTextOfLatestToast()));

        // The résumé is created through the server call rather than the screen, using the current
        // token read from Share.
        JsonObjectBuilder resume = new JsonObjectBuilder().put("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(app))
                .put("username", "林小爱").put("edu", "4");
        TestSupport.post("/Resume/add_resume", resume.o);
        activity.getDatabing().textToudi.performClick();
        TestSupport.waitFor(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));
        // The substring check relies on the JSON having no space after the colon and on job_id
        // being stored as a number.
        assertTrue(StubServer.rows("job_applies").contains("\"job_id\":3"));

        activity.getDatabing().imageCollection.performClick();
        // Collecting is checked only through the collects row for info 3.
        TestSupport.waitFor(() -> StubServer.rows("collects").contains("\"info_id\":3"));
    }

    /** J48: a quick job post: an empty name is refused; the shop owner posts one for the company and the success dialog closes the screen. */
    @Test
    public void j48_postsAJobQuickly() throws InterruptedException {
        // Still the buyer from setUp. The screen's edu list must load before submitting, and the
        // empty name is refused at once.
        JobAddActivity buyer = Robolectric.buildActivity(JobAddActivity.class).setup().get();
        TestSupport.waitFor(() -> !buyer.getListedu().isEmpty());
        buyer.findViewById(R.id.text_submit).performClick();
        assertEquals("请输入职位名称", ShadowToast.getTextOfLatestToast());

        // The shop owner logs in and a new screen is built, which acts for that account.
        TestSupport.login(app, "13800000002");
        JobAddActivity activity = Robolectric.buildActivity(JobAddActivity.class).setup().get();
        TestSupport.waitFor(() -> !activity.getListmoney().isEmpty());
        ((TextView) activity.findViewById(R.id.edit_name)).setText("驯犬师");
        // Each of the four rows opens a picker dialog. After the 600 ms wait its
        // text_confirm_cancek is clicked without changing the choice.
        for (int id : new int[]{R.id.text_edu, R.id.text_age, R.id.linear_time, R.id.linear_money}) {
            activity.findViewById(id).performClick();
            Thread.sleep(600);
            ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_cancek).performClick();
        }
        activity.findViewById(R.id.linear_content).performClick();
        // The description is typed on ContentActivity, whose result is fed back with request code
        // 666 and a "content" extra.
        Intent content = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), content.getComponent().getClassName());
        shadowOf(activity).receiveResult(content, 666, new Intent().putExtra("content", "训练犬只服从与社会化"));
        activity.findViewById(R.id.text_submit).performClick();
        TestSupport.waitFor(() -> StubServer.rows("jobs").contains("驯犬师"));
        assertTrue(StubServer.rows("jobs").contains("训练犬只服从与社会化"));
        // The money picker was confirmed untouched, and the stored money reads 3000以下.
        assertTrue(StubServer.rows("jobs").contains("\"money\":\"3000以下\""));
        // The success dialog is a TipsDanDialog; its tvCancel closes the posting screen.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog);
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * J50: without a company both screens (发布招聘信息, 我发布的职位) show the not-certified prompt, whose 去认证 opens the
     * certification; the shop owner's posted jobs; stopping one asks first, then the job is stopped on the server.
     */
    @Test
    public void j50_stopsAPostedJob() throws InterruptedException {
        // Runs the same not-certified check on both screens while the buyer, who has no company,
        // is logged in.
        for (Class<? extends android.app.Activity> type : java.util.Arrays.asList(JobManagerActivity.class, SendJobActivity.class)) {
            android.app.Activity screen = Robolectric.buildActivity(type).setup().get();
            // The two screens name their certified section differently: linear_yes and linearYes.
            android.view.View yes = screen.findViewById(type == JobManagerActivity.class ? R.id.linear_yes : R.id.linearYes);
            // A hidden certified section marks the not-certified state.
            TestSupport.waitFor(() -> yes.getVisibility() == android.view.View.GONE);
            screen.findViewById(R.id.text_renzheng).performClick();
            Thread.sleep(600);
            // In the prompt, tvCancel is the 去认证 button, and it starts RenZhengActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
            assertEquals(RenZhengActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        TestSupport.login(app, "13800000002");
        JobManagerActivity activity = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        // The shop owner's screen loads two posted jobs.
        TestSupport.waitFor(() -> activity.getCollectList().size() == 2);
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Job 2's row is picked by id, since the order is not assumed. With two rows, it is the
        // second whenever it is not the first.
        int row = activity.getCollectList().get(0).id == 2 ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_ting).performClick();
        Thread.sleep(600);
        // Stopping asks first. tvConfirm sends the request, after which the local row shows status
        // 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestSupport.waitFor(() -> activity.getCollectList().get(row).status == 2);
        // The server row for job 2 is checked too; the loop only asserts on id 2.
        for (com.google.gson.JsonElement job : new com.google.gson.JsonParser().parse(StubServer.rows("jobs")).getAsJsonArray()) {
            if (job.getAsJsonObject().get("id").getAsInt() == 2) assertEquals(2, job.getAsJsonObject().get("status").getAsInt());
        }
    }

    /** J46: the résumé's address row asks for the location, opens the map picker and shows the picked place's region. */
    @Test
    public void j46_picksTheResumeAddressOnTheMap() {
        // Built with no extras, so this is a new résumé.
        AddJianliActivity1 activity = Robolectric.buildActivity(AddJianliActivity1.class).setup().get();
        activity.findViewById(R.id.text_address).performClick();
        // Tapping the address row asks for the location permission with request code 200.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Answering that request directly starts MainMapActivity.
        activity.onRequestPermissionsResult(200, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), map.getComponent().getClassName());
        // The map's result uses request code 888. The row then shows the "city" extra, not
        // "address", and the longitude is kept as the string given.
        shadowOf(activity).receiveResult(map, 888, new Intent().putExtra("address", "博爱七路2号")
                .putExtra("lat", "22.5086").putExtra("lon", "113.4105").putExtra("city", "广东省 中山市 东区"));
        assertEquals("广东省 中山市 东区", ((TextView) activity.findViewById(R.id.text_address)).getText().toString());
        assertEquals("113.4105", activity.getLon());
    }

    /**
     * The same steps as list(), but it takes the RecyclerView itself and returns it so calls can
     * chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Lays the list out each time before reading, so rows bound after a reload are found. A
        // row outside the 4000-pixel area has no holder, and the call throws.
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** J40: the jobs tab's search refuses an empty word, finds the offers for one, searches again on the results screen. */
    @Test
    public void j40_searchesJobOffers() {
        // With the "id" extra 7, this search hands off to JobSearchActivity, which is checked
        // below.
        com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity search = Robolectric.buildActivity(
                com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity.class,
                new Intent(app, com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity.class).putExtra("id", 7)).setup().get();
        search.findViewById(R.id.textSearch).performClick();
        // An empty word is refused with a toast.
        assertEquals("请输入您要查找的职位", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.edit_search)).setText("宠物");
        search.findViewById(R.id.textSearch).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(JobSearchActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent, so the word 宠物 reaches the results screen, which finds
        // two offers.
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class, started).setup().get();
        TestSupport.waitFor(() -> activity.getCollectList().size() == 2);
        ((TextView) activity.findViewById(R.id.edit_search)).setText("店员");
        // text_status_type runs the second search with the new word 店员.
        activity.findViewById(R.id.text_status_type).performClick();
        TestSupport.waitFor(() -> activity.getCollectList().size() == 1);
        assertEquals("门店店员", text(activity.findViewById(R.id.recycler_list), 0, R.id.text_title));
        laidOut(activity.findViewById(R.id.recycler_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhaopinDetailActivity1.class.getName(), detail.getComponent().getClassName());
        // The single match is offer 2.
        assertEquals(2, detail.getIntExtra("id", 0));
    }

    /** J42: a company with its registration data and running jobs; collecting it; a job row opens that job. */
    @Test
    public void j42_viewsACompanyAndCollectsIt() {
        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent(app, CompanyDetailActivity.class).putExtra("id", 1)).setup().get();
        TextView name = activity.findViewById(R.id.text_company_name);
        // Waits for the company name before checking its other fields.
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals("萌宠生活馆", name.getText().toString());
        assertEquals("中山市萌宠生活馆有限公司", ((TextView) activity.findViewById(R.id.text_company_name1)).getText().toString());
        // The job count is shown after 职业 in full-width brackets.
        assertEquals("职业（2）", ((TextView) activity.findViewById(R.id.text_job_num)).getText().toString());

        activity.findViewById(R.id.imageCollection).performClick();
        // The collect row must hold "type":4 immediately followed by "info_id":1 in the serialized
        // JSON.
        TestSupport.waitFor(() -> StubServer.rows("collects").contains("\"type\":4,\"info_id\":1"));
        RecyclerView list = activity.findViewById(R.id.recyclerList);
        // The 门店店员 row is chosen by its title, since the order of the two jobs is not assumed.
        int row = "门店店员".equals(text(list, 0, R.id.text_title)) ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhaopinDetailActivity1.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", 0));
        // Opening a job also finishes the company screen.
        assertTrue(activity.isFinishing());
    }

    /** J43: the résumé tab starts on 精选 (the selected résumés first), 最新 puts the newest first; a row opens the résumé. */
    @Test
    public void j43_browsesResumesSelectedFirst() {
        // Adds the buyer's own résumé, so two résumés are listed.
        TestSupport.post("/Resume/add_resume", new JsonObjectBuilder().put("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(app))
                .put("username", "林小爱").put("edu", "4").o);
        ZhaopinMainActivity activity = Robolectric.buildActivity(ZhaopinMainActivity.class,
                new Intent(app, ZhaopinMainActivity.class).putExtra("position", 1)).setup().get();
        TestSupport.waitFor(() -> fragment(activity, JianliFragment.class) != null
                && fragment(activity, JianliFragment.class).getCollectList().size() == 2);
        JianliFragment resumes = fragment(activity, JianliFragment.class);
        // The first entry of the type list has status 1; it is the tab shown first.
        assertEquals(1, resumes.getCollectListType().get(0).status);
        assertEquals("陈晓", text(list(resumes), 0, R.id.text_user_name));

        RecyclerView tabs = resumes.getView().findViewById(R.id.recycler_type);
        // The tab list is scrolled before the layout, so position 1 gets a holder.
        tabs.scrollToPosition(1);
        laidOut(tabs).findViewHolderForAdapterPosition(1).itemView.performClick();
        // After the tab click, the newest résumé, the buyer's, leads the list.
        TestSupport.waitFor(() -> resumes.getCollectList().size() == 2 && "林小爱".equals(resumes.getCollectList().get(0).username));
        assertEquals("林小爱", text(list(resumes), 0, R.id.text_user_name));
        // Row 1 is the other résumé, belonging to user 4.
        list(resumes).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JianliDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("user_id", 0));
    }

    /** J44: searching résumés by a word of the wished job, then by one that matches nobody. */
    @Test
    public void j44_searchesResumes() {
        // Started with the "keywords" extra 美容, so the search runs on start.
        JianliSearchActivity activity = Robolectric.buildActivity(JianliSearchActivity.class,
                new Intent(app, JianliSearchActivity.class).putExtra("keywords", "美容")).setup().get();
        TestSupport.waitFor(() -> activity.getCollectList().size() == 1);
        assertEquals("陈晓", text(activity.findViewById(R.id.recycler_list), 0, R.id.text_user_name));
        laidOut(activity.findViewById(R.id.recycler_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the row starts a résumé detail with user_id 4.
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("user_id", 0));

        ((TextView) activity.findViewById(R.id.edit_search)).setText("厨师");
        // text_status_type searches again with the typed word; having no match shows noData and
        // leaves the list empty.
        activity.findViewById(R.id.text_status_type).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.noData).getVisibility() == android.view.View.VISIBLE);
        assertTrue(activity.getCollectList().isEmpty());
    }

    /** J45: my own résumé, a hope with options left unpicked shows no tags for them; hiding it, and the push settings (refused with neither city nor distance, then a distance and on). */
    @Test
    public void j45_hidesMyResumeAndSetsItsPush() throws InterruptedException {
        // login returns the other account's token, which is used to add a wish whose options are
        // sent as "0".
        TestSupport.post("/Resume/add_hope", new JsonObjectBuilder().put("token", TestSupport.login(app, "13800000004"))
                .put("work_name", "宠物店长").put("money", "22").put("rest", "0").put("work_time", "0").put("award", "0").o);
        JianliDetailActivity activity = Robolectric.buildActivity(JianliDetailActivity.class,
                new Intent(app, JianliDetailActivity.class).putExtra("user_id", 4)).setup().get();
        TextView name = activity.findViewById(R.id.text_user_name);
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals("陈晓", name.getText().toString());
        // The second child of flex_qiwang holds the wished job's tags, and none are shown for the
        // options sent as "0".
        android.view.ViewGroup hope = ((android.view.ViewGroup) activity.findViewById(R.id.flex_qiwang)).getChildAt(1).findViewById(R.id.flex_qi_welfare);
        assertEquals(0, hope.getChildCount());
        com.hjq.bar.TitleBar bar = activity.findViewById(R.id.titleBar);
        // The title bar's right text switches between 隐藏简历 and 显示简历 as the résumé is hidden or
        // shown.
        assertEquals("隐藏简历", bar.getRightTitle().toString());
        bar.getRightView().performClick();
        TestSupport.waitFor(() -> "显示简历".equals(bar.getRightTitle().toString()));
        // A substring check, so any resumes row with status 2 passes.
        assertTrue(StubServer.rows("resumes").contains("\"status\":2"));

        // Turning the push on with neither city nor distance is refused with a toast.
        activity.findViewById(R.id.image_check).performClick();
        assertEquals("城市或距离不能都为空", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.text_distance).performClick();
        android.app.Dialog distance = ShadowDialog.getLatestDialog();
        ((TextView) distance.findViewById(R.id.edit_edit_price)).setText("5");
        Thread.sleep(600);
        distance.findViewById(R.id.tvConfirm).performClick();
        // The distance is stored on user 4's row as the string "5".
        TestSupport.waitFor(() -> user(4).get("job_distance").getAsString().equals("5"));
        activity.findViewById(R.id.image_check).performClick();
        // With a distance set, the same switch now sets is_receive to 1.
        TestSupport.waitFor(() -> user(4).get("is_receive").getAsInt() == 1);
    }

    /** J47: my résumé on its own screen, deleted after the confirm. */
    @Test
    public void j47_deletesMyResume() throws InterruptedException {
        TestSupport.login(app, "13800000004");
        // Logged in as the résumé's owner, MyJobActivity shows that résumé.
        MyJobActivity activity = Robolectric.buildActivity(MyJobActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.text_user_name);
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals("陈晓", name.getText().toString());
        activity.findViewById(R.id.linear_delete).performClick();
        Thread.sleep(600);
        // Confirming deletes the résumé together with its wishes, and both tables end up empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestSupport.waitFor(() -> "[]".equals(StubServer.rows("resumes")));
        assertEquals("[]", StubServer.rows("resume_hopes"));
        // linear_jianli becomes visible once no résumé is left.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.linear_jianli).getVisibility());
    }

    /** J52: the "mine" tab counts the unread résumés sent to my jobs, switches the footprint off and opens my résumé. */
    @Test
    public void j52_mineHubCountsResumesAndSwitchesTheFootprint() {
        // The candidate account sends a résumé to job 2 before the shop owner logs in, so one
        // unread résumé is counted.
        TestSupport.post("/Resume/send_resume", new JsonObjectBuilder().put("token", TestSupport.login(app, "13800000004")).put("job_id", "2").o);
        TestSupport.login(app, "13800000002");
        ZhaopinMainActivity activity = Robolectric.buildActivity(ZhaopinMainActivity.class,
                new Intent(app, ZhaopinMainActivity.class).putExtra("position", 3)).setup().get();
        TestSupport.waitFor(() -> fragment(activity, SettingFragment.class) != null
                && "1".equals(((TextView) fragment(activity, SettingFragment.class).getView().findViewById(R.id.textNum)).getText().toString()));
        SettingFragment mine = fragment(activity, SettingFragment.class);
        android.widget.ImageView footprint = mine.getView().findViewById(R.id.imageCheck);
        // Waits until the footprint switch shows the moren_not drawable, so the click starts from
        // a known image.
        TestSupport.waitFor(() -> footprint.getDrawable() != null && shadowOf(footprint.getDrawable()).getCreatedFromResId() == R.drawable.moren_not);
        mine.getView().findViewById(R.id.imageCheck).performClick();
        // The click sets is_footprint to 0 on user 2's row.
        TestSupport.waitFor(() -> user(2).get("is_footprint").getAsInt() == 0);
        mine.getView().findViewById(R.id.relativeMyJianli).performClick();
        assertEquals(MyJobActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** J53: résumés sent to my jobs, the jobs I applied to, who viewed my résumé, and my collected jobs (one removed). */
    @Test
    public void j53_hubLists() {
        // The candidate's token, returned by login, is used to send a résumé to job 2.
        String candidate = TestSupport.login(app, "13800000004");
        TestSupport.post("/Resume/send_resume", new JsonObjectBuilder().put("token", candidate).put("job_id", "2").o);
        TestSupport.login(app, "13800000002");
        GetJianliActivity received = Robolectric.buildActivity(GetJianliActivity.class).setup().get();
        // The shop owner sees one received résumé, and its row starts the résumé detail for user
        // 4.
        TestSupport.waitFor(() -> received.getCollectList().size() == 1);
        laidOut(received.findViewById(R.id.recyclerList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent resume = shadowOf(received).getNextStartedActivity();
        assertEquals(4, resume.getIntExtra("user_id", 0));
        // Building that detail as the shop owner adds a resume_views row for résumé user 4.
        JianliDetailActivity opened = Robolectric.buildActivity(JianliDetailActivity.class, resume).setup().get();
        TestSupport.waitFor(() -> StubServer.rows("resume_views").contains("\"resume_uid\":4"));

        TestSupport.login(app, "13800000004");
        // Back as the candidate, the applied list holds 门店店员, and the viewers list holds the shop
        // that opened the résumé.
        ToudiJianliActivity applied = Robolectric.buildActivity(ToudiJianliActivity.class).setup().get();
        TestSupport.waitFor(() -> applied.getCollectList().size() == 1);
        assertEquals("门店店员", text(applied.findViewById(R.id.recycler_list), 0, R.id.text_title));
        WhoSeeActivity viewers = Robolectric.buildActivity(WhoSeeActivity.class).setup().get();
        TestSupport.waitFor(() -> viewers.getCollectList().size() == 1);
        assertEquals("萌宠生活馆", text(viewers.findViewById(R.id.recycler_list), 0, R.id.text_user_name));

        TestSupport.login(app, "13800000001");
        // The buyer collects offer 3 through /index/sc with type "3".
        TestSupport.post("/index/sc", new JsonObjectBuilder().put("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(app))
                .put("type", "3").put("info_id", "3").o);
        CollectionJobActivity collected = Robolectric.buildActivity(CollectionJobActivity.class).setup().get();
        TestSupport.waitFor(() -> collected.getAdapter().getData().size() == 1);
        RecyclerView list = laidOut(collected.findViewById(R.id.recyclerList));
        assertEquals("宠物医生助理", text(list, 0, R.id.text_title));
        // del_layout removes the collect; the table ends up empty and the list is hidden.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_layout).performClick();
        TestSupport.waitFor(() -> "[]".equals(StubServer.rows("collects")) && collected.findViewById(R.id.recyclerList).getVisibility() != android.view.View.VISIBLE);
    }

    /**
     * J49: the fee of a precise post: without WeChat the cashier asks to install it; with WeChat (a package under its name and
     * certificate stands for it) the job's SDK payment goes to WeChat, and the post stays unpaid until the payment is confirmed.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk")
    public void j49_paysThePostingFeeByWeChat() throws ReflectiveOperationException {
        // The test's Config makes Robolectric instrument the WeChat SDK package as well.
        TestSupport.login(app, "13800000002");
        // The posted precise job answers with an order_number in data, and the pay screen is
        // started with that number.
        String number = TestSupport.post("/Sign/add_job", new JsonObjectBuilder().put("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(app))
                .put("name", "宠物摄影师").put("type", "2").o).getAsJsonObject("data").get("order_number").getAsString();
        // Apps.pay_price is a shared static field, so it is set here rather than left to another
        // test.
        Apps.pay_price = "9.90";
        JobPayAct pay = Robolectric.buildActivity(JobPayAct.class, new Intent(app, JobPayAct.class).putExtra("order_number", number)).setup().get();
        // Choosing WeChat and paying while no WeChat package is installed shows a TipsShopDialog.
        pay.findViewById(R.id.wxLayout).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog);

        // Reads the SDK's own private WX_APP_SIGNATURE by reflection, so the installed package
        // carries the certificate the SDK expects.
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) certificate.get(null))};
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new android.os.Bundle();
        // Puts the pay entry class name into the package's metadata.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wechat);
        pay.findViewById(R.id.btnPay).performClick();
        // Peeks without taking the intent, because the start can come after the click returns; the
        // intent is taken on the next line.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        com.google.gson.JsonObject job = null;
        // Finds the job by order_number and skips rows without one; with no match, job stays null.
        for (com.google.gson.JsonElement j : new com.google.gson.JsonParser().parse(StubServer.rows("jobs")).getAsJsonArray()) {
            if (j.getAsJsonObject().has("order_number") && number.equals(j.getAsJsonObject().get("order_number").getAsString())) job = j.getAsJsonObject();
        }
        // The prepay id is "wx", then digits, then the job id.
        assertTrue(toWeChat.getStringExtra("_wxapi_payreq_prepayid").matches("wx\\d+" + job.get("id").getAsInt()));
        assertEquals("1900000109", toWeChat.getStringExtra("_wxapi_payreq_partnerid"));
        // The job row records pay_type 2, while isPaid stays false because no payment was
        // confirmed.
        assertEquals(2, job.get("pay_type").getAsInt());
        org.junit.Assert.assertFalse(StubServer.isPaid(number));
    }

    /**
     * Picks one image for the given view through the picture picker. It clicks the view, chooses
     * text_dialog_img, and answers the started request with RESULT_OK and a one-item LocalMedia
     * list.
     */
    private static void pickPhoto(RenZhengActivity activity, android.view.View view) throws Exception {
        Thread.sleep(900); // the picker opens at most once in 800 ms
        view.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_img).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The image is a temp file holding only a few header bytes, and its path is used as both
        // the path and the compressed path.
        java.io.File file = java.io.File.createTempFile("company", ".png");
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult builds the result intent from the list.
        shadowOf(activity).receiveResult(gallery, android.app.Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(picked));
    }

    /**
     * J51: the shop owner's company opens with its logo, licence and photo; certifying my company: refused without the licence;
     * with logo, licence, a photo, the choices, the place and the date it is submitted for the check, and shows again when reopened.
     */
    @Test
    public void j51_certifiesMyCompany() throws Exception {
        // The shop owner's company loads first and is checked through its icon, its name and its
        // single photo.
        TestSupport.login(app, "13800000002");
        RenZhengActivity own = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        TestSupport.waitFor(() -> own.getIcon() != 0);
        assertEquals("萌宠生活馆", ((TextView) own.findViewById(R.id.edit_company_name)).getText().toString());
        assertEquals(1, own.getArrayImg().size());
        // The other account, which has no company, logs in next and gets storage permissions
        // before the screen is built.
        TestSupport.login(app, "13800000004");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RenZhengActivity activity = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        // The trade list must load before the pickers are used.
        TestSupport.waitFor(() -> !activity.getListTrade().isEmpty());
        ((TextView) activity.findViewById(R.id.edit_company_name)).setText("喵喵屋宠物店");
        // Submitting with only a name is refused for the missing licence.
        activity.findViewById(R.id.text_submit).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        // Logo, licence and photo are picked in turn, and each is awaited through its getter
        // changing.
        pickPhoto(activity, activity.findViewById(R.id.image_logo));
        TestSupport.waitFor(() -> activity.getLogo() != 0);
        pickPhoto(activity, activity.findViewById(R.id.image_icon));
        TestSupport.waitFor(() -> activity.getIcon() != 0);
        pickPhoto(activity, activity.findViewById(R.id.flex_photo).findViewById(R.id.image_add));
        TestSupport.waitFor(() -> activity.getArrayImg().size() == 1);
        // Each picker is confirmed with its untouched choice; the nature ends up as 个体.
        for (int id : new int[]{R.id.text_company_nature, R.id.text_company_trade, R.id.text_company_scale}) {
            activity.findViewById(id).performClick();
            Thread.sleep(600);
            ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_cancek).performClick();
        }
        // Parallel arrays: field i gets value i, so both arrays must keep the same length and
        // order.
        int[] fields = {R.id.edit_goodness, R.id.edit_mobile, R.id.edit_content, R.id.edit_gs_name, R.id.edit_gs_username, R.id.edit_gs_money, R.id.edit_http};
        String[] values = {"猫咪专营", "0755-66660004", "猫咪用品与寄养", "深圳市喵喵屋宠物用品店", "赵喵", "30万", "www.nullpets.cn"};
        for (int i = 0; i < fields.length; i++) ((TextView) activity.findViewById(fields[i])).setText(values[i]);
        // The map result sets the city that the submitted row carries.
        activity.findViewById(R.id.text_city_name).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(activity).receiveResult(map, 888, new Intent().putExtra("address", "科技园路6号")
                .putExtra("lat", "22.5400").putExtra("lon", "113.9500").putExtra("city", "广东省 深圳市 南山区"));
        activity.findViewById(R.id.text_reg_time).performClick();
        java.util.ArrayList<android.view.View> sure = new java.util.ArrayList<>();
        // The date dialog's confirm button is found by its text 确定 among the window's views, not
        // by id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        activity.findViewById(R.id.text_submit).performClick();
        // Submitting creates a companies row with status 1.
        TestSupport.waitFor(() -> StubServer.rows("companies").contains("喵喵屋宠物店"));
        String company = StubServer.rows("companies");
        assertTrue(company.contains("\"city\":\"广东省 深圳市 南山区\""));
        assertTrue(company.contains("\"nature\":\"个体\""));
        assertTrue(company.contains("\"status\":1"));
        // The success dialog's tvCancel closes the screen.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog);
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
        // reopened, the submitted company shows again, its web address as given
        RenZhengActivity again = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        // Reopened for the same account, the screen loads the submitted company again.
        TestSupport.waitFor(() -> again.getIcon() != 0);
        assertEquals("www.nullpets.cn", ((TextView) again.findViewById(R.id.edit_http)).getText().toString());
    }

    /**
     * Parses the users table anew on each call, and returns null for an unknown id.
     */
    private static com.google.gson.JsonObject user(int id) {
        for (com.google.gson.JsonElement u : new com.google.gson.JsonParser().parse(StubServer.rows("users")).getAsJsonArray()) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    private static final class JsonObjectBuilder {
        /**
         * Only string values are added, so fields such as edu or job_id reach the server as
         * strings.
         */
        final com.google.gson.JsonObject o = new com.google.gson.JsonObject();

        JsonObjectBuilder put(String k, String v) {
            o.addProperty(k, v);
            return this;
        }
    }
}
