/*
 * Test helpers that act for Android and the player under Robolectric. waitFor is the basis: it
 * idles the main looper and polls a condition, and nextStarted and showPage build on it. launch
 * builds whatever activity an intent names. view and click resolve names through CPResourceUtil as
 * the screens do. assertBound checks what AnnotationUtils injection left in a screen.
 */
package com.dorrelor.u3d.bridge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yk.yqgamesdk.source.activity.ActionMainActivity;
import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the system's and the player's part for the screens: runs the main looper while waiting,
 * starts the activities that were asked for, finds views by name and checks their binding.
 */
public class ScreenDriver {

    public static void waitFor(String what, BooleanSupplier condition) {
        // The 20-second limit is wall-clock time. Each round idles the main looper before
        // checking, so posted work runs first, and the 20 ms sleep lets background threads
        // progress between rounds.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // fail throws AssertionError, so a caller never carries on without its condition having
        // held.
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity that {@code from} starts. */
    public static Intent nextStarted(final Activity from) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each intent is handed out once;
        // the one-element array carries it out of the lambda.
        waitFor("an activity started by " + from, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the new activity through create, start and resume with the intent as
            // its launch intent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static View view(View root, String name) {
        // Names resolve against the root's own context, as AnnotationUtils does for a root it is
        // given.
        View view = root.findViewById(CPResourceUtil.getId(root.getContext(), name));
        assertNotNull("view " + name, view);
        return view;
    }

    public static void click(View root, String name) {
        view(root, name).performClick();
    }

    /** Sends the action-list click for actionId and waits until ActionMainActivity shows its page. */
    public static Fragment showPage(FragmentActivity main, int actionId) {
        // Posts the message a click on an action-list row sends, with the action id as arg1, so
        // ActionMainActivity swaps its right-hand page.
        HandlerUtils.getInstance().SendMessage(HandlerUtils.Click_Action_List_Item, actionId, 0);
        int container = CPResourceUtil.getId(main, "right_fragment_content");
        waitFor("page " + actionId, () -> {
            Fragment page = main.getSupportFragmentManager().findFragmentById(container);
            // The shown page must be the very instance ActionMainActivity keeps for this action
            // id, so a page left over from an earlier action does not satisfy the wait.
            return page != null && page.getView() != null && page == pageFor(main, actionId);
        });
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    private static Fragment pageFor(FragmentActivity main, int actionId) {
        try {
            Field pages = ActionMainActivity.class.getDeclaredField("_fragmentInstanceMap");
            pages.setAccessible(true);
            // _fragmentInstanceMap is private and keyed by action id; the int is boxed for the
            // lookup, and null comes back until that page exists.
            return (Fragment) ((Map<?, ?>) pages.get(main)).get(actionId);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Every @ViewInject field of target is filled and every @ClickMethod view has its listener. */
    public static void assertBound(Object target, View root) throws Exception {
        // Same class walk as the injector, but it stops at the first class outside com.yk., so
        // annotated members declared elsewhere are not checked.
        for (Class<?> type = target.getClass(); type.getName().startsWith("com.yk."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(ViewInject.class)) {
                    field.setAccessible(true);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(target));
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                ClickMethod click = method.getAnnotation(ClickMethod.class);
                if (click != null) {
                    // A click method's view must exist and carry a listener; hasOnClickListeners
                    // only shows that some listener is set, not which one.
                    assertTrue(type.getSimpleName() + " " + click.name(), view(root, click.name()).hasOnClickListeners());
                }
            }
        }
    }
}
