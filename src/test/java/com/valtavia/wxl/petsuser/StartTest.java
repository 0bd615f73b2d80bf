/*
 * Starts the app's launcher activity under Robolectric against a freshly reset StubServer, waits
 * until the home list has been filled from the server's replies, checks the first page and the
 * notice flipper, and then renders the whole window to a PNG. The order matters. The server is
 * reset before the activity starts. The waits drain the main looper so the OkHttp replies are
 * delivered. Only after that is the decor view measured and drawn, so the screenshot shows loaded
 * data rather than an empty screen.
 */
package com.valtavia.wxl.petsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the launcher as a user's tap starts it shows the home tab filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void theLauncherShowsTheHomeTabFromTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager gives the package's launcher entry, so the test starts the activity
        // a tap on the icon would start without naming its class here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the intent's component, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the activity's first
        // requests have been sent when it returns.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView goods = activity.findViewById(R.id.recyclerList);
        // The adapter can be null until the reply arrives, hence the null check before counting.
        TestSupport.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals(10, goods.getAdapter().getItemCount()); // the first page of the seed's goods
        ViewGroup notices = activity.findViewById(R.id.flipper_notice);
        assertTrue(notices.getChildCount() > 0);

        View root = activity.getWindow().getDecorView();
        // 720 x 1280 px is the configured 360 x 640 dp at xhdpi's factor of 2. EXACTLY forces the
        // decor view to that size whatever its content.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the JVM's working directory, and mkdirs creates
        // target/screenshots when it is missing.
        File file = new File("target/screenshots/start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
