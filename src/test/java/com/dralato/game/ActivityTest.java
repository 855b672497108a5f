/*
 * Robolectric tests of the game activity's launch, lifecycle, exit, pay and user-data paths, run
 * against ChannelInterface under a Mockito static mock. Unstubbed calls go through to the real
 * methods and are recorded, so a test can stub one call and verify the others. Each test launches
 * a fresh activity and drives it through MofangAPI's handlers or the activity itself.
 */
package com.dralato.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.mofang.api.EventArgs;
import com.mofang.api.MofangAPI;
import com.talnolor.shell.Config;
import com.talnolor.shell.GardeniaHelper;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    /**
     * Opened on the test thread for each test instance; Mockito allows one static mock of a class
     * per thread, so closeMock must close it before the next test opens another.
     */
    private final MockedStatic<ChannelInterface> channel = Mockito.mockStatic(ChannelInterface.class, Mockito.CALLS_REAL_METHODS);

    @After
    public void closeMock() {
        channel.close();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so
     * onCreate's registrations are in place when it returns.
     */
    private static main_activity_junhai start() {
        return Robolectric.buildActivity(main_activity_junhai.class).setup().get();
    }

    @Test
    public void startRegistersHandlersInitsChannelAndHidesLogoAfterInit() {
        main_activity_junhai activity = start();
        assertSame(activity, MofangAPI.getLoginHandler());
        assertSame(activity, MofangAPI.getCommonHandler());
        assertSame(activity, MofangAPI.getEventsHandler());
        assertSame(activity, MofangAPI.getPayHandler());
        assertSame(activity, GardeniaHelper.getActivity());
        assertEquals(ChannelInterface.getChannelID(), activity.getChannelId());
        channel.verify(() -> ChannelInterface.init(eq(activity), eq(true), any()));
        channel.verify(() -> ChannelInterface.setExtraActionListener(any()));

        View logo = activity.getLogoView();
        assertTrue(logo.isShown());
        // The main looper's clock advances only through idleFor: at 2900 ms the logo still shows,
        // and the next 100 ms bring the total to 3000 ms, when it must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(logo.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(logo.isShown());
    }

    @Test
    public void startDeletesEveryOldResourceButTheCurrentVersion() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The fixtures sit under zzzj/ plus resDir on external storage: the current version's
        // file, an older version with a nested file, and a loose file. Launching must leave the
        // current version as the only entry.
        File resDir = new File(Environment.getExternalStorageDirectory(), "zzzj/" + Config.instance().resDir);
        File current = new File(resDir, Config.instance().resVersion + "/data.bin");
        File oldDir = new File(resDir, "0.9/sub");
        // Both calls must return true, so the fixtures are made by this test and not left over.
        assertTrue(current.getParentFile().mkdirs() && current.createNewFile());
        assertTrue(oldDir.mkdirs() && new File(oldDir, "data.bin").createNewFile());
        assertTrue(new File(resDir, "stray.bin").createNewFile());

        start();

        assertTrue(current.exists());
        assertEquals(1, resDir.list().length);
    }

    @Test
    public void lifecycleReachesTheChannel() {
        ActivityController<main_activity_junhai> controller = Robolectric.buildActivity(main_activity_junhai.class).setup();
        main_activity_junhai activity = controller.get();
        Intent intent = new Intent("next");
        // restart() also starts the activity again, which is why onStart is verified twice: once
        // from setup and once here.
        controller.pause().stop().restart().newIntent(intent);
        // Request code 7, result code 1 and the same Intent must reach the channel unchanged.
        shadowOf(activity).callOnActivityResult(7, 1, intent);
        controller.destroy();
        channel.verify(() -> ChannelInterface.onStart(activity), Mockito.times(2));
        channel.verify(() -> ChannelInterface.onResume(eq(activity), any()));
        channel.verify(() -> ChannelInterface.onPause(activity));
        channel.verify(() -> ChannelInterface.onStop(activity));
        channel.verify(() -> ChannelInterface.onRestart(activity));
        channel.verify(() -> ChannelInterface.onNewIntent(activity, intent));
        channel.verify(() -> ChannelInterface.onActivityResult(activity, 7, 1, intent));
        channel.verify(() -> ChannelInterface.onDestroy(activity));
    }

    @Test
    public void exitWithoutChannelUiShowsTheGameDialogAndCancelGoesOn() {
        main_activity_junhai activity = start();
        // exit is not stubbed here, so its real method runs and the game's own dialog is expected;
        // the negative button must close it without finishing the activity.
        MofangAPI.getCommonHandler().onExit(new EventArgs());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitWithChannelUiGoesOnWhenContentIs33() {
        // The stub calls the exit callback at once with code 25 and content 33; after that answer,
        // back press must neither finish the activity nor open a dialog.
        channel.when(() -> ChannelInterface.exit(any(), any())).thenAnswer(call -> {
            call.<IDispatcherCb>getArgument(1).onFinished(25, new JSONObject().put("content", 33));
            return null;
        });
        main_activity_junhai activity = start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void payBuysIngotsWithTheAmountTimes100AndRejectsABadCount() {
        start();
        // productCount 2 and realPayMoney 6 must reach buy as 2 and 600 (the money times 100),
        // along with the fixed item name.
        EventArgs order = new EventArgs().setEventData("orderId", "o1").setEventData("productCount", "2")
                .setEventData("realPayMoney", "6");
        MofangAPI.getPayHandler().onPay(order);
        channel.verify(() -> ChannelInterface.buy(any(), eq("o1"), any(), any(), any(), eq("元宝"), any(), any(),
                eq(2), eq(600), any(), any()));

        // setEventData changes the same order in place; a count that is not a number must throw
        // NumberFormatException out of onPay before any buy call for o2.
        order.setEventData("orderId", "o2").setEventData("productCount", "two");
        assertThrows(NumberFormatException.class, () -> MofangAPI.getPayHandler().onPay(order));
        channel.verify(() -> ChannelInterface.buy(any(), eq("o2"), any(), any(), any(), any(), any(), any(),
                anyInt(), anyInt(), any(), any()), never());
    }

    @Test
    public void paySuccessTellsTheChannelTheOrder() {
        start().onPaySuccess("{\"orderId\":\"o1\"}");
        channel.verify(() -> ChannelInterface.onChargeSuccess("o1"));
    }

    @Test
    public void submitUserDataUploadsOnlyTheThreeActions() throws Exception {
        main_activity_junhai activity = start();
        JSONObject data = new JSONObject().put("serverID", "5").put("serverName", "Alpha").put("roleID", "r")
                .put("roleName", "n").put("roleLevel", "1").put("vipLevel", "0").put("balance", "9").put("partyName", "p");
        // Each action name maps to its position counted from 1 (enterServer 1, createRole 2,
        // updateLevel 3); put changes the same JSON object, so only the action differs between
        // calls.
        String[] actions = {"enterServer", "createRole", "updateLevel"};
        for (int code = 1; code <= actions.length; code++) {
            MofangAPI.getCommonHandler().submitUserData(data.put("action", actions[code - 1]).toString());
            final int action = code;
            // Each upload must carry the action as an Integer equal to that code, and a serverName
            // built from serverID 5 and serverName Alpha in the format shown.
            channel.verify(() -> ChannelInterface.uploadUserData(eq(activity), argThat((Map<String, Object> m) ->
                    m.get("action").equals(action) && m.get("serverName").equals("5服  Alpha"))));
        }
        // An unknown action and text that is not JSON must not upload anything, which keeps the
        // total at three calls.
        MofangAPI.getCommonHandler().submitUserData(data.put("action", "levelDown").toString());
        MofangAPI.getCommonHandler().submitUserData("{not json");
        channel.verify(() -> ChannelInterface.uploadUserData(any(), any()), Mockito.times(3));
    }
}
