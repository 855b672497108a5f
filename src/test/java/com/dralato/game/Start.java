package com.dralato.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talnolor.shell.Config;

import java.time.Duration;

import loginserver.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: Robolectric plays Android and launches the app (junhaiApplication, then
 * main_activity_junhai through create, start and resume) with the login-server stand-in running,
 * prints the app's log and runs the main looper past the logo's 3000 ms.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        HttpServer loginServer = LoginServer.start(Config.instance().getString("AuthUrl", ""));
        try {
            Robolectric.buildActivity(main_activity_junhai.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        } finally {
            loginServer.stop(0);
        }
    }
}
