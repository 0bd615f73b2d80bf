/*
 * Tests the industry directory screen, HangyeActivity. j8 reaches it from the home page, filters
 * by keyword, company name, category through a wheel dialog and city through CityActivity's
 * result, then dials and copies a number. j9 exports the shown rows as a file shared to QQ, and to
 * the phone's contacts. The contacts export goes through the in-memory Contacts provider
 * registered under ContactsContract.AUTHORITY, which the test seeds and reads. open returns only
 * once the unfiltered list holds its 4 rows, and row lays the list out first so that view holders
 * exist.
 */
package com.valtavia.wxl.petsuser.ui.main.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.main.MainFragment;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.CityActivity;
import com.wt.weiutils.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * J8, J9: the industry directory (seed-store.json: four contacts in 中山市, one of them without a
 * number, two in 广州市), reached from the home page's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class HangyeJobsTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test, so each test calls freshServer before it opens a
        // screen.
        freshServer();
    }

    /** The phone's contacts, as far as the directory reads and writes them. */
    public static class Contacts extends ContentProvider {
        /**
         * The rows are package-private so the test can seed them and read them back; each row
         * holds a name and a number.
         */
        final List<String[]> rows = new ArrayList<>(); // display_name, number
        /**
         * Names are keyed by raw contact id until a data row for the same id arrives.
         */
        private final Map<Long, String> names = new HashMap<>();
        /**
         * Each insert returns a URI with this counter as its id, starting at 1.
         */
        private long next = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the two columns display_name and data1 are returned, so any projection is
            // ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            // The selection string is ignored: null args return every row; otherwise only rows
            // whose number equals args[0] are returned.
            for (String[] row : rows) if (args == null || row[1].equals(args[0])) cursor.addRow(row);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // An insert without RAW_CONTACT_ID stores nothing and only returns a new URI.
            if (values.containsKey(ContactsContract.Data.RAW_CONTACT_ID)) {
                long raw = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
                String mime = values.getAsString(ContactsContract.Data.MIMETYPE);
                // A structured-name row records the name; any other MIME type adds a row with the
                // name recorded for that raw id, or null if no name came first, so the name must
                // be inserted before the number.
                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime)) names.put(raw, values.getAsString("data1"));
                else rows.add(new String[]{names.get(raw), values.getAsString("data1")});
            }
            return ContentUris.withAppendedId(uri, next++);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static RecyclerView list(HangyeActivity act) {
        // Posted updates are run first; then the list is laid out at 1080 wide and up to 20000
        // tall so that its rows have view holders.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = act.databing.recyclerList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View row(HangyeActivity act, int position, int id) {
        // If the position has no holder, this throws a NullPointerException.
        return list(act).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String name(HangyeActivity act, int position) {
        return ((TextView) row(act, position, R.id.text_name)).getText().toString();
    }

    private static HangyeActivity open(Intent intent) {
        HangyeActivity act = Robolectric.buildActivity(HangyeActivity.class, intent).setup().get();
        // The unfiltered directory lists the 4 contacts in 中山市.
        waitFor(() -> act.getCollectList().size() == 4);
        return act;
    }

    @Test
    public void j8BrowseTheDirectoryByCityCategoryNameAndKeywordThenCallAndCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The value "111" is stored through Share before MainActivity is built.
        Share.Companion.saveFirst(app, "111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = (MainFragment) f;
        }
        // This drains the screens MainActivity started on launch, so the next Intent read is the
        // directory's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened besides
        }
        home.databing.linearMainHang.performClick();
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(HangyeActivity.class.getName(), entry.getComponent().getClassName());
        HangyeActivity act = open(entry);
        assertEquals("中山爱宠动物医院", name(act, 0));
        // The size label shows the row count, 4.
        assertEquals("4", act.databing.textSize.getText().toString());

        act.databing.editKeyword.setText("狗粮");
        act.databing.textSearch.performClick();
        waitFor(() -> act.getCollectList().size() == 2);
        assertEquals("宠乐多用品店", name(act, 1));
        act.databing.editCompanyName.setText("宠乐");
        act.databing.textSearch.performClick();
        // The company name narrows the keyword result from 2 rows to 1, so the two filters
        // combine.
        waitFor(() -> act.getCollectList().size() == 1);
        act.databing.editKeyword.setText("");
        act.databing.editCompanyName.setText("");
        // Clearing both fields brings back all 4 rows.
        act.databing.textSearch.performClick();
        waitFor(() -> act.getCollectList().size() == 4);

        act.databing.linearType.performClick(); // loads the categories, then offers them
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheelView) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        WheelView wheel = types.findViewById(R.id.wheelView);
        // Index 2 is 宠物用品, going by the order in the existing comment.
        wheel.setCurrentItem(2); // 全部, 宠物医院, 宠物用品, 宠物美容
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP is sent to the wheel after the item is set, before the dialog is
        // confirmed.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.sleep(600); // BaseDialog drops a click within 500 ms
        types.findViewById(R.id.text_confirm_cancek).performClick();
        // After confirming, the category filter leaves 2 rows, and 中山宠物用品批发 comes first.
        waitFor(() -> act.getCollectList().size() == 2);
        assertEquals("宠物用品", act.databing.textTypeName.getText().toString());
        assertEquals("中山宠物用品批发", name(act, 0));

        act.databing.linearCity.performClick();
        // The city picker is started for a result, so it is read from the for-result queue.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // This delivers result code 333 with "广州市" in the city extra to the directory.
        shadowOf(act).receiveResult(pick, 333, new Intent().putExtra("city", "广州市"));
        // With the city changed and 宠物用品 still chosen, only 广州宠物用品城 is left.
        waitFor(() -> act.getCollectList().size() == 1);
        assertEquals("广州宠物用品城", name(act, 0));
        assertEquals("广州市", act.databing.textStoreCity.getText().toString());

        // CALL_PHONE is granted before the tap, and the directory then starts ACTION_DIAL with a
        // tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row(act, 0, R.id.image_phone).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000016", dial.getData().toString());
        row(act, 0, R.id.image_fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare number on the clipboard and shows a toast.
        assertEquals("13900000016", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("电话号码已复制", ShadowToast.getTextOfLatestToast());

        // A fresh directory screen is unfiltered again, with 4 rows.
        HangyeActivity again = open(new Intent(app, HangyeActivity.class));
        // This drains the starts left by the screens above, so the final null check sees only this
        // tap.
        while (shadowOf(again).getNextStartedActivity() != null) {
            // the screens started before
        }
        row(again, 2, R.id.image_phone).performClick(); // 萌爪宠物美容 left no number
        assertEquals("电话号码为空，不能拨打", ShadowToast.getTextOfLatestToast());
        // An empty number shows a toast and starts nothing.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void j9ExportTheShownRowsToQqAndToTheContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(app, "13800000001");
        // The test provider is registered under the contacts authority, then seeded with one known
        // contact, 13900000011.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        contacts.rows.add(new String[]{"陈医生", "13900000011"});
        // WRITE_EXTERNAL_STORAGE is granted so the QQ export can write its file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HangyeActivity act = open(new Intent(app, HangyeActivity.class));

        act.databing.editKeyword.setText("狗粮");
        act.databing.textSearch.performClick();
        waitFor(() -> act.getCollectList().size() == 2);

        act.databing.textDao.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dao_qq).performClick();
        Intent[] shared = new Intent[1];
        // A one-slot array holds the Intent because a lambda cannot assign a local variable.
        waitFor(() -> (shared[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, shared[0].getAction());
        // The chooser wraps an ACTION_SEND addressed to the QQ package.
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mobileqq", send.getPackage());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI uses the app's provider authority; the sheet is read from filesDir/test/
        // under the URI's last segment.
        assertEquals("com.valtavia.wxl.petsuser.provider", file.getAuthority());
        String sheet = new String(Files.readAllBytes(new File(app.getFilesDir(), "test/" + file.getLastPathSegment()).toPath()),
                StandardCharsets.UTF_8);
        // Each field is written in double quotes and separated by commas.
        assertTrue(sheet.contains("\"中山宠物用品批发\",\"黄经理\",\"13900000012\""));
        assertTrue(sheet.contains("宠乐多用品店") && !sheet.contains("中山爱宠动物医院")); // the rows shown, not all of the city
        // The server records the export with "rows":2, the shown row count.
        assertTrue(StubServer.rows("hang_exports").contains("\"rows\":2"));

        act.databing.textDao.performClick(); // to the contacts: asks for the permission first
        ShadowDialog.getLatestDialog().findViewById(R.id.text_tong).performClick();
        // Nothing is written before the permission result arrives, so only the seeded row is
        // there.
        assertEquals(1, contacts.rows.size());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
        // This calls the permission callback directly with request code 888 and both results 0,
        // which is PERMISSION_GRANTED.
        act.onRequestPermissionsResult(888, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, new int[]{0, 0});
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        // The 1 seeded row plus the 2 shown numbers gives 3 rows.
        assertEquals(3, contacts.rows.size()); // the two numbers shown
        assertEquals("黄经理", contacts.rows.get(1)[0]);
        // Each export writes the name before its number, so the new rows carry names such as 黄经理.
        assertEquals("13900000014", contacts.rows.get(2)[1]);

        act.databing.editKeyword.setText("");
        act.databing.textSearch.performClick(); // the known number and the empty one are left out
        // Of the 4 rows, the test expects none left to export: 13900000011 was seeded, two numbers
        // were just exported, and one row has no number.
        waitFor(() -> act.getCollectList().size() == 4 && act.getContactList().isEmpty());
    }
}
