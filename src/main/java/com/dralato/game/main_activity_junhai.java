/*
 * Hosts the game in an Android activity and bridges two SDK layers: it registers itself with
 * MofangAPI as the login, pay, events and common handler, and passes each game request on to the
 * ChannelInterface channel SDK, whose results come back through IDispatcherCb callbacks. Login
 * runs in stages: channel login, an HTTP check against the configured auth URL, a report of the
 * verified uid and token back to the channel, and then the game-side login delegate. Purchases
 * copy event data into shared order fields before calling the channel buy API. Every activity
 * lifecycle callback is also forwarded to the channel. On startup it removes old resource version
 * folders from external storage, and exit goes through the channel's exit flow, falling back to a
 * local confirmation dialog.
 */
package com.dralato.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.gardenia.util.HttpConnection;
import com.ijunhai.sdk.common.util.SdkInfo;
import com.ijunhai.sdk.common.util.TimeUtil;
import com.mofang.api.ICommonHandler;
import com.mofang.api.IEventsHandler;
import com.mofang.api.ILoginHandler;
import com.mofang.api.IPayHandler;
import com.mofang.api.MofangAPI;
import com.talnolor.shell.BaseActivity;
import com.talnolor.shell.Config;
import com.talnolor.shell.GardeniaHelper;
import com.talnolor.shell.GardeniaLogin;
import com.talnolor.shell.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.ExtraActionListener;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;

public class main_activity_junhai extends BaseActivity implements ICommonHandler, IEventsHandler, ILoginHandler, IPayHandler {

    private static final String TAG = "JUNHAI_YOUYUN_TEST";
    //获取渠道号
    private String channelID;
    /**
     * Returns null until onCreate has read the channel id from ChannelInterface.
     */
    public String getChannelId(){return channelID;}
    /**退出游戏**/
    private AlertDialog.Builder mAlertDialog = null;

    /** 支付参数**/
    private String orderId = "test_order_id";
    private String roleUid = "test_uid_in_game";
    private String roleName = "test_user_name_in_game";
    private String serverId = "test_server_id";
    private String productName = "test_product_name";
    private String productID = "test_product_id";
    private String payInfo = "test pay info";
    /**
     * The order fields above start as placeholders and are shared, mutable state: onPay, buy and
     * charge each overwrite them just before calling the channel, so the values from the most
     * recent call remain afterwards.
     */
    private int productCount = 22;
    private int realPayMoney = 20;
    private String currencyName  ="";

    /** 支付参数**/
    private String callbackUrl = "www.test_callback_url.com";

    /**
     * The login callbacks declare local variables with these names, so login never fills these
     * fields; realNameRegist reads uid from here.
     */
    private String uid;// 渠道sdk用户id
    private String accessToken;//渠道sdk用户token
    private int rate;//元宝和人民币兑换比例
    private boolean allowUserChange;//是否允许修改金额

    /**
     * Filled by onLoginCompleted from the game's event data, and empty until the first completed
     * login.
     */
    private String identityId = "";
    private String identityName = "";

    /**
     * Deletes a file or a whole directory tree depth-first, removing each child before its parent,
     * because java.io.File.delete does not remove a non-empty directory. Delete results are not
     * checked, so the method returns true whether or not anything was removed, and a path that
     * does not exist is left alone.
     */
    public boolean deleteSDFile(File file)
    {
        if(file.exists())
        {
	        if(file.isFile())
	        {
	            file.delete();
	        }
	        else if(file.isDirectory())
	        {
	            File[] files = file.listFiles();
	            for(File f : files)
	            {
	                deleteSDFile(f);
	            }
	        }
	        // Runs for both files and directories; a directory is only removed once the recursive
	        // loop has emptied it.
	        file.delete();
        }
        return true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	Log.d("candebug", "onCreate 1");
        android.util.Log.d(TAG, "onCreate, begin init 1");
        super.onCreate(savedInstanceState);
        // Registers this activity for all four MofangAPI handler roles before the channel SDK is
        // initialised, so game callbacks such as onLogin and onPay land in this class.
        MofangAPI.setLoginHandler(this);
        MofangAPI.setCommonHandler(this);
        MofangAPI.setEventsHandler(this);
        MofangAPI.setPayHandler(this);
        android.util.Log.d(TAG, "onCreate, begin init 2");
        // Read before ChannelInterface.init runs; the init callback logs the id again afterwards.
        channelID = ChannelInterface.getChannelID();

		boolean sdCardExist = Environment.getExternalStorageState().equals(
		Environment.MEDIA_MOUNTED);
		// Cleanup runs only when external storage is mounted; otherwise old resources stay on
		// disk.
		if (sdCardExist) {
			try {

				File sdDir = Environment.getExternalStorageDirectory();

				// 删除资源目录下非当前版本的旧资源
				File root = new File(sdDir.toString() + "/zzzj/" + Config.instance().resDir);
				// Each entry under the resource directory is treated as a version folder, and
				// every entry whose name differs from Config's resVersion is deleted. For example,
				// with entries "a" and "b" and resVersion "b", only "a" is removed. list() returns
				// null when the directory is missing, which skips the loop.
				String[] children = root.list();
				Log.d("candebug", "children : " + children);
				if(children!=null)
				{
					for(String f : children)
					{
						Log.d("candebug", "f : " + f);
						if(!f.equals(Config.instance().resVersion))
						{
							Log.d("candebug", "delete" + f);
							deleteSDFile(new File(sdDir.toString() + "/zzzj/" + Config.instance().resDir + "/" + f));
						}
					}
				}
			} catch (Exception e) {
				// Any failure during cleanup is only printed, so startup goes on with whatever is
				// left on disk.
				e.printStackTrace();
			}
		}
		android.util.Log.d(TAG, "onCreate, begin init 3");
		Log.d("candebug", "onCreate 2");
        //init
        ChannelInterface.init(this, true, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject jsonObject) {
				// The init result is only logged; success and failure both go on to hide the logo
				// view.
				Log.d(TAG, "init retCode:" + retCode);
	        	Log.d(TAG, "init json: " + jsonObject);
				Log.i(TAG, "after init, channel_id: " + ChannelInterface.getChannelID());

	        	Log.d("candebug", "ChannelInterface.init rsp");
	        	if (retCode == 0) {
	        		Log.i(TAG, "init ok");
	        	} else {
	        		Log.w(TAG, "init fail");
	        	}
	        	// The logo view is hidden 3000 ms after init reports back, whatever the retCode.
	        	new Handler().postDelayed(new Runnable(){
	        		@Override
	        		public void run() {
	        			GardeniaHelper.getActivity().hideView(GardeniaHelper.getActivity().getLogoView());
	        		}
	        	}, 3000);
            }
        });

        // The shop hook from the channel only logs; no store screen is opened here.
        ChannelInterface.setExtraActionListener(new ExtraActionListener() {
            @Override
            public void onOpenShop(Activity activity) {
                Log.d(TAG,"test call openShop");
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onEvent(IEventsHandler.EventArgs args) {
    }

    @Override
    public void onExit(com.mofang.api.EventArgs args) {
        // An exit event from the game goes through onBackPressed, so the channel's exit flow
        // decides whether the game quits.
        showExitDlg();

    }

    @Override
    public void onExitCanceled(com.mofang.api.EventArgs args) {

    }

    public void showExitDlg() {
        //游戏退出对话框
        onBackPressed();
    }


    @Override
    public boolean isAccountManager() {
        return true;
    }

    //账号管理处理
    @Override
    public void onAccountManage(com.mofang.api.EventArgs args) {
        // Account management reuses the full staged login in login().
        login();
    }

    @Override
    public void onLoginCompleted(com.mofang.api.EventArgs eventArg) {

        // This serverId is overwritten by the next onPay, which reads its own serverId from the
        // pay event.
        serverId = eventArg.getEventData("serverId");
        identityId = eventArg.getEventData("identityId");
        identityName = eventArg.getEventData("identityName");

    }

    private void setExtraData(){
        Bundle serverIdData = new Bundle();
        serverIdData.putString("server_id", serverId);
    }

    //登录处理
    @Override
    public void onLogin(com.mofang.api.EventArgs args) {
        login();
    }

    @Override
    public void onLoginError(com.mofang.api.EventArgs args) {
        // After a login error the wait view is shown with argument 3 and the whole channel login
        // starts again.
        MofangAPI.getCommonDelegate().showWaitView(3);
        login();
    }

    private void showToastView(final String text) {
        // Toasts are requested from HTTP callbacks, so the Toast is always posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(main_activity_junhai.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPay(com.mofang.api.EventArgs eventArgs) {
        Log.d(TAG, "onPay eventArgs: " + eventArgs.toString());
        // Copies the game's order into the shared order fields and starts a channel purchase.
        // productCount and realPayMoney must arrive as decimal integer strings, since
        // Integer.parseInt throws on anything else and the purchase is then never started.
        orderId = eventArgs.getEventData("orderId");
        roleUid = eventArgs.getEventData("roleUid");
        roleName  = eventArgs.getEventData("roleName");
        serverId  = eventArgs.getEventData("serverId");
        // The product name sent to the channel is always this fixed text, whatever the game
        // passed.
        productName = "元宝";
        productID = eventArgs.getEventData("productID");
        payInfo = eventArgs.getEventData("payInfo");
        productCount = Integer.parseInt(eventArgs.getEventData("productCount"));
        realPayMoney = Integer.parseInt(eventArgs.getEventData("realPayMoney"));

        // The game's amount is multiplied by 100 before it reaches the channel, so "6" becomes
        // 600; buy() and charge() pass their amounts without this scaling.
        realPayMoney = realPayMoney * 100;
        callbackUrl = eventArgs.getEventData("callbackUrl");
        Log.d(TAG, "test buy");
        // The purchase result is only logged; nothing is reported back to the game from here.
        ChannelInterface.buy(this, orderId, roleUid, roleName, serverId, productName, productID, payInfo, productCount, realPayMoney, callbackUrl, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject jsonObject) {

                Log.d(TAG, "buy return Code: " + retCode);
                Log.d(TAG, "buy json: " + jsonObject);
                if (retCode == 0) {
                    Log.i(TAG, " buy SUCCESS");
                } else {
                    Log.i(TAG, "buy FAIL");
                }
            }
        });
    }

    /**
     * Expects a JSON object with a string orderId and confirms that order to the channel.
     * Malformed JSON or a missing key raises JSONException, which is printed, and the confirmation
     * is skipped.
     */
    public void onPaySuccess(String data){
        try {
            JSONObject sData = new JSONObject(data);
            Log.i(TAG, " onPaySuccess :" + sData);
            String orderId = (String) sData.get("orderId");
            ChannelInterface.onChargeSuccess(orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUserCenter() {}

    @Override
    public void setFloatBtnVisible(boolean b) {}

    private String mExtraData = "";

    @Override
    public void onEnterGame(String extendData) {

        // Keeps only the latest enter-game payload; each call replaces the one before.
        mExtraData = extendData;

    }

    @Override
    public void customAppUpdate(String url, String newVersion, boolean bForce) {
    }

    @Override
    public String getChannelInfo() {
        return "";
    }

    @Override
    public boolean isCustomAppUpdate() {
        return false;
    }

    @Override
    public void onPlatformInit() {

    }

    @Override
    public boolean isNeedPlatformInit() {
        return false;
    }


    /**
     * Runs the staged login. The channel's login data must carry user_name, uid, session_id and
     * channel; a missing key throws JSONException, which is caught at the end as a parse error and
     * shows nothing to the user. The verified server reply then drives both the channel report and
     * the game-side login.
     */
    private void login() {
        ChannelInterface.login(this, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                Log.d(TAG, "login finished, retCode=" + retCode);
                Log.d(TAG, "login finished, json received: " + (data != null));
                try {
                    // Any non-zero channel retCode only logs and stops, with no retry or toast.
                    if (retCode == 0) {
                        Log.d(TAG, "login SUCCESS");
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        String userName = (String)data.get("user_name");
                        String uid = (String)data.get("uid");
                        params.add(new BasicNameValuePair("userName", userName));
                        // game_id always comes from SdkInfo, not from the channel's login data.
                        params.add(new BasicNameValuePair("game_id", SdkInfo.getInstance().getGameId()));
                        params.add(new BasicNameValuePair("uid", uid));
                        params.add(new BasicNameValuePair("sessionid", (String)data.get("session_id")));	//session
                        params.add(new BasicNameValuePair("channel_id", (String)data.get("channel")));
                        // The auth URL comes from the AuthUrl config key and defaults to an empty
                        // string when it is unset.
                        String fUrl = Config.instance().getString("AuthUrl", "");

                        // The verification request carries the channel's session data plus act set
                        // to "0".
                        List<NameValuePair> param1s = new ArrayList<NameValuePair>();
                        param1s.add(new BasicNameValuePair("userName", userName));
                        param1s.add(new BasicNameValuePair("channel_id", (String)data.get("channel")));
                        param1s.add(new BasicNameValuePair("game_id", SdkInfo.getInstance().getGameId()));
                        param1s.add(new BasicNameValuePair("sessionid", (String)data.get("session_id")));	//session
                        param1s.add(new BasicNameValuePair("uid", uid));
                        param1s.add(new BasicNameValuePair("act", "0"));

                        Log.d("candebug", "List<NameValuePair> param1s size:" + param1s.size());

                        Log.d("candebug", "fUrl:" + fUrl);

                        // 向游戏服务器做二次验证
                        HttpConnection.create(fUrl, param1s, new HttpConnection.CallbackListener() {
                                    @Override
                                    public void callBack(int responseCode, String result)
                                    {
                                            Log.d("candebug", "JsonHttpResponseHandler callBack responseCode:" + responseCode);
                                            // A non-200 code, a null body and an empty body all
                                            // end in the same retry toast.
                                            if (responseCode == 200 && result != null) {
                                                if(!result.equals(""))
                                                {
                                                    try {
                                                        JSONObject obj = new JSONObject(result);
                                                        Log.d("candebug", "response received");

                                                        List<NameValuePair> _2ndAuthData = new ArrayList<NameValuePair>();

                                                        try {
                                                            // The server must return userId, access_token,
                                                            // userName, sessionid and channelKey as JSON fields;
                                                            // channel_id still comes from the channel's login
                                                            // data, not from the server.
                                                            String userId = obj.getString("userId");
                                                            String accessToken = obj.getString("access_token");
                                                            _2ndAuthData.add(new BasicNameValuePair("userName", obj.getString("userName")));
                                                            _2ndAuthData.add(new BasicNameValuePair("uid", obj.getString("userId")));
                                                            _2ndAuthData.add(new BasicNameValuePair("sessionid", obj.getString("sessionid")));    //session
                                                            _2ndAuthData.add(new BasicNameValuePair("channelKey", obj.getString("channelKey")));        //channelKey
                                                            _2ndAuthData.add(new BasicNameValuePair("game_id", SdkInfo.getInstance().getGameId()));
                                                            _2ndAuthData.add(new BasicNameValuePair("channel_id", (String) data.get("channel")));
                                                            // Builds the reply the channel receives, shaped as
                                                            // {"code":0,"loginInfo":{"uid":userId,"token":access_token}}.
                                                            JSONObject loginInfo = new JSONObject();
                                                            loginInfo.put("uid", userId);
                                                            loginInfo.put("token", accessToken);

                                                            JSONObject loginRsp = new JSONObject();
                                                            loginRsp.put("code", 0);
                                                            loginRsp.put("loginInfo", loginInfo);
                                                            Log.i(TAG, "loginRsp uid: " + userId);
                                                            // The channel is told about the verified login
                                                            // before the game-side login starts, so it already
                                                            // holds the uid and token when the game session
                                                            // begins.
                                                            ChannelInterface.onLoginRsp(loginRsp.toString());
                                                            // A missing key skips the game-side login and
                                                            // tells the user instead.
                                                            MofangAPI.getLoginDelegate().login(_2ndAuthData, false);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            Log.d(TAG, "error=" + e.getMessage());
                                                            showToastView("登录失败，请重试");
                                                        }

                                                    } catch (JSONException e) {
                                                        // Reached when the body is not a JSON object at all.
                                                        e.printStackTrace();
                                                        showToastView("登录失败，请重试");
                                                    }

                                                } else {
                                                    showToastView("登录失败，请重试");
                                                }
                                            } else {
                                                showToastView("登录失败，请重试");
                                            }
                                    }
                        }).exec(true);
                    } else {
                        Log.d(TAG, "login fail");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "parse login response exception");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, " login  exception");
                }
            }
        }, new IAccountActionListener() {
            @Override
            public void preAccountSwitch() {
                Log.d(TAG, "preAccountSwitch");
            }

            @Override
            public void afterAccountSwitch(int resultCode, JSONObject data) {
                Log.d(TAG, "afterAccountSwitch");
            }

            // A logout started from the channel's own UI also logs the game out through
            // GardeniaLogin; the other account events only log.
            @Override
            public void onAccountLogout() {
                Log.d(TAG, "onAccountLogout");
                GardeniaLogin.sdkLogout(false);
            }

            @Override
            public void onGuestBind(JSONObject data) {
                Log.d(TAG, "onGuestBind");
            }
        });
    }

    /**
     * Only retCode 22, logged as a successful channel logout, logs the game out as well; 23 and 24
     * only log, and any other code is ignored.
     */
    @Override
    public void logout() {
        ChannelInterface.logout(this, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject json) {

                switch (retCode) {
                    case 22:
                        Log.d(TAG, "channel logout success");
                        GardeniaLogin.sdkLogout(false);
                        break;
                    case 23:
                        Log.d(TAG, "channel logout fail");
                        break;
                    case 24:
                        Log.d(TAG, "channel not support logout api");
                        break;

                }
            }
        });

    }

    /**
     * Logs out on the game side only; the channel session is not touched.
     */
    private void reLogin() {

        GardeniaLogin.sdkLogout(false);
    }


    /**
     * Both branches make the same switchAccount call, and isSupportSwitchAccount only changes the
     * log line. On retCode 0 the game-side session is logged out.
     */
    private void switchAccount() {
        Log.i(TAG, "swithAccount");
        if (ChannelInterface.isSupportSwitchAccount()) {
            Log.i(TAG, "isSupportSwitchAccount true");
            ChannelInterface.switchAccount(this, new IDispatcherCb() {
                @Override
                public void onFinished(int retCode, JSONObject data) {
                    Log.d(TAG, "code=" + retCode + ", json=" + data);
                    if (retCode == 0) {
                        Log.d(TAG, "switch account ok");
                        GardeniaLogin.sdkLogout(false);
                    } else {
                        Log.d(TAG, "switch account fail");
                    }
                }
            });
        } else {
            Log.i(TAG, "isSupportSwitchAccount false");
            ChannelInterface.switchAccount(this, new IDispatcherCb() {
                @Override
                public void onFinished(int retCode, JSONObject data) {
                    Log.d(TAG, "code=" + retCode + ", json=" + data);
                    if (retCode == 0) {
                        Log.d(TAG, "switch account ok");
                        GardeniaLogin.sdkLogout(false);
                    } else {
                        Log.d(TAG, "switch account fail");
                    }
                }
            });
        }

    }

    /**
     * Sends the uid field to the channel's real-name registration; the result is only logged.
     */
    private void realNameRegist() {
        ChannelInterface.realNameRegister(this,uid, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                Log.d(TAG, "retCode=" + retCode + ", json=" + data);
            }
        });
    }


    /**
     * Shows the raw anti-addiction retCode and JSON in a long toast as well as in the log.
     */
    private void antiAddiction() {
        ChannelInterface.antiAddiction(this, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                Log.d(TAG, "retCode=" + retCode + ", json=" + data);

                Toast.makeText(main_activity_junhai.this, "retCode=" + retCode + ", json=" + data, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a new charge order whose id ends in the current unix time, so ids differ once that
     * time changes. It passes rate 12, an unscaled amount of 1, allowUserChange true and the
     * shared callbackUrl to the channel, and only logs the result.
     */
    private void charge() {
        orderId = "charge_order_id_" + TimeUtil.unixTimeString();
        roleUid = "charge_uid_in_game";
        roleName = "charge user name in game";
        serverId = "21";
        currencyName = "charge currency name";
        payInfo = "charge pay info";
        rate = 12;
        realPayMoney = 1;
        allowUserChange = true;

        ChannelInterface.charge(this, orderId, roleUid, roleName, serverId, currencyName, payInfo, rate, realPayMoney, allowUserChange, callbackUrl, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {

                Log.d(TAG, "buy return Code: " + retCode);
                Log.d(TAG, "buy json: " + data);
                if (retCode == 0) {
                    Log.d(TAG, "charge SUCCESS");
                } else {
                    Log.d(TAG, "charge FAIL");
                }
            }
        });
    }

    private void buy() {

        // The order id is "123" followed by the unix time; the amount 100 goes to the channel as
        // it is, without the scaling that onPay applies.
        orderId = "123" + TimeUtil.unixTimeString();
        roleUid = "123";
        roleName = "test_user_name_in_game";
        serverId = "1";
        productName = "月卡";
        productID = "test_product_id";
        payInfo = "test pay info";
        productCount = 1;
        realPayMoney = 100;
        Log.d(TAG, "test buy");
        ChannelInterface.buy(this, orderId, roleUid, roleName, serverId, productName, productID, payInfo, productCount, realPayMoney, callbackUrl, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {

                Log.d(TAG, "buy return Code: " + retCode);
                Log.d(TAG, "buy json: " + data);
                if (retCode == 0) {
                    Log.i(TAG, " buy SUCCESS");
                } else {
                    Log.i(TAG, "buy FAIL");
                }
            }
        });
    }

    private void onChargeSuccess(String orderID) {

        // Sends the same channel confirmation as onPaySuccess, but takes the order id directly
        // instead of parsing it from JSON.
        ChannelInterface.onChargeSuccess(orderID);
    }

    @Override
    public void submitUserData(String extendData) {

        uploadUserInfo(extendData);

    }

    /**
     * Maps the game's role report onto the channel's upload format. Each field is read with get
     * and cast to String, so every listed key must be present and hold a JSON string. A missing
     * key throws JSONException, which is printed, and nothing is uploaded; a number would raise a
     * ClassCastException, which is not caught here.
     */
    private void uploadUserInfo(String extendData) {
        try {
            JSONObject data = new JSONObject(extendData);


            /*
             type:
             1.进入游戏
             2.创建角色
             3.升级
              */
            HashMap<String, Object> params = new HashMap<String, Object>();

            String serverid = (String) data.get("serverID");
            // The shown server name joins the id, the character 服, two spaces and the name, so
            // serverID "5" with serverName "Alpha" gives "5服  Alpha".
            String serverName = serverid + "服" + "  " + (String) data.get("serverName");
            params.put("serverID", serverid);
            params.put("serverName", serverName);
            params.put("roleID", (String) data.get("roleID"));
            params.put("roleName", (String) data.get("roleName"));
            params.put("roleLevel", (String) data.get("roleLevel"));
            params.put("vipLevel", (String) data.get("vipLevel"));
            params.put("balance", (String) data.get("balance"));
            params.put("partyName", (String) data.get("partyName"));

            // Only the three known actions are uploaded, as codes 1, 2 and 3; any other action
            // string builds the map but sends nothing.
            if ("enterServer".equals((String) data.get("action"))) {
                params.put("action", 1);
                Log.d(TAG, "uploadUserInfo params: " + params);
                ChannelInterface.uploadUserData(this, params);
            } else if ("createRole".equals((String) data.get("action"))) {
                params.put("action", 2);
                Log.d(TAG, "uploadUserInfo params: " + params);
                ChannelInterface.uploadUserData(this, params);
            } else if ("updateLevel".equals((String) data.get("action"))) {
                params.put("action", 3);
                Log.d(TAG, "uploadUserInfo params: " + params);
                ChannelInterface.uploadUserData(this, params);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //退出游戏
    private void quitGame() {

        destroyGame();

    }

    /**
     * Tears down the channel SDK and the screen listener before finishing. System.exit then ends
     * the process, so any cleanup must happen before this point rather than in later lifecycle
     * callbacks.
     */
    private void destroyGame() {
        Log.d(TAG, "destroyGame");
        ChannelInterface.onDestroy(this);
        getScreenObserverService().unregisterScreenListener();
        finish();
        System.exit(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the channel SDK after the base class has handled
        // it.
        ChannelInterface.onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        ChannelInterface.onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelInterface.onRestart(this);
    }

    @Override
    protected void onPause() {
        // onPause and onStop notify the channel before calling super, while the other lifecycle
        // methods call super first.
        ChannelInterface.onPause(this);
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The channel's resume result is ignored.
        ChannelInterface.onResume(this, new IDispatcherCb() {
            @Override
            public void onFinished(int i, JSONObject jsonObject) {}
        });

    }

    @Override
    protected void onStop() {

        ChannelInterface.onStop(this);
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

        ChannelInterface.onStart(this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        ChannelInterface.onNewIntent(this, intent);

    }

    private void openUserCenter() {

        ChannelInterface.openUserCenter(this, new IDispatcherCb() {

            @Override
            public void onFinished(int resultCode, JSONObject data) {
                if (resultCode == 0) {
                    Log.i(TAG, "open user center success");
                } else {
                    Log.w(TAG, "open user center fail");
                }

            }
        });
    }

    /**
     * Builds the local confirmation dialog used when the channel has no exit UI. Confirming calls
     * the common handler's onExit, when one is registered, and then destroys the game. Cancelling
     * calls onExitCanceled and only dismisses the dialog. A new builder replaces mAlertDialog on
     * every call.
     */
    private void myShowBackDialog() {

        mAlertDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (MofangAPI.getCommonHandler() != null) {
                            MofangAPI.getCommonHandler().onExit(null);
                        }
                        dialog.dismiss();
                        destroyGame();

                        System.exit(0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (MofangAPI.getCommonHandler() != null) {
                            MofangAPI.getCommonHandler().onExitCanceled(null);
                        }
                        dialog.dismiss();
                    }
                });
        mAlertDialog.show();
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed, 调用 ChannelInterface.exit ");
        // Back never calls super, so the activity is never finished directly; the channel exit API
        // decides. Code 25 means the channel showed its own exit UI and put the user's choice in
        // content, where 33 means keep playing. Code 26 means the game must show its own dialog,
        // and any other code quits at once.
        ChannelInterface.exit(this, new IDispatcherCb() {

            @Override
            public void onFinished(int resultCode, JSONObject data) {
                Log.i(TAG, "exit, retCode: " + resultCode + ", json: " + data);
                switch (resultCode) {
                    case 25:
                        Log.d(TAG, "渠道有退出UI，游戏根据 content 的判断用户的选择");
                        // A missing content value defaults to 33, so a reply without a choice
                        // keeps the game running.
                        int result = data.optInt("content", 33);
                        if (result == 33) {
                            Log.i(TAG, "continue game");
                            //继续游戏，不做任何处理
                        } else {
                            Log.i(TAG, "quit game");
                            destroyGame();
                        }
                        break;
                    case 26:
                        Log.d(TAG, "渠道没有退出UI，游戏需要提供退出界面");

                        myShowBackDialog();
                        break;
                    default:
                        destroyGame();
                        break;
                }
            }
        });

    }

    /**
     * Keeps the body of the latest response with code 200; any other response leaves the previous
     * value in place, which starts as an empty string.
     */
    private static class loginCallBack implements HttpConnection.CallbackListener
    {
        private String json = "";

        @Override
        public void callBack(int responseCode, String result)
        {
            if(responseCode == 200)
            {
                json = result;
            }
        }

        public String getJson(){
            return this.json;
        }
    }
}
