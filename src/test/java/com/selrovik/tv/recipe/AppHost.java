/*
 * Shared test host for the Robolectric suites. useStub starts the RecipeApiStub once per JVM and
 * writes its address into the BASE system property. start builds an activity and then calls
 * settle, and next starts whatever activity the app has requested. settle keeps running the main
 * looper until it, the AsyncTask pool and the ImageLoader pool all stay quiet. Tests that need
 * failures point BASE at closedAddress and call useStub again to restore it.
 */
package com.selrovik.tv.recipe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.selrovik.stub.RecipeApiStub;
import com.selrovik.util.ImageLoader;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part under Robolectric: the recipe API stand-in on this machine, starting the
 * activities the app asks for, and running the main looper until the app's requests and picture loads
 * have answered.
 */
public final class AppHost {

    /**
     * System property that holds the base address for the app's requests; tests overwrite it to
     * send requests to a changed or closed address.
     */
    static final String BASE = "recipe.api.base";

    /** Starts the stand-in once for this JVM and points ApiUrls at it; returns its address. */
    public static synchronized String useStub() throws IOException {
        // recipe.stub.base is set only on the first call, so later calls reuse the running stub
        // and only reset BASE, undoing any test that pointed it elsewhere.
        if (System.getProperty("recipe.stub.base") == null) {
            System.setProperty("java.awt.headless", "true");
            System.setProperty("recipe.stub.base", new RecipeApiStub().start(0));
        }
        System.setProperty(BASE, System.getProperty("recipe.stub.base"));
        return System.getProperty(BASE);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and settle then lets its
        // first requests and image loads answer before the test reads the views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity the app asked for last, or returns null when it asked for none. */
    static Activity next() {
        // Each call takes one pending start request off the application's shadow, so repeated
        // calls follow a chain of screens one by one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until it and the app's background tasks have been quiet for a while. */
    public static void settle() {
        settle(400);
    }

    static void settle(long quietMillis) {
        // Both pools are watched because the app's requests run on the AsyncTask pool and image
        // loads run on ImageLoader's private executor, which is read by reflection.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ThreadPoolExecutor images = ReflectionHelpers.getField(ImageLoader.Instance, "executor");
        // The 20-second cap ends the wait even if the app never goes quiet, so a test cannot hang
        // here.
        long deadline = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            // Busy is sampled before idle() drains the looper, so a round that had pending
            // messages still resets the quiet clock.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || busy(tasks) || busy(images);
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        }
    }

    private static boolean busy(ThreadPoolExecutor pool) {
        // A pool counts as busy while a task is running or any task is still queued.
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** An address on this machine where nothing listens, for the failure paths. */
    public static String closedAddress() throws IOException {
        // Binding port 0 lets the system pick a free port, and closing the socket leaves that port
        // with no listener, so connections to it are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        return "http://127.0.0.1:" + closed.getLocalPort();
    }
}
