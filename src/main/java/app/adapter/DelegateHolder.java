/*
 * Adapts one stored object to many callback, writer and provider roles. The object sits in the
 * single public delegate field, and each method casts it to the type that role needs and forwards
 * the call. The constructor therefore decides which methods can work. For example, the no-argument
 * constructor stores a latch for the task listeners, the protobuf write methods expect a
 * CodedOutputStream, and serializeTo expects a JsonEncoderConfig. A method called on a holder of
 * the wrong kind fails with ClassCastException. The field stays public and mutable, so a holder
 * can be retargeted after construction, as createComponent does.
 */
package app.adapter;

import accessibility.ViewCommand;

import adloader.AdRequestFactory;

import appcontext.ApplicationHolder;

import appwidget.OverflowMenuPresenter;
import appwidget.ViewCallback;

import banner.BannerAd;

import compat.InsetsBuilderApi29;
import compat.InsetsBuilderApi30;
import compat.InsetsBuilderBase;
import compat.InsetsListener;
import compat.InsetsSnapshot;

import app.analytics.EventLogger;

import consent.CachedProvider;
import consent.ConsentComponent;
import consent.ConsentCoordinator;
import consent.ConsentHolder;
import consent.ConsentListeners;
import consent.ConsentManager;
import app.privacy.ConsentParameters;
import consent.ConsentPreferences;
import consent.ConsentRequest;
import app.consent.ConsentState;
import consent.ContextProvider;
import consent.EmptyProvider;
import consent.FormLoader;
import consent.InstanceProvider;

import crash.CrashHandler;
import crash.CrashReportTask;
import crash.TaskAwaiter;

import events.BundleEventListener;

import fab.FabSize;

import fontdata.FontEntry;

import fonts.FontStyleResolver;

import json.JsonEncoderConfig;
import json.JsonObjectWriter;

import listeners.ResultListener;

import margins.MarginState;

import measurement.LogSource;
import measurement.LogSources;
import measurement.Logger;
import measurement.MeasurementService;
import measurement.ResponseListener;
import measurement.UploadHandler;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import pager.PagerScrollHandler;

import registry.Registrar;

import requests.RequestListener;

import schedule.ScheduleConfig;

import settings.SettingsProvider;

import app.tasks.CancelListener;
import app.tasks.FailureListener;
import app.tasks.AsyncResult;
import app.tasks.SuccessListener;

import threads.MainThreadProvider;

import tracking.RequestTracker;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.viewpager2.widget.ViewPager2;

import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;

import com.google.android.gms.internal.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.GmsHelpers;
import com.google.android.gms.internal.ads.BannerAdProvider;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import app.trackpad.TrackpadFragment;

/**
 * Every interface method reads the same delegate field, so one instance serves only the roles
 * whose casts match the object it currently holds.
 */
public final class DelegateHolder implements ViewCallback,
        MenuPresenterCallback, MenuCallback, ResultListener, ActivityResultCallback, ViewCommand, RequestListener,
        OnUserEarnedRewardListener, BannerAdProvider, InstanceProvider, Registrar, ResponseListener, SuccessListener, FailureListener, CancelListener,
        FontStyleResolver, FabSize, InsetsListener, BundleEventListener {

    /**
     * Holds the wrapped object, whose runtime type fixes which methods can be called without a
     * ClassCastException. It may be null after some constructors, and callers may reassign it
     * directly.
     */
    public Object delegate;

    /**
     * Returns a {@link DelegateHolder} wrapping the log source parsed from the given string.
     *
     * <p>Only a single-character string is parsed; any other input yields
     * {@link LogSource#UNINITIALIZED}.
     *
     * @param source a string representation of a log source.
     * @return a {@link DelegateHolder} instance.
     */
    public static DelegateHolder of(String source) {
        // TextUtils.isEmpty also covers null, so null, "" and "ab" all yield UNINITIALIZED before
        // charAt is reached. Only a string like "x" is passed to LogSources.fromCode.
        LogSource logSource =
                TextUtils.isEmpty(source) || source.length() > 1
                        ? LogSource.UNINITIALIZED
                        : LogSources.fromCode(source.charAt(0));
        // The parsed log source becomes the delegate through the Object constructor, not through
        // the int one.
        return new DelegateHolder(logSource);
    }

    public DelegateHolder(Object delegate) {
        this.delegate = delegate;
    }

    public DelegateHolder() {
        // A count of one means the first of onSuccess, onFailure or onCanceled releases any
        // waiter. Later countDown calls on a latch already at zero have no further effect.
        this.delegate = new CountDownLatch(1);
    }

    /** The kind selects the initial state; kind 7 picks an insets builder by API level. */
    public DelegateHolder(int kind) {
        if (kind == 7) {
            // Example: on API 30 or higher the Api30 builder is chosen, on API 29 the Api29
            // builder, and on API 28 or lower the base builder.
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= Build.VERSION_CODES.R) {
                delegate = new InsetsBuilderApi30();
            } else if (apiLevel >= Build.VERSION_CODES.Q) {
                delegate = new InsetsBuilderApi29();
            } else {
                delegate = new InsetsBuilderBase();
            }
        } else if (kind == 11 || kind == 22) {
            delegate = new HashMap<>();
        } else if (kind == 15) {
            delegate = null;
        } else if (kind != 27) {
            delegate = new ArrayDeque<>();
        }
    }

    /**
     * Leaves delegate null, so the caller must assign it before any method runs; createComponent
     * does this for its schedule holder.
     */
    public DelegateHolder(int unusedA, int unusedB) {}

    public String serializeToString(Object object) {
        StringWriter writer = new StringWriter();
        // An IOException from the encoders is swallowed, so the caller gets whatever text was
        // written before the failure, possibly an empty string.
        try {
            serializeTo(object, writer);
        } catch (IOException ignore) {
        }
        return writer.toString();
    }

    public void serializeTo(Object object, Writer out) throws IOException {
        // Requires the delegate to be a JsonEncoderConfig. Its encoder maps, fallback encoder and
        // null-value flag are handed to a new JsonObjectWriter on every call.
        JsonEncoderConfig config = (JsonEncoderConfig) delegate;
        JsonObjectWriter jsonWriter = new JsonObjectWriter(
                out, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        jsonWriter.add(object);
        // finish must run before the flush so that any output it completes reaches the underlying
        // writer.
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) delegate).writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) delegate).writeBytes(fieldNumber, value);
    }

    public void writeDouble(int fieldNumber, double value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeInt32(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, value);
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) delegate;
        androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) value;
        // Wire type 3 is the protobuf start-group tag and wire type 4 the end-group tag. The
        // schema must write the message body between them, so the three steps cannot be reordered.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeInt32(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) delegate).writeMessage(fieldNumber, (androidx.datastore.preferences.protobuf.AbstractMessageLite) value, schema);
    }

    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, value);
    }

    public void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt32(fieldNumber, (value << 1) ^ (value >> 31));
    }

    public void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, (value << 1) ^ (value >> 63));
    }

    public void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value);
    }

    public void recordUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex) {
        CrashHandler handler = (CrashHandler) delegate;
        // Locking on the handler makes crashes reported from several threads at once take turns,
        // each one running and awaiting its own report task.
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // This message appears only when debug logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The timestamp is taken before the task is submitted, so the report carries the time
            // the crash was handled, not the time the worker ran.
            long currentTimeMillis = System.currentTimeMillis();
            AsyncResult task = handler.worker.submit(
                    new CrashReportTask(handler, currentTimeMillis, ex, thread, settingsProvider));
            try {
                // Blocks the crashing thread until the report task finishes. Failures and timeouts
                // are only logged, never rethrown, so this method always returns normally.
                TaskAwaiter.await(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception failure) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure);
            }
        }
    }

    /** Builds the consent component graph around the wrapped application. */
    public ConsentComponent createComponent() {
        // Requires the delegate to be an Application; a null delegate stops the build with
        // IllegalStateException before any part of the graph exists.
        if (this.delegate == null) {
            String message =
                    String.valueOf(Application.class.getCanonicalName()).concat(" must be set");
            throw new IllegalStateException(message);
        }
        Application application = (Application) this.delegate;
        ConsentComponent component = new ConsentComponent();
        component.self = component;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // The parts are built in dependency order. The application holder and providers come
        // first, then preferences and the executor provider, then the form loader and coordinator,
        // and last the manager that takes all of them. Moving a line above its inputs would pass
        // null fields.
        ApplicationHolder applicationHolder = new ApplicationHolder(application);
        component.applicationHolder = applicationHolder;
        component.contextProvider = CachedProvider.of(new ContextProvider(applicationHolder, 0));
        component.defaultProvider = CachedProvider.of(EmptyProvider.INSTANCE);
        ScheduleConfig schedule = new ScheduleConfig(15, component);
        component.schedule = schedule;
        // A bare holder whose get() returns the schedule lets the schedule be supplied through
        // CachedProvider like the other parts.
        DelegateHolder scheduleHolder = new DelegateHolder(0, 0);
        scheduleHolder.delegate = schedule;
        component.scheduleProvider = CachedProvider.of(scheduleHolder);
        ConsentHolder contextProvider = component.contextProvider;
        component.preferences = new ConsentPreferences(applicationHolder, contextProvider);
        ConsentHolder executorProvider = CachedProvider.of(new MainThreadProvider());
        component.executorProvider = executorProvider;
        FormLoader formLoader = new FormLoader(applicationHolder, contextProvider);
        component.formLoader = formLoader;
        ConsentCoordinator coordinator = new ConsentCoordinator(executorProvider, formLoader, contextProvider);
        component.coordinator = coordinator;
        ConsentManager manager = new ConsentManager(applicationHolder, component.defaultProvider, contextProvider,
                component.scheduleProvider, (ConsentHolder) component.preferences, coordinator, executorProvider);
        component.manager = manager;
        component.managerProvider = CachedProvider.of(
                new androidx.activity.result.ValueHolder(contextProvider, manager, component.scheduleProvider, 23, 0));
        return component;
    }

    public FragmentManager getSupportFragmentManager() {
        // Requires the delegate to be FragmentHostCallbacks; both fragment methods read its
        // fragmentManager field.
        return ((androidx.fragment.app.FragmentHostCallbacks) delegate).fragmentManager;
    }

    public void executePendingTransactions() {
        ((androidx.fragment.app.FragmentHostCallbacks) delegate).fragmentManager.executePendingTransactions();
    }

    public boolean hasPendingSession() {
        // Returns true only when the app id is empty and the logger accepts level 3. Example: a
        // non-empty app id gives false whatever the logger's level.
        if (TextUtils.isEmpty(((MeasurementService) delegate).appId)) {
            Logger logger = ((MeasurementService) delegate).logger;
            // The logger is passed through ensureInitialized before isLoggable is asked, so the
            // level check never runs on an uninitialized logger.
            MeasurementService.ensureInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its root menu, passing false, and only then notifies the
        // presenter's callback.
        if (menu instanceof SubMenuModel) {
            menu.rootMenu().close(false);
        }
        MenuPresenterCallback callback = ((OverflowMenuPresenter) delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onUserEarnedReward() {
        // The foreground service is started before the running UI is shown and the analytics event
        // is logged, all through the fragment held in delegate.
        Intent foregroundTrackpadServiceIntent = new Intent(((TrackpadFragment) delegate).getActivity(), MouseJigglerForegroundService2.class);
        ((TrackpadFragment) delegate).getActivity().startForegroundService(foregroundTrackpadServiceIntent);
        ((TrackpadFragment) delegate).showRunningUi();
        ((TrackpadFragment) delegate).analytics.logEvent("launch_mj_background_with_ad");
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // pollFirst removes the oldest launched request, so results are matched to launches in
        // first-in, first-out order. An empty queue gives null and only a warning.
        LaunchedFragmentInfo requestInfo = (LaunchedFragmentInfo) ((FragmentManager) delegate).launchedFragments.pollFirst();
        if (requestInfo == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            // The fragment is looked up by its who key. If it is gone, the result is dropped with
            // a warning instead of being delivered.
            Fragment fragment = ((FragmentManager) delegate).fragmentStore.findByWho(requestInfo.who);
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + requestInfo.who);
            } else {
                fragment.onActivityResult(requestInfo.requestCode, activityResult.resultCode, activityResult.data);
            }
        }
    }

    @Override
    public boolean perform(View view) {
        // The target index comes from the view passed in, but the change is applied to the
        // delegate's pager. Example: current item 3 moves to item 2.
        int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 targetPager = ((PagerScrollHandler) delegate).viewPager;
        // Nothing changes while user input is disabled, yet true is still returned, so the command
        // always reports itself handled.
        if (targetPager.userInputEnabled) {
            targetPager.setCurrentItem(previousItem);
        }
        return true;
    }

    @Override
    public void onResponse(String name, int status, Throwable throwable, byte[] bytes, Map values) {
        ((UploadHandler) delegate).handleResponse(name, status, throwable, bytes, values);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) delegate).extendedPaddingEnd;
    }

    @Override
    public Object get() {
        // Used as the instance supplier; createComponent relies on it to hand out the schedule it
        // stored.
        return delegate;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) delegate).getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // A new WRAP_CONTENT layout-params object is returned on each call.
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) delegate;
        // Subtracts the collapsed padding from both sides and adds the extended start and end
        // paddings, as in getPaddingStart and getPaddingEnd). For example, 200 - 2 * 16 + 20 + 24 =
        // 212.
        return fab.getMeasuredWidth() - fab.getCollapsedPadding() * 2 + fab.extendedPaddingStart + fab.extendedPaddingEnd;
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((EventLogger) delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void onRequestCompleted(int requestId, long startTimeMs) {
        ((RequestTracker) delegate).timer.recordSuccess(requestId, System.currentTimeMillis() - startTimeMs);
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) delegate).extendedPaddingStart;
    }

    @Override
    public void onRequestFailed(int requestId, long startTimeMillis, String error) {
        ((RequestTracker) delegate).timer.recordFailure(requestId, System.currentTimeMillis() - startTimeMillis, null, null, error);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Returns false without calling anything when the toolbar has no menu builder callback.
        return ((Toolbar) delegate).menuBuilderCallback != null
                && ((Toolbar) delegate).menuBuilderCallback.onMenuItemSelected(menu, item);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onSuccess(Object unused) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public int getWeight(Object font) {
        // Reads the font argument, not the delegate, so these two resolver methods work on any
        // holder.
        return ((FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        OverflowMenuPresenter presenter = ((Toolbar) delegate).menuView.presenter;
        // Menu providers are only prepared while the overflow menu is not showing.
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (androidx.fragment.app.FragmentMenuProvider menuProvider :
                    (CopyOnWriteArrayList<androidx.fragment.app.FragmentMenuProvider>) ((Toolbar) delegate).menuHostHelper.menuProviders) {
                menuProvider.fragmentManager.dispatchPrepareOptionsMenu();
            }
        }
        // The toolbar's callback is told about the mode change after the providers have been
        // prepared, and only if it is set.
        MenuCallback listener = ((Toolbar) delegate).menuBuilderCallback;
        if (listener != null) {
            listener.onMenuModeChange(menu);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        // The presenter's own menu is never opened as a submenu; false is returned before the
        // callback is consulted.
        if (subMenu == ((OverflowMenuPresenter) delegate).menu) {
            return false;
        }

        ((SubMenuModel) subMenu).item.getClass();

        MenuPresenterCallback callback = ((OverflowMenuPresenter) delegate).callback;
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    @Override
    public void onFinished() {
        ConsentState holder = (ConsentState) delegate;
        // busy is cleared under the state's lock so that code synchronized on the same lock sees
        // the new value.
        synchronized (holder.lock) {
            holder.busy = false;
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsets) {
        MarginState margins = (MarginState) delegate;
        // Only the bottom, left and right insets are copied; updateMargins must run after all
        // three are set. The insets are returned unchanged for any later handling.
        margins.bottomInset = windowInsets.bottomInset();
        margins.leftInset = windowInsets.leftInset();
        margins.rightInset = windowInsets.rightInset();
        margins.updateMargins();
        return windowInsets;
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public BannerAd getBannerAd() {
        // Builds a banner request from the factory's own context with the remaining arguments
        // null, then unwraps the response and casts it to BannerAd.
        return (BannerAd) ((AdRequestFactory) delegate)
                .createRequest(((AdRequestFactory) delegate).context, null, "BANNER", null, null).response.unwrap();
    }

    @Override
    public Object createConsentState() {
        // The default listeners are checked for null before they are passed, together with the
        // delegate's parameters, into the new ConsentRequest.
        GmsHelpers.checkNotNull(ConsentListeners.DEFAULT);

        return new ConsentRequest((ConsentParameters) delegate, ConsentListeners.DEFAULT);
    }
}
