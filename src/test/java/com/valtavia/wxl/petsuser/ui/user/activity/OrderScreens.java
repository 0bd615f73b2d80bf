package com.valtavia.wxl.petsuser.ui.user.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.wt.weiutils.contrarywind.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** What the order, after-sale and comment job tests share: rows of the stand-in, list rows, dialogs, pickers. */
final class OrderScreens {

    private OrderScreens() {
    }

    /** The row of the stand-in's table with that id. */
    static JsonObject row(String table, int id) {
        // Parses the whole table on every call, so it sees the latest writes. Returns null when no
        // row has the id.
        for (JsonElement e : new JsonParser().parse(StubServer.rows(table)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject order(int id) {
        return row("orders", id);
    }

    /** The view of a list's row, after laying the list out large enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // The list is scrolled, then measured and laid out at 1080 × 20000 px. Without that
        // layout, a row beyond the default screen has no view holder and the lookup returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The newest dialog of the type that is showing. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // Waits until one is showing. The loop then walks from the end, so the newest wins over
        // older dialogs of the same type that are still listed.
        com.valtavia.wxl.petsuser.TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /** Clicks a button of the newest dialog of the type; the dialogs take a click only 500 ms after the last one. */
    static void clickDialog(Class<? extends Dialog> type, int id) {
        Dialog dialog = dialog(type);
        try {
            // Sleeping 550 ms gets past the 500 ms guard. A shorter sleep would drop the click.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        dialog.findViewById(id).performClick();
    }

    /** Chooses the item of the wheel picker showing last (OptionsPickerView or ChoosePickers) and confirms it. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = first(dialog.getWindow().getDecorView(), WheelView.class);
        wheel.setCurrentItem(index);
        // The wheel settles on its item and reports it only when the touch is released.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)); // the wheel stops there
        // Pickers without this id are confirmed through the view showing 确定.
        View confirm = dialog.findViewById(R.id.text_confirm_cancek);
        if (confirm == null) confirm = byText(dialog.getWindow().getDecorView(), "确定");
        confirm.performClick();
    }

    /**
     * Answers the gallery that the screen opened last (PictureSelector, for a result) with a picture
     * the test makes, as the gallery does once the user picks it.
     */
    static void answerGallery(Activity activity, String name) {
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        try {
            File file = File.createTempFile(name, ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            // Path and compress path point to the same file, so the screen finds it whichever one
            // it reads.
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // putIntentResult packs the list into the result intent in the form the gallery returns
        // it.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Lets the screens read the gallery and use the camera. */
    static void grantPhotos() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** Builds the activity of the type that the screen started last (skipping others it started since, such as a gallery). */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Skips intents with no component and those for other classes. If none is left, next is
        // null and the assertion fails.
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no " + type.getSimpleName() + " started", next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Only a visible view counts, so a hidden wheel is never chosen.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View view, String text) {
        // contentEquals compares with the CharSequence itself, which may be styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
