/*
 * Sets the shell up as the activity is created: it makes itself GardeniaHelper's activity and
 * MofangAPI's common delegate, installs a new GardeniaLogin as login delegate, lays the logo over
 * the content and starts the screen receiver. Views laid over the content fill it, and hideView
 * only makes a view GONE, leaving it in the hierarchy; the logo stays until code elsewhere hides
 * it.
 */
package com.talnolor.shell;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralato.game.R;
import com.mofang.api.ICommonDelegate;
import com.mofang.api.MofangAPI;
import com.talnolor.shell.utils.Log;

/**
 * The shell's activity: shows the logo until the game hides it, acts as MofangAPI's common
 * delegate and watches the screen going on and off.
 */
public class BaseActivity extends Activity implements ICommonDelegate {
    private static final String TAG = "BaseActivity";
    private View logoView;
    private ScreenObserver screenObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GardeniaHelper.setActivity(this);
        MofangAPI.setCommonDelegate(this);
        MofangAPI.setLoginDelegate(new GardeniaLogin());

        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.gardenia_logo);
        logo.setScaleType(ImageView.ScaleType.CENTER);
        logoView = logo;
        // addContentView stacks the view above what is already there, so the logo covers the
        // content.
        addOverContent(logoView);

        screenObserver = new ScreenObserver(this);
        screenObserver.startScreenListener();
    }

    private void addOverContent(View view) {
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getLogoView() {
        return logoView;
    }

    public void hideView(View view) {
        Log.d(TAG, view == logoView ? "hide logo view" : "hide view");
        view.setVisibility(View.GONE);
    }

    /** Covers the content with the wait view for the given number of seconds. */
    @Override
    public void showWaitView(int seconds) {
        final View waitView = new View(this);
        waitView.setBackgroundColor(getResources().getColor(R.color.waitBackground, getTheme()));
        addOverContent(waitView);
        Log.d(TAG, "show wait view for " + seconds + " s");
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread; the delay is long milliseconds, so 3 seconds
        // becomes 3000.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideView(waitView);
            }
        }, seconds * 1000L);
    }

    public ScreenObserver getScreenObserverService() {
        return screenObserver;
    }
}
