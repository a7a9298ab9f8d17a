package app.onboarding;

import android.content.Intent;
import android.view.View;

import be.mm.mousejiggler2.ui.faq.OnBoardingActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

/**
 * The onboarding button: goes on to the main screen and closes the guide.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoardingActivity activity;

    public ButtonClickListener(int kind, OnBoardingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
