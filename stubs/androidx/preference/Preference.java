// Stand-in for androidx Preference: one settings row (icon, title x, summary) keyed by B; values live in the default preferences file.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.preference.PreferenceSummary;

import h0.u_2;

import prefs.PreferenceScreenHolder;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";
    public final Context q;
    public String B;
    public boolean H;
    public CharSequence x;
    public int w = Integer.MAX_VALUE;
    public u_2 X;
    public PreferenceSummary c0;
    /** A second provider slot that the settings screen fills; rows show c0. */
    public PreferenceSummary u;
    CharSequence summary;
    int icon;
    boolean enabled = true;
    String defaultValue;
    LinearLayout row;
    ImageView iconView;
    TextView titleView;
    TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        q = context;
        if (attrs != null) {
            B = attrs.getAttributeValue(NS, "key");
            x = text(attrs, "title");
            summary = text(attrs, "summary");
            defaultValue = attrs.getAttributeValue(NS, "defaultValue");
        }
    }

    CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? q.getText(id) : attrs.getAttributeValue(NS, name);
    }

    SharedPreferences prefs() {
        return q.getSharedPreferences(PreferenceScreenHolder.a(q), 0);
    }

    /** notifyChanged: the row shows the current state. */
    public void h() {
        if (row != null) {
            bind();
        }
    }

    public void w(int iconRes) {
        icon = iconRes;
        h();
    }

    public void x(int summaryRes) {
        y(q.getText(summaryRes));
    }

    public void y(CharSequence text) {
        summary = text;
        h();
    }

    public void u(boolean enabled) {
        this.enabled = enabled;
        h();
    }

    /** onClick. */
    public void m() {
    }

    public View row() {
        if (row == null) {
            int pad = (int) (16 * q.getResources().getDisplayMetrics().density);
            row = new LinearLayout(q);
            row.setPadding(pad, pad, pad, pad);
            iconView = new ImageView(q);
            iconView.setPadding(0, 0, pad, 0);
            LinearLayout texts = new LinearLayout(q);
            texts.setOrientation(LinearLayout.VERTICAL);
            titleView = new TextView(q);
            titleView.setTextSize(18);
            summaryView = new TextView(q);
            texts.addView(titleView);
            texts.addView(summaryView);
            row.addView(iconView);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            addWidget(row, texts);
            row.setOnClickListener(v -> {
                if (enabled) {
                    m();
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
        titleView.setText(x);
        CharSequence text = c0 != null ? c0.provideSummary(this) : summary;
        summaryView.setText(text);
        summaryView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        row.setEnabled(enabled);
        row.setAlpha(enabled ? 1f : 0.4f);
    }
}
