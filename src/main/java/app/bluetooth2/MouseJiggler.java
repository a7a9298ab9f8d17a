/*
 * Holds the settings and shared state for the periodic mouse movement. start reads the delay,
 * random flag and pattern from the default preferences and posts two MouseJigglerTask runnables on
 * a main-thread handler; these then reschedule themselves and read this object's fields.
 * pickMoveDistance supplies a random signed step for each axis.
 */
package app.bluetooth2;

import pattern.PatternParser;

import app.bluetooth.BluetoothHub;
import app.bluetooth.HidConnectionManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PreferenceScreenHolder;

import util.Ordinals;

import java.util.Date;
import java.util.Random;

public final class MouseJiggler
{

	public MouseJigglerTask moveTask;

	public MouseJigglerTask keepAliveTask;

	public final HidConnectionManager controller;

    public int pattern;

	public final Context context;

	public final Handler handler;

	public final FirebaseAnalytics analytics;

	public boolean randomDelay;

	public int delayMillis;

	/**
	 * Time of the last analytics event, set at construction; MouseJigglerTask logs again once more
	 * than five minutes have passed.
	 */
	public long lastMoveTime = 0;

	public boolean running = false;

	public MouseJiggler(Context c)
	{
		context = c;
		lastMoveTime = (new Date()).getTime();
		handler = new Handler(Looper.getMainLooper());
		controller = BluetoothHub.INSTANCE;
		analytics = FirebaseAnalytics.getInstance(c);
	}

	public final int pickMoveDistance()
	{
		// When Ordinals.matches(1, pattern) holds the step is 2 or -2, otherwise 10 or -10, each
		// sign with equal odds.
		if(Ordinals.matches(1, pattern))
			return (new Random()).nextInt(2) == 0 ? 2 : -2;
		else
			return (new Random()).nextInt(2) == 0 ? 10 : -10;
	}

	public final void start()
	{
		SharedPreferences preferences = context.getSharedPreferences(
                PreferenceScreenHolder.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
		randomDelay = preferences.getBoolean("pref_random", false);
		// The stored delay counts seconds from zero, so 0 gives 1000 ms and 4 gives 5000 ms.
		delayMillis = (preferences.getInt("pref_delay", 0) + 1) * 1000;
        pattern = PatternParser.parse(preferences.getString("pref_pattern", "BIG_MOVE"));
		moveTask = new MouseJigglerTask(this, 0);
		handler.post(moveTask);
		keepAliveTask = new MouseJigglerTask(this, 1);
		handler.post(keepAliveTask);
		running = true;
	}
}
