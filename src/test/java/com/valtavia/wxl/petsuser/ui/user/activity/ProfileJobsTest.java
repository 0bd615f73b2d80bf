/*
 * Checks that EditActivity shows the stored profile and saves edits to it, against the stub
 * server. Each test resets the server and logs in by phone number, builds the screen and waits for
 * it to load. The nickname is changed through its dialog and the address through a three-wheel
 * picker; the assertions then read user 1's row back from the server. The helpers find views by
 * walking the view tree depth-first, since the dialogs are reached only through their window's
 * decor view.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.wt.weiutils.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The profile screen (EditActivity, opened from the avatar or the edit row of the "me" tab). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Runs before each test, so every test starts from the same server tables and the same
     * logged-in user.
     */
    @Before
    public void setUp() {
        // The server is reset before login, so the login runs against the reset tables.
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000001");
    }

    /**
     * Parses the whole users table on every call, so it sees rows saved since the last call; it
     * returns null if no row has id 1.
     */
    private static JsonObject user1() {
        for (JsonElement e : new JsonParser().parse(StubServer.rows("users")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The cast fails if the id belongs to a view that is not a TextView.
     */
    private static String text(EditActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The wheels of a picker dialog, in order. */
    static List<WheelView> wheels(View view, List<WheelView> out) {
        // The WheelView check does not end the walk, so a match's own children are searched too.
        if (view instanceof WheelView) out.add((WheelView) view);
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the list follows a depth-first walk and
            // index 0 is the first wheel met.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Turns a wheel to the item as a finger would (the wheel reports the choice when let go). */
    static void turn(WheelView wheel, int item) {
        // The item is set directly; the touch that follows is what makes the wheel report it.
        wheel.setCurrentItem(item);
        // The same uptime serves as both down time and event time of the synthetic event.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The text view of a dialog that shows the text. */
    static View button(View view, String label) {
        // Compares the whole text exactly and returns the first match of a depth-first walk, or
        // null if no TextView shows the label.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** J8: the profile as stored; a new nickname (not an empty one) and a new city are saved, the avatar stays. */
    @Test
    public void editTheProfile() throws Exception {
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        EditActivity act = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The fields are filled only once the profile has loaded, so the asserts below would fail
        // if run before this wait.
        waitFor(() -> "爱宠的小林".equals(text(act, R.id.text_user_name)));
        assertEquals("女", text(act, R.id.text_sex));
        assertEquals("广东省中山市", text(act, R.id.text_address));
        // Read before any edit, so the last assert can show that the save leaves the avatar as it
        // was.
        String avatar = user1().get("head_icon").getAsString();

        // The same dialog is used for the empty attempt and the real one; it is still the latest
        // dialog when the second text is set.
        act.findViewById(R.id.text_user_name).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        ((TextView) names.findViewById(R.id.edit_username)).setText("");
        // Waits longer than the 500 ms in which, as OrderScreens notes, the dialogs ignore a
        // second click.
        Thread.sleep(600);
        names.findViewById(R.id.tv_confirm).performClick();
        // An empty nickname is refused with a toast before anything reaches the server.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) names.findViewById(R.id.edit_username)).setText("小林和柯基");
        Thread.sleep(600);
        names.findViewById(R.id.tv_confirm).performClick();
        // The label changes only after the save completes, so waiting on it also waits for the
        // server.
        waitFor(() -> "小林和柯基".equals(text(act, R.id.text_user_name)));

        act.findViewById(R.id.text_address).performClick();
        // the loading dialog shows first: wait for the picker's wheels
        waitFor(() -> ShadowDialog.getLatestDialog() != names && ShadowDialog.getLatestDialog().isShowing()
                && wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).size() == 3);
        // Read once the wait above has seen a new, showing dialog with three wheels.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> w = wheels(picker, new ArrayList<>());
        turn(w.get(0), 1); // 广东省
        turn(w.get(1), 1); // 广州市
        turn(w.get(2), 0); // 天河区
        // The confirm button is found by its label, so no resource id is needed for it.
        button(picker, "确定").performClick();
        waitFor(() -> "广东省广州市天河区".equals(text(act, R.id.text_address)));

        // Read again after the save, so the values come from the server and not from the screen.
        JsonObject saved = user1();
        assertEquals("小林和柯基", saved.get("username").getAsString());
        // The chosen county is stored as its id, not as the text shown on the screen.
        assertEquals(193701, saved.get("county_id").getAsInt());
        // The intro is never touched by the test, so this shows that saving the other fields keeps
        // it.
        assertEquals("家有一只柯基和一只英短", saved.get("bref").getAsString());
        assertEquals(avatar, saved.get("head_icon").getAsString());
    }
}
