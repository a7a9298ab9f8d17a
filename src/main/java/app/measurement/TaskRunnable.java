/*
 * Packs many unrelated deferred actions into one Runnable class: type, fixed by the constructor,
 * selects the branch of run, and target and payload are cast to whatever that branch needs. The
 * branches cover measurement work (toggling measurement, sending the current screen, handling a
 * service disconnect, queuing runnables, one-time startup of AppMeasurementApp), completion of
 * async results (continuations, listener callbacks, callables, a future feeding trigger
 * registration), Worker job processing, and a bounded loop draining a dispatcher's queue. The
 * casts are unchecked until run, so a mismatched pair fails there as a ClassCastException.
 * toString has its own form only for type 12.
 */
package app.measurement;

import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.SparseArray;

import app.callback.TaskCallback;
import app.context.DefaultContext;
import app.dispatch.BoundedDispatcher;
import app.executor.ImmediateExecutor;
import app.job.Job;
import app.tasks.AsyncResult;
import app.tasks.CompleteListener;
import app.tasks.ContinuationHandler;
import app.tasks.ExecutionFailure;
import app.tasks.FailureListener;
import app.tasks.ListenerHandler;
import app.tasks.ResultContinuation;
import app.tasks.ResultExecutors;
import app.tasks.SettableResult;
import app.tasks.SuccessListener;
import app.text.ToStringBuilder;
import app.util.Checks;
import app.util.Utils;
import app.worker.Worker;

import com.google.android.gms.internal.ads.LongPreference;
import com.google.android.gms.internal.ads.GmsHelpers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int type;
    public Object payload;
    public final Object target;

    /**
     * Both general constructors take the same three values in different orders and accept Object
     * for target and payload, so a caller must follow the order of the one it picks.
     */
    public TaskRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    public TaskRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes type 3, which adds runnable to the app's pending list when run.
     */
    public TaskRunnable(AppMeasurementApp appMeasurementApp, Runnable runnable) {
        this.type = 3;
        this.payload = appMeasurementApp;
        this.target = runnable;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.type) {
            // payload is the Boolean to apply, and true is always passed as the second argument of
            // setMeasurementEnabled.
            case 0:
                AnalyticsClient client = (AnalyticsClient) target;
                client.setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 1:
                ServiceConnector serviceConnector = (ServiceConnector) target;
                MeasurementService service = serviceConnector.service;
                // With no bound service the screen is dropped after a warning; nothing is kept for
                // a later retry.
                if (service == null) {
                    serviceConnector.getLogger().warningLog.logMessage("Failed to send current screen to service");
                    return;
                }
                try {
                    // setCurrentScreen declares no checked exception; this lets the RemoteException below be caught.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ScreenInfo screenInfo = (ScreenInfo) this.payload;
                    // A null payload clears the screen: timestamp 0 and a null name and class are
                    // sent, still with the app's package name.
                    if (screenInfo == null) {
                        service.setCurrentScreen(0L, null, null, serviceConnector.getContext().getPackageName());
                    } else {
                        service.setCurrentScreen(screenInfo.timestamp, screenInfo.screenName, screenInfo.screenClass, serviceConnector.getContext().getPackageName());
                    }
                    // markScreenSent runs only when setCurrentScreen returned without throwing.
                    serviceConnector.markScreenSent();
                    return;
                } catch (RemoteException e) {
                    serviceConnector.getLogger().warningLog.logWithArg(e, "Failed to send current screen to the service");
                    return;
                }
            // A disconnect is acted on only while a service is still held: the reference is
            // cleared, logged and disconnect called, so a repeated notice for the same loss does
            // nothing.
            case 2:
                ServiceConnector connector = ((ServiceConnectionListener) target).connector;
                ComponentName componentName = (ComponentName) this.payload;
                connector.checkThread();
                if (connector.service != null) {
                    connector.service = null;
                    connector.getLogger().debugLog.logWithArg(componentName, "Disconnected from device MeasurementService");
                    connector.checkThread();
                    connector.disconnect();
                    return;
                }
                return;
            // ensureInitialized runs before the queue is touched; pendingRunnables is created on
            // first use, then processPendingRunnables is asked to work through the list.
            case 3:
                ((AppMeasurementApp) this.payload).ensureInitialized();
                AppMeasurementApp app = (AppMeasurementApp) this.payload;
                Runnable runnable = (Runnable) target;
                app.getTaskQueue().checkThread();
                if (app.pendingRunnables == null) {
                    app.pendingRunnables = new ArrayList<>();
                }
                app.pendingRunnables.add(runnable);
                app.processPendingRunnables();
                return;
            // One-time startup: each component is built and initialized before it is stored on the
            // app, and the app is flagged initialized only after all of them exist, before the
            // schema setup and trigger cleanup below.
            case 4:
                AppMeasurementApp appMeasurementApp = (AppMeasurementApp) target;
                appMeasurementApp.getTaskQueue().checkThread();
                appMeasurementApp.serviceFactory = new ServiceFactory(appMeasurementApp);
                EventDatabase eventDatabase = new EventDatabase(appMeasurementApp);
                eventDatabase.initialize();
                appMeasurementApp.eventDatabase = eventDatabase;
                PackageSettings packageSettings = appMeasurementApp.getPackageSettings();
                AppContext appContext = appMeasurementApp.appContext;
                Checks.checkNotNull(appContext);
                packageSettings.appContext = appContext;
                MetricsWorker metricsWorker = new MetricsWorker(appMeasurementApp);
                metricsWorker.initialize();
                appMeasurementApp.metricsWorker = metricsWorker;
                RemoteConfigUpdater remoteConfigUpdater = new RemoteConfigUpdater(appMeasurementApp);
                remoteConfigUpdater.initialize();
                appMeasurementApp.remoteConfigUpdater = remoteConfigUpdater;
                TriggerRegistrar triggerRegistrar = new TriggerRegistrar(appMeasurementApp);
                triggerRegistrar.initialize();
                appMeasurementApp.triggerRegistrar = triggerRegistrar;
                AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(appMeasurementApp);
                appLifecycleObserver.initialize();
                appMeasurementApp.lifecycleObserver = appLifecycleObserver;
                appMeasurementApp.connectionManager = new ConnectionManager(appMeasurementApp);
                // A count mismatch only logs a warning with both counts; startup goes on.
                if (appMeasurementApp.uploadComponentCount != appMeasurementApp.initializedUploadComponentCount) {
                    appMeasurementApp.getLogger().warningLog.logWithValues(appMeasurementApp.uploadComponentCount, appMeasurementApp.initializedUploadComponentCount, "Not all upload components initialized");
                }
                appMeasurementApp.initialized = true;
                appMeasurementApp.getTaskQueue().checkThread();
                EventDatabase schemaDatabase = appMeasurementApp.eventDatabase;
                AppMeasurementApp.checkInitialized(schemaDatabase);
                schemaDatabase.initializeSchema();
                EventDatabase cleanupDatabase = appMeasurementApp.eventDatabase;
                AppMeasurementApp.checkInitialized(cleanupDatabase);
                cleanupDatabase.checkThread();
                cleanupDatabase.ensureOpen();
                // Stale trigger URIs are purged only when the database file already exists and
                // TRIGGER_URI_MAX_AGE is nonzero, so a zero flag turns the cleanup off.
                if (cleanupDatabase.getContext().getDatabasePath("google_app_measurement.db").exists() && ((Long) Flags.TRIGGER_URI_MAX_AGE.get(null)).longValue() != 0) {
                    SQLiteDatabase writableDatabase = cleanupDatabase.getWritableDatabase();
                    // The clock is not read; getClass only throws if it is null, and the time
                    // comes from System.currentTimeMillis.
                    cleanupDatabase.getClock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long maxAgeMillis = ((Long) Flags.TRIGGER_URI_MAX_AGE.get(null)).longValue();
                    // Rows whose timestamp differs from now by more than the max age in either
                    // direction are deleted. Example: max age 1000 and now 5000 delete 3999 and
                    // 6001 but keep 4000 and 6000. The cast is needed because selection args bind
                    // as text, and SQLite orders text above every number, so without it no row
                    // would match.
                    int rowsDeleted = writableDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(currentTimeMillis), String.valueOf(maxAgeMillis)});
                    if (rowsDeleted > 0) {
                        cleanupDatabase.getLogger().debugLog.logWithArg(Integer.valueOf(rowsDeleted), "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // lastUploadTimer is seeded with the current time only when it reads 0, so a
                // nonzero value is kept.
                if (appMeasurementApp.metricsWorker.lastUploadTimer.get() == 0) {
                    LongPreference timer = appMeasurementApp.metricsWorker.lastUploadTimer;
                    appMeasurementApp.getClock().getClass();
                    timer.set(System.currentTimeMillis());
                }
                // Uploading starts last, after the schema and cleanup work.
                appMeasurementApp.startUploading();
                return;
            // Continuation producing a plain value: a canceled source cancels the result without
            // calling the continuation at all.
            case 5:
                if (((SettableResult) this.payload).canceled) {
                    ((ContinuationHandler) target).result.cancel();
                    return;
                }
                Object value;
                try {
                    value = ((ContinuationHandler) target).continuation.then((AsyncResult) this.payload);
                } catch (ExecutionFailure e) {
                    // An ExecutionFailure is unwrapped when its cause is an Exception; for a null
                    // or non-Exception cause the wrapper itself is stored.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationHandler) target).result.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationHandler) target).result.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationHandler) target).result.setException(e);
                    return;
                }
                ((ContinuationHandler) target).result.setResult(value);
                return;
            // Continuation producing another AsyncResult; unlike type 5, a canceled source is not
            // checked first, and the handler is attached to the new result for success, failure
            // and cancel.
            case 6:
                AsyncResult nextResult;
                try {
                    nextResult = ((ContinuationHandler) target).continuation.then((AsyncResult) this.payload);
                } catch (ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationHandler) target).result.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationHandler) target).result.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationHandler) target).result.setException(e);
                    return;
                }
                // A null result is a failure with NullPointerException, reported through the
                // handler's onFailure rather than result.setException.
                if (nextResult == null) {
                    ((ContinuationHandler) target).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                ContinuationHandler handler = (ContinuationHandler) target;
                ImmediateExecutor executor = ResultExecutors.IMMEDIATE;
                nextResult.addOnSuccessListener(executor, handler);
                nextResult.addOnFailureListener(executor, handler);
                nextResult.addOnCanceledListener(executor, handler);
                return;
            // Types 7 to 9 read and call listener while holding the lock on source, so a listener
            // cleared under that lock is not called afterward; a null listener makes the delivery
            // a no-op.
            case 7:
                synchronized (((ListenerHandler) target).source) {
                    Object listener = ((ListenerHandler) target).listener;
                    if (listener != null) {
                        ((CompleteListener) listener).onComplete((AsyncResult) this.payload);
                    }
                }
                return;
            case 8:
                synchronized (((ListenerHandler) target).source) {
                    Object listener = ((ListenerHandler) target).listener;
                    if (listener != null) {
                        FailureListener failureListener = (FailureListener) listener;
                        Exception exception = ((AsyncResult) this.payload).getException();
                        // A failure delivery requires the result to hold an exception.
                        Checks.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 9:
                synchronized (((ListenerHandler) target).source) {
                    Object listener = ((ListenerHandler) target).listener;
                    if (listener != null) {
                        ((SuccessListener) listener).onSuccess(((AsyncResult) this.payload).getResult());
                    }
                }
                return;
            // The source is also the ResultContinuation and is fed the source result's value; a
            // CancellationException it throws becomes onCanceled, and other exceptions become
            // onFailure as in type 6.
            case 10:
                SettableResult continued;
                try {
                    continued = ((ResultContinuation) ((ListenerHandler) target).source).then(((AsyncResult) this.payload).getResult());
                } catch (ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        ((ListenerHandler) target).onFailure((Exception) e.getCause());
                        return;
                    } else {
                        ((ListenerHandler) target).onFailure(e);
                        return;
                    }
                } catch (CancellationException e) {
                    ((ListenerHandler) target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((ListenerHandler) target).onFailure(e);
                    return;
                }
                // A null continuation result is a failure with NullPointerException, and
                // listenerHandler is then attached to a non-null one for all three outcomes.
                if (continued == null) {
                    ((ListenerHandler) target).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                ListenerHandler listenerHandler = (ListenerHandler) target;
                ImmediateExecutor directExecutor = ResultExecutors.IMMEDIATE;
                continued.addOnSuccessListener(directExecutor, listenerHandler);
                continued.addOnFailureListener(directExecutor, listenerHandler);
                continued.addOnCanceledListener(directExecutor, listenerHandler);
                return;
            // Settles payload with the Callable's value or thrown exception; a non-Exception
            // Throwable such as an Error is wrapped in RuntimeException because setException takes
            // an Exception.
            case 11:
                try {
                    ((SettableResult) this.payload).setResult(((Callable) target).call());
                    return;
                } catch (Exception e) {
                    ((SettableResult) this.payload).setException(e);
                    return;
                } catch (Throwable th) {
                    ((SettableResult) this.payload).setException(new RuntimeException(th));
                    return;
                }
            // Waits on future through getUninterruptibly; an ExecutionException is reported by its
            // cause and any other Throwable as it is, and both return before trigger state is
            // touched.
            case 12:
                Future future = (Future) this.payload;
                TaskCallback callback = (TaskCallback) target;
                try {
                    GmsHelpers.getUninterruptibly(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                ((AnalyticsClient) callback.owner).checkThread();
                // With TRIGGER_URI_TRACKING on, the trigger's timestamp is stored, the pending
                // flag cleared, backoff reset to 1 and the next trigger started; with it off only
                // the flag is cleared before the next trigger starts.
                if (((AnalyticsClient) callback.owner).getSettings().isEnabled(null, Flags.TRIGGER_URI_TRACKING)) {
                    SparseArray timestamps = ((AnalyticsClient) callback.owner).getPreferences().getTriggerUriTimestamps();
                    // The map is read, updated and written back whole; a later trigger from the
                    // same source replaces the earlier timestamp.
                    timestamps.put(((TriggerUriParcel) callback.subject).source, Long.valueOf(((TriggerUriParcel) callback.subject).timestamp));
                    ((AnalyticsClient) callback.owner).getPreferences().setTriggerUriTimestamps(timestamps);
                    ((AnalyticsClient) callback.owner).triggerPending = false;
                    ((AnalyticsClient) callback.owner).triggerBackoff = 1;
                    ((AnalyticsClient) callback.owner).getLogger().infoLog.logWithArg(((TriggerUriParcel) callback.subject).uri, "Successfully registered trigger URI");
                    ((AnalyticsClient) callback.owner).registerNextTrigger();
                    return;
                }
                ((AnalyticsClient) callback.owner).triggerPending = false;
                ((AnalyticsClient) callback.owner).registerNextTrigger();
                ((AnalyticsClient) callback.owner).getLogger().infoLog.logWithArg(((TriggerUriParcel) callback.subject).uri, "registerTriggerAsync ran. uri");
                return;
            case 13:
                Worker.process((Worker) target, (Job) this.payload);
                return;
            // Runs payload, then keeps pulling tasks from the dispatcher and running them on this
            // same object; a throwing task goes to handleException so the loop continues.
            default:
                int count = 0;
                BoundedDispatcher dispatcher;
                // After 16 tasks in a row, hands the rest back to the delegate when it needs a dispatch.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        Utils.handleException(DefaultContext.INSTANCE, th);
                    }
                    dispatcher = (BoundedDispatcher) target;
                    Runnable next = dispatcher.pollTask();
                    if (next == null) {
                        return;
                    }
                    // payload now holds the next unrun task, so when the loop exits, the
                    // redispatch resumes with it. Example: after the 16th task, if
                    // isDispatchNeeded returns true, the 17th is handed to dispatch instead of run
                    // here; an empty queue simply returns.
                    this.payload = next;
                } while (++count < 16 || !dispatcher.delegate.isDispatchNeeded());
                dispatcher.delegate.dispatch(dispatcher, this);
                return;
        }
    }

    /**
     * Only type 12 gets its own form, appending one holder carrying the callback at the builder's
     * tail; every other type falls back to Object's default.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 12:
                String simpleName = TaskRunnable.class.getSimpleName();
                ToStringBuilder builder = new ToStringBuilder(simpleName, 0);
                TaskCallback callback = (TaskCallback) this.target;
                androidx.activity.result.ValueHolder holder = new androidx.activity.result.ValueHolder(27);
                ((androidx.activity.result.ValueHolder) builder.tail).next = holder;
                builder.tail = holder;
                holder.value = callback;
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
