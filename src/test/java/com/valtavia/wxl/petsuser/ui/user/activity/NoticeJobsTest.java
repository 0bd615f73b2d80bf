/*
 * Checks the notice list and a single notice against the stub server. j48 opens the list with type
 * 1 without signing in and waits until four rows are laid out. It then checks that clicking row 1
 * starts NoticeDetailActivity with that notice's id and an empty type. j49 signs in first and
 * opens notice 2 directly. It checks the title, the HTML handed to the WebView, and that the
 * server stored a read of notice 2.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J48 the news list and J49 one notice, read by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    private Context context;

    @Before
    public void setUp() {
        // setUp does not sign in; only j49 does, right before it opens the detail.
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void j48NewsListNewestFirstOpensANotice() {
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class,
                new Intent(context, NoticeListActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView rows = list.databing.recyclerView;
        // A holder at position 3 means all four rows are laid out, not just counted, so rows 0 and
        // 1 can be read and clicked.
        waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_content);
        // The newest notice is expected on top.
        assertEquals("防诈骗提醒", first.getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The click on row 1 started the detail, and its intent carries that row's notice.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0)); // 商家入驻流程更新
        // The list passes type as an empty string, the same value j49 gives the detail directly.
        assertEquals("", detail.getStringExtra("type"));
    }

    @Test
    public void j49ReadingANoticeShowsItAndMarksItRead() {
        // Signed in before the detail opens, so reading it can be stored for this user.
        login(context, "13800000001");
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent(context, NoticeDetailActivity.class).putExtra("id", 2).putExtra("type", "")).setup().get();
        TextView title = detail.findViewById(R.id.text_title);
        // The title fills in only after the notice loads from the server.
        waitFor(() -> title.getText().length() > 0);

        assertEquals("宠物疫苗接种季温馨提示", title.getText().toString());
        WebView web = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("按时接种疫苗"));
        // Opening the notice stored a read of notice 2 in the notice_reads table.
        assertTrue(StubServer.rows("notice_reads").contains("\"notice_id\":2"));
    }
}
