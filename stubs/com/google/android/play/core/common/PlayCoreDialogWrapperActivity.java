// Stand-in for Play Core's dialog wrapper activity (never started: the stand-in review info is a no-op).
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
