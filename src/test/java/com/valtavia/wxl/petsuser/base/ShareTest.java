package com.valtavia.wxl.petsuser.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The stored login: clearing it (as a 210 reply does) drops uid and token only; the account, which
 * the login and check screens show again, and the saved lists stay.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ShareTest {

    @Test
    public void clearingTheLoginKeepsTheAccountAndTheLists() {
        Context context = RuntimeEnvironment.getApplication();
        Share.Companion.saveUid(context, 7);
        Share.Companion.saveToken(context, "t0k3n");
        Share.Companion.saveAccount(context, "13800000001");
        // A saved list goes in as well, to show that clearing the login leaves the lists alone.
        Share.Companion.setDataList(context, "userList", Arrays.asList("a", "b"));

        Share.Companion.clearUidOrToken(context);

        assertEquals(0, Share.Companion.getUid(context));
        // A cleared token reads as an empty string and a cleared uid as 0.
        assertEquals("", Share.Companion.getToken(context));
        assertEquals("13800000001", Share.Companion.getAccount(context));
        assertEquals(2, Share.Companion.<String>getDataList(context, "userList").size());
    }
}
