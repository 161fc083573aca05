package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void welcomeOpensTheHomeScreenAndFinishes() throws Exception {
        AppHost.useStub();
        WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, null);
        AppHost.settle(1000);
        Activity home = AppHost.next();
        assertEquals(IndexActivity.class, home.getClass());
        assertTrue(welcome.isFinishing());
    }
}
