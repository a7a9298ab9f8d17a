/*
 * Opens one of two videos in a viewing app, with the video chosen by kind: 0 gives the first
 * address and any other value gives the second. When no app can handle the view intent, a long
 * toast reports this instead of the app crashing.
 */
package app.pairing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

public final class VideoLinkListener implements View.OnClickListener {
    public final NewDeviceActivity activity;
    public final int kind;

    public VideoLinkListener(NewDeviceActivity newDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = newDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        NewDeviceActivity newDeviceActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=HZK8sipFZsg"));
                // The video opens in the handling app's own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws ActivityNotFoundException when nothing handles ACTION_VIEW
                // for the address; it is caught here and shown as the no-browser message.
                try {
                    newDeviceActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(newDeviceActivity, R.string.no_browser_error, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=spVVjyVgvs4"));
                // Same flag and fallback as kind 0; only the video differs.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    newDeviceActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(newDeviceActivity, R.string.no_browser_error, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }
}
