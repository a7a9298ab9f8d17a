// Stand-in for androidx SeekBarPreference: a seek bar under the texts; seekBarValue is the saved value.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    public int seekBarValue;
    final int max;
    SeekBar seekBar;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = attrs.getAttributeIntValue(NS, "max", 100);
        seekBarValue = prefs().getInt(key, defaultValue == null ? 0 : Integer.parseInt(defaultValue));
    }

    @Override
    void addWidget(LinearLayout row, LinearLayout texts) {
        seekBar = new SeekBar(context);
        seekBar.setMax(max);
        texts.addView(seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Saves on every move, where androidx by default saves only when tracking stops
                // unless updatesContinuously is set.
                if (progress != seekBarValue) {
                    seekBarValue = progress;
                    prefs().edit().putInt(key, progress).apply();
                    notifyChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    void bind() {
        super.bind();
        seekBar.setProgress(seekBarValue);
    }
}
