// Stand-in for androidx Preference: one settings row (icon, title, summary) keyed by key; values live in the default preferences file.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.preference.PreferenceSummary;

import h0.PreferenceGroupAdapter;

import prefs.PreferenceScreenHolder;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public String key;
    public boolean requiresKey;
    public CharSequence title;
    public int order = Integer.MAX_VALUE;
    public PreferenceGroupAdapter listener;
    public PreferenceSummary summaryProvider;
    /** A second provider slot that the settings screen fills; rows show summaryProvider. */
    public PreferenceSummary secondSummaryProvider;
    CharSequence summary;
    int icon;
    boolean enabled = true;
    String defaultValue;
    LinearLayout row;
    ImageView iconView;
    TextView titleView;
    TextView summaryView;

    public Preference(Context ctx, AttributeSet attrs) {
        context = ctx;
        if (attrs != null) {
            key = attrs.getAttributeValue(NS, "key");
            title = text(attrs, "title");
            summary = text(attrs, "summary");
            defaultValue = attrs.getAttributeValue(NS, "defaultValue");
        }
    }

    CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(NS, name);
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences(PreferenceScreenHolder.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** The row shows the current state. */
    public void notifyChanged() {
        // Rebinds only this row, where androidx notifyChanged asks the adapter to rebind it.
        if (row != null) {
            bind();
        }
    }

    public void setIcon(int iconRes) {
        icon = iconRes;
        notifyChanged();
    }

    public void setSummary(int summaryRes) {
        setSummary(context.getText(summaryRes));
    }

    /**
     * Stores the text even when summaryProvider is set, where androidx throws
     * IllegalStateException; the row still shows the provider's summary.
     */
    public void setSummary(CharSequence text) {
        summary = text;
        notifyChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    public void onClick() {
    }

    public View row() {
        if (row == null) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            iconView = new ImageView(context);
            iconView.setPadding(0, 0, pad, 0);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            titleView = new TextView(context);
            titleView.setTextSize(18);
            summaryView = new TextView(context);
            texts.addView(titleView);
            texts.addView(summaryView);
            row.addView(iconView);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            addWidget(row, texts);
            // A click reaches only onClick; androidx performClick also notifies a click listener
            // and starts the preference's intent.
            row.setOnClickListener(v -> {
                if (enabled) {
                    onClick();
                }
            });
        }
        bind();
        return row;
    }

    void addWidget(LinearLayout row, LinearLayout texts) {
    }

    void bind() {
        iconView.setImageResource(icon);
        iconView.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        CharSequence text = summaryProvider != null ? summaryProvider.provideSummary(this) : summary;
        summaryView.setText(text);
        summaryView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        row.setEnabled(enabled);
        row.setAlpha(enabled ? 1f : 0.4f);
    }
}
