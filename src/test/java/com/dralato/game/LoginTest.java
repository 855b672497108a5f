/*
 * Robolectric tests of the login path, from the game's calls through the channel and the
 * second-auth POST to GardeniaLogin's signed-in account. Before each test the local login server
 * starts at Config's AuthUrl, the activity is launched and the account is cleared. After each test
 * the static mock is closed and the server is stopped. Tests poll for effects that may arrive on
 * another thread, and they check the account, the log and toasts.
 */
package com.dralato.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.gardenia.util.HttpConnection;
import com.mofang.api.EventArgs;
import com.mofang.api.MofangAPI;
import com.sun.net.httpserver.HttpServer;
import com.talnolor.shell.Config;
import com.talnolor.shell.GardeniaLogin;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import loginserver.LoginServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.mockito.stubbing.Answer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final MockedStatic<ChannelInterface> channel = Mockito.mockStatic(ChannelInterface.class, Mockito.CALLS_REAL_METHODS);
    private HttpServer loginServer;
    private main_activity_junhai activity;

    @Before
    public void startApp() throws Exception {
        loginServer = LoginServer.start(Config.instance().getString("AuthUrl", ""));
        activity = Robolectric.buildActivity(main_activity_junhai.class).setup().get();
        // Clears the static account so that each test starts signed out, whatever earlier tests
        // left.
        GardeniaLogin.sdkLogout(false);
    }

    @After
    public void stop() {
        channel.close();
        // A delay of 0 stops the server at once, which frees its port for the next test's start.
        loginServer.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 500 times with 20 ms pauses, about 10 seconds in all, then fails the
        // assertion if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Map<String, String> account() {
        Map<String, String> pairs = new HashMap<String, String>();
        // Flattens the pairs into a map, where a later pair with the same name replaces an earlier
        // one; the account must already be set, because iterating a null list throws
        // NullPointerException.
        for (NameValuePair pair : GardeniaLogin.getAccount()) {
            pairs.put(pair.getName(), pair.getValue());
        }
        return pairs;
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    private void channelLoginAnswers(int code, JSONObject account) {
        // The stub calls the login callback at once with the given code and account, so no real
        // channel login runs.
        channel.when(() -> ChannelInterface.login(any(), any(), any())).thenAnswer((Answer<Void>) call -> {
            call.<IDispatcherCb>getArgument(1).onFinished(code, account);
            return null;
        });
    }

    @Test
    public void loginVerifiesTheChannelAccountWithTheServerAndSignsTheGameIn() throws Exception {
        MofangAPI.getLoginHandler().onLogin(new EventArgs());
        await(() -> GardeniaLogin.getAccount() != null);
        Map<String, String> account = account();
        // The account's uid is the server's userId, which the login server builds as channel + "_"
        // + uid, and channelKey is the channel id it was sent.
        assertEquals(ChannelInterface.getChannelID(), account.get("channel_id"));
        assertEquals(ChannelInterface.getChannelID(), account.get("channelKey"));
        assertTrue(account.get("uid").startsWith(ChannelInterface.getChannelID() + "_"));
        // The channel's log must show the same uid followed by a token field.
        assertTrue(logged("ChannelInterface", "\"uid\":\"" + account.get("uid") + "\",\"token\""));
    }

    @Test
    public void loginErrorShowsTheWaitViewAndLogsInAgain() throws Exception {
        MofangAPI.getLoginHandler().onLoginError(new EventArgs());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The wait view is the last child added to the content, on top of the logo.
        View waitView = content.getChildAt(content.getChildCount() - 1);
        assertEquals(activity.getColor(R.color.waitBackground), ((ColorDrawable) waitView.getBackground()).getColor());
        assertTrue(waitView.isShown());
        // Three seconds of main-looper time must hide it; after that the login runs again and must
        // set an account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(waitView.isShown());
        await(() -> GardeniaLogin.getAccount() != null);
    }

    @Test
    public void loginStopsWhenTheChannelFailsOrTheServerRefuses() throws Exception {
        // Code 1 with no account: the failure must be logged as login fail.
        channelLoginAnswers(1, null);
        MofangAPI.getLoginHandler().onLogin(new EventArgs());
        assertTrue(logged("JUNHAI_YOUYUN_TEST", "login fail"));

        // Code 0 with an empty uid: the login server requires a uid, so it answers 400, no account
        // is set and no onLoginRsp is logged.
        channelLoginAnswers(0, new JSONObject().put("user_name", "u").put("uid", "").put("session_id", "s")
                .put("channel", ChannelInterface.getChannelID()));
        MofangAPI.getLoginHandler().onLogin(new EventArgs());
        await(() -> logged("candebug", "responseCode:400"));
        assertNull(GardeniaLogin.getAccount());
        assertFalse(logged("ChannelInterface", "onLoginRsp"));
    }

    @Test
    public void loginStopsWithAnErrorWhenTheServerAnswerLacksTheAccount() {
        try (MockedStatic<HttpConnection> http = Mockito.mockStatic(HttpConnection.class)) {
            // create is replaced, so the listener gets 200 with an empty JSON object at once, and
            // a mock connection whose exec does nothing is returned; that answer holds no account
            // fields, so the login must fail with a toast.
            http.when(() -> HttpConnection.create(any(), any(), any())).thenAnswer(call -> {
                call.<HttpConnection.CallbackListener>getArgument(2).callBack(200, "{}");
                return Mockito.mock(HttpConnection.class);
            });
            MofangAPI.getLoginHandler().onLogin(new EventArgs());
        }
        assertNull(GardeniaLogin.getAccount());
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutSignsTheGameOutOnlyWhenTheChannelDid() {
        List<NameValuePair> signedIn = List.of(new BasicNameValuePair("uid", "local_1"));
        MofangAPI.getLoginDelegate().login(signedIn, false);
        channel.when(() -> ChannelInterface.logout(any(), any())).thenAnswer((Answer<Void>) call -> {
            // A logout callback with code 23 must leave the account signed in; the real logout
            // that follows must clear it.
            call.<IDispatcherCb>getArgument(1).onFinished(23, null);
            return null;
        });
        MofangAPI.getLoginHandler().logout();
        assertEquals(signedIn, GardeniaLogin.getAccount());

        channel.when(() -> ChannelInterface.logout(any(), any())).thenCallRealMethod();
        MofangAPI.getLoginHandler().logout();
        assertNull(GardeniaLogin.getAccount());
    }

    @Test
    public void channelAccountLogoutSignsTheGameOut() throws Exception {
        // A one-element array, so the lambda can hand out the listener passed as login's third
        // argument.
        IAccountActionListener[] listener = new IAccountActionListener[1];
        channel.when(() -> ChannelInterface.login(any(), any(), any())).thenAnswer((Answer<Void>) call -> {
            listener[0] = call.getArgument(2);
            return null;
        });
        MofangAPI.getLoginHandler().onAccountManage(new EventArgs());
        MofangAPI.getLoginDelegate().login(List.of(new BasicNameValuePair("uid", "local_1")), false);
        // A logout reported through that listener must clear the account set just before it.
        listener[0].onAccountLogout();
        assertNull(GardeniaLogin.getAccount());
    }

    @Test
    public void loginCompletedKeepsTheGameIdentity() throws Exception {
        MofangAPI.getLoginHandler().onLoginCompleted(new EventArgs().setEventData("serverId", "s9")
                .setEventData("identityId", "i9").setEventData("identityName", "n9"));
        for (String[] field : new String[][] {{"serverId", "s9"}, {"identityId", "i9"}, {"identityName", "n9"}}) {
            // The identity is kept in activity fields named like the keys and read by reflection,
            // so renaming those fields breaks this test.
            java.lang.reflect.Field kept = main_activity_junhai.class.getDeclaredField(field[0]);
            kept.setAccessible(true);
            assertEquals(field[1], kept.get(activity));
        }
    }
}
