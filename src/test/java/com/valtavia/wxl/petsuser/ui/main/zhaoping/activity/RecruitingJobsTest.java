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

    private Application app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000001");
        Apps.lat = 22.5200;
        Apps.lon = 113.3870;
    }

    private static <T extends Fragment> T fragment(ZhaopinMainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static RecyclerView list(Fragment f) {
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
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.bottom_translate).performClick();
        TestSupport.waitFor(() -> fragment(activity, SettingFragment.class) != null);
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.bottom_main).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** J39: the job offers, nearest first with their company and distance; a precise offer opens its detail screen. */
    @Test
    public void j39_browsesJobOffersNearestFirst() {
        ZhaopinMainActivity activity = Robolectric.buildActivity(ZhaopinMainActivity.class,
                new Intent(app, ZhaopinMainActivity.class).putExtra("position", 0)).setup().get();
        TestSupport.waitFor(() -> fragment(activity, ZhaopinFragment.class) != null
                && fragment(activity, ZhaopinFragment.class).getCollectList().size() == 3);
        RecyclerView list = list(fragment(activity, ZhaopinFragment.class));
        TextView title = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_title);
        assertEquals("宠物医生助理", title.getText().toString());
        TextView company = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_company_name);
        assertEquals("汪星人宠物医院", company.getText().toString());
        assertEquals("9.90", Apps.pay_price);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhaopinDetailActivity1.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", 0));
    }

    /** J41: a job offer's detail; applying without a résumé is refused, with one it is sent once; collecting it. */
    @Test
    public void j41_viewsAJobOfferAppliesAndCollects() {
        ZhaopinDetailActivity1 activity = Robolectric.buildActivity(ZhaopinDetailActivity1.class,
                new Intent(app, ZhaopinDetailActivity1.class).putExtra("id", 3)).setup().get();
        TextView name = activity.getDatabing().textName;
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals("宠物医生助理", name.getText().toString());
        assertEquals("汪星人宠物医院", activity.getDatabing().textCompanyName.getText().toString());

        activity.getDatabing().textToudi.performClick();
        TestSupport.waitFor(() -> "请先创建简历".equals(ShadowToast.getTextOfLatestToast()));

        JsonObjectBuilder resume = new JsonObjectBuilder().put("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(app))
                .put("username", "林小爱").put("edu", "4");
        TestSupport.post("/Resume/add_resume", resume.o);
        activity.getDatabing().textToudi.performClick();
        TestSupport.waitFor(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.rows("job_applies").contains("\"job_id\":3"));

        activity.getDatabing().imageCollection.performClick();
        TestSupport.waitFor(() -> StubServer.rows("collects").contains("\"info_id\":3"));
    }

    /** J48: a quick job post: an empty name is refused; the shop owner posts one for the company and the success dialog closes the screen. */
    @Test
    public void j48_postsAJobQuickly() throws InterruptedException {
        JobAddActivity buyer = Robolectric.buildActivity(JobAddActivity.class).setup().get();
        TestSupport.waitFor(() -> !buyer.getListedu().isEmpty());
        buyer.findViewById(R.id.text_submit).performClick();
        assertEquals("请输入职位名称", ShadowToast.getTextOfLatestToast());

        TestSupport.login(app, "13800000002");
        JobAddActivity activity = Robolectric.buildActivity(JobAddActivity.class).setup().get();
        TestSupport.waitFor(() -> !activity.getListmoney().isEmpty());
        ((TextView) activity.findViewById(R.id.edit_name)).setText("驯犬师");
        for (int id : new int[]{R.id.text_edu, R.id.text_age, R.id.linear_time, R.id.linear_money}) {
            activity.findViewById(id).performClick();
            Thread.sleep(600);
            ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_cancek).performClick();
        }
        activity.findViewById(R.id.linear_content).performClick();
        Intent content = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), content.getComponent().getClassName());
        shadowOf(activity).receiveResult(content, 666, new Intent().putExtra("content", "训练犬只服从与社会化"));
        activity.findViewById(R.id.text_submit).performClick();
        TestSupport.waitFor(() -> StubServer.rows("jobs").contains("驯犬师"));
        assertTrue(StubServer.rows("jobs").contains("训练犬只服从与社会化"));
        assertTrue(StubServer.rows("jobs").contains("\"money\":\"3000以下\""));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog);
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /** J50: the shop owner's posted jobs; stopping one asks first, then the job is stopped on the server. */
    @Test
    public void j50_stopsAPostedJob() throws InterruptedException {
        TestSupport.login(app, "13800000002");
        JobManagerActivity activity = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getCollectList().size() == 2);
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int row = activity.getCollectList().get(0).id == 2 ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_ting).performClick();
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestSupport.waitFor(() -> activity.getCollectList().get(row).status == 2);
        for (com.google.gson.JsonElement job : new com.google.gson.JsonParser().parse(StubServer.rows("jobs")).getAsJsonArray()) {
            if (job.getAsJsonObject().get("id").getAsInt() == 2) assertEquals(2, job.getAsJsonObject().get("status").getAsInt());
        }
    }

    private static final class JsonObjectBuilder {
        final com.google.gson.JsonObject o = new com.google.gson.JsonObject();

        JsonObjectBuilder put(String k, String v) {
            o.addProperty(k, v);
            return this;
        }
    }
}
