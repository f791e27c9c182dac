package com.talrivel.dasheng;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.talrivel.dasheng.activity.MainActivity;
import com.talrivel.dasheng.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the app's host. It starts DemoApplication and
 * SplashActivity from the launcher intent against the backend stand-in, as a phone does on the first
 * launch, prints what each screen shows and writes PNGs under target/. The user's taps on the way
 * (tick 我已阅读并同意 and agree to the privacy policy, then the guide's go button) are made the way a
 * person makes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        Backend.start();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talrivel.dasheng", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Screens.run(300);
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog");
        assertNotNull("privacy dialog", consent);
        show("Splash: privacy dialog", consent.getDialog().getWindow().getDecorView(), "target/start-1-privacy.png");

        consent.getDialog().getWindow().getDecorView().findViewById(R.id.checkbox_tongyi).performClick();
        Screens.run(50);
        Screens.withText(consent.getDialog().getWindow().getDecorView(), "同意").performClick();
        Screens.run(1200);
        show("Splash: guide", splash.getWindow().getDecorView(), "target/start-2-guide.png");
        android.support.v4.view.ViewPager pager = splash.findViewById(R.id.splash_viewPager);
        pager.setCurrentItem(2, false);
        Screens.run(100);
        ((android.view.View) Screens.withText(splash.getWindow().getDecorView(), "立即体验").getParent()).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue("MainActivity started", next != null && MainActivity.class.getName().equals(next.getComponent().getClassName()));
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.run(2000);
        show("MainActivity", main.getWindow().getDecorView(), "target/start-3-main.png");
    }

    private static void show(String title, android.view.View root, String png) throws Exception {
        Screens.png(root, png); // Fresco fades an image in over 300 ms from its first draw
        Screens.run(400);
        System.out.println("==== " + title + " ====");
        for (String t : Screens.texts(root)) System.out.println("  " + t.replace('\n', ' '));
        Screens.png(root, png);
        System.out.println("  (" + png + ")");
    }
}
