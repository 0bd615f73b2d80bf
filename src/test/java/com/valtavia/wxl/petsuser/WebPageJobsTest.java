/*
 * Opens WebViewAct twice with a title, content and backType in the extras. The first time the
 * content is HTML, checked as the data passed to loadDataWithBaseURL. The second time it is an
 * address, checked as the last loaded URL. The back button's effect is read from the next started
 * activity: with backType 0 the screen only finishes, and with backType 1 it starts UserLoginAct.
 */
package com.valtavia.wxl.petsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtavia.library.base.BaseActivity;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J54 a text or a web page: HTML is shown as such, an address is loaded, back from the last screen with backType 1 leads to login. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    /**
     * The extras use the keys title, content and backType, and setup() runs the whole start-up, so
     * the WebView has already been given its content when the controller is returned.
     */
    private static ActivityController<WebViewAct> open(String title, String content, int backType) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putInt("backType", backType);
        return Robolectric.buildActivity(WebViewAct.class, new Intent(context, WebViewAct.class).putExtras(bundle)).setup();
    }

    @Test
    public void j54TextsAndPagesAreShown() {
        // mActivitys is static and lives for the whole JVM, so it is emptied to stop screens from
        // other test classes affecting what back does here.
        BaseActivity.mActivitys.clear(); // screens earlier tests left open in this JVM
        ActivityController<WebViewAct> shown = open("关于我们", "<p>宠物商城</p>", 0);
        WebViewAct text = shown.get();
        assertEquals("关于我们", ((TextView) text.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = text.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>宠物商城</p>"));

        // With backType 0 no screen should be started, so getNextStartedActivity is expected to be
        // null.
        text.onBackPressed(); // not the last screen's backType 1: just closes
        assertTrue(text.isFinishing());
        assertEquals(null, shadowOf(text).getNextStartedActivity());
        // The first screen is destroyed before the second one opens, so the back press that
        // follows involves only the page screen.
        shown.destroy();

        // This time the content is an address, and the WebView is expected to load it as a URL
        // instead of as HTML data.
        WebViewAct page = open("帮助", "https://help.example/pets", 1).get();
        assertEquals("https://help.example/pets", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.onBackPressed();
        assertEquals(UserLoginAct.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
