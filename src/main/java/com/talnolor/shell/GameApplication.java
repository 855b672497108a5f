/*
 * Holds a static reference to the running Application so code without a Context can reach it;
 * onCreate fills it in, and getContext returns null before that.
 */
package com.talnolor.shell;

import android.app.Application;
import android.content.Context;

import prj.chameleon.channelapi.ChameleonApplication;

public class GameApplication extends ChameleonApplication{
	private static Application _instance;
    public static Context getContext() {
        return _instance;
    }
    public static void setContext(Context context) {
    	// Throws ClassCastException unless the given context is an Application.
    	_instance = (Application) context;
    }
    
    @Override
	public void onCreate()
    {
        super.onCreate();
        _instance = this;
    }
}
