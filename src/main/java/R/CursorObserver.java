package R;

import app.parsing.PatternParser;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.FontRequestMetadataLoader;

import com.google.android.gms.internal.measurement.ChangeFlag;
import com.google.android.gms.internal.measurement.ConfigurationContentLoader;

import java.util.Iterator;

/**
 * Dispatches on kind; target's type depends on it: 0 is a CursorSource, 2 a ChangeFlag, 3 a
 * ConfigurationContentLoader, 1 a FontRequestMetadataLoader. Any other kind only gets the ContentObserver defaults.
 */
public final class CursorObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public CursorObserver(CursorSource cursorSource) {
        // new Handler() binds to the constructing thread's Looper, so that thread must have one,
        // and onChange for kind 0 runs on it.
        super(new Handler());
        this.kind = 0;
        this.target = cursorSource;
    }

    @Override
    public final void onChange(boolean selfChange) {
        CursorSource cursorSource;
        switch (this.kind) {
            case 0:
                cursorSource = (CursorSource) this.target;
                // Requery only with autoRequery set and an open cursor. A closed or missing
                // cursor is left alone rather than revived.
                if (!cursorSource.autoRequery || cursorSource.cursor == null || cursorSource.cursor.isClosed()) {
                    return;
                }
                // dataValid records whether the requery succeeded.
                cursorSource.dataValid = cursorSource.cursor.requery();
                return;
            case 1:
            default:
                super.onChange(selfChange);
                return;
            // Kind 2 only raises the target's flag changed; nothing else happens on the notifying
            // thread.
            case 2:
                ((ChangeFlag) this.target).changed.set(true);
                return;
            case 3:
                ConfigurationContentLoader source = (ConfigurationContentLoader) this.target;
                // cachedMap is cleared and processCacheInvalidator is run while holding cacheLock, so
                // other users of cacheLock see both together.
                synchronized (source.cacheLock) {
                    source.cachedMap = null;
                    source.processCacheInvalidator.run();
                }
                synchronized (source) {
                    Iterator it = source.listeners.iterator();
                    if (it.hasNext()) {
                        PatternParser.checkElement(it.next());
                        throw null;
                    }
                }
                return;
        }
    }

    public CursorObserver(Object target, int kind) {
        // With a null handler, notifications are delivered directly on the thread that sends them
        // rather than posted.
        super(null);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // Only kind 1 handles the Uri form. Other kinds fall to super, which forwards to
        // onChange(boolean).
        switch (this.kind) {
            case 1:
                ((FontRequestMetadataLoader) this.target).loadInternal();
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Only kind 0 is notified of changes this process makes itself.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }
}
