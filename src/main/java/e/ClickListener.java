/*
 * Starts an activity from the owning activity on a tap. Kind 3 adds CLEAR_TOP, so an InputActivity
 * already in the back stack is brought forward with the activities above it cleared, and then the
 * owner finishes. Every other kind opens NewDeviceActivity and leaves the owner running.
 */
package e;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import be.mm.mousejiggler2.ui.input.InputActivity;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

/**
 * kind 3 is the trackpad guide's button: it reopens InputActivity in place of the one that opened
 * the guide, which now adds the trackpad. Any other kind is the main screen's add-device button.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity owner;

    public ClickListener(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            owner.startActivity(new Intent(owner, InputActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            owner.finish();
        } else {
            owner.startActivity(new Intent(owner, NewDeviceActivity.class));
        }
    }
}
