/*
 * Keeps a notification in the foreground for as long as the service runs. On creation and on each
 * start command, startPipeline builds a reactive chain at most once. The chain calls
 * NotificationSupplier on the task runner's scheduler and hands the value to NotificationConsumer
 * on the computation scheduler. The stored disposable doubles as the "already built" flag. When no
 * notification has been shown at build time, the unscheduled supplier observable is also kept, so
 * onDestroy can run it again synchronously and show its result one last time through
 * showNotification.
 */
package com.opera.android.notifications;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BlockingFirstObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.ErrorLogger;
import unnamed.ForegroundNotifier;
import unnamed.NotificationConsumer;
import unnamed.NotificationSupplier;
import unnamed.ServiceLocator;

public class FacebookNotificationBarForegroundService extends Service {

    /**
     * Unscheduled observable over the supplier, set only by startPipeline. Subscribing to it in
     * onDestroy calls the supplier again on the calling thread.
     */
    public Observable<Notification> notificationSource;
    /**
     * Non-null once startPipeline has subscribed, which keeps repeated onStartCommand calls from
     * building a second chain; disposed in onDestroy.
     */
    public Disposable subscription;
    /**
     * Becomes true only after foregroundHelper.start returns without throwing; startPipeline
     * checks it before storing notificationSource.
     */
    private boolean shown;
    private ForegroundNotifier foregroundHelper = new ForegroundNotifier(
            "FacebookNotificationBarForegroundService", this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the chain as soon as the service exists, so the call from the first
        // onStartCommand finds subscription set and does nothing.
        startPipeline();
    }

    @Override
    public void onDestroy() {
        // Show the current notification once more before the service stops.
        if (notificationSource != null) {
            Observable<Notification> source = notificationSource;
            BlockingFirstObserver<Notification> observer = new BlockingFirstObserver<>();
            source.subscribe(observer);
            // blockingGet waits on this thread for the supplier's first value; a null result
            // becomes NoSuchElementException before showNotification is reached.
            Notification notification = observer.blockingGet();
            if (notification == null) {
                throw new NoSuchElementException();
            }
            showNotification(notification);
        }

        // The chain is disposed only after the final show above, and the foreground helper is
        // stopped after that.
        if (subscription != null) {
            subscription.dispose();
        }
        foregroundHelper.stop();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing or empty extra leaves the previous callFrom value in place.
            String callFrom = intent.getStringExtra("FACEBOOK_CALL_FROM");
            if (!TextUtils.isEmpty(callFrom)) {
                foregroundHelper.callFrom = callFrom;
            }
        }

        startPipeline();
        // START_STICKY lets the system recreate the service after it is killed, and that restart
        // can deliver a null intent, which the check above allows for.
        return START_STICKY;
    }

    /**
     * Initialized at construction, so it exists before onCreate calls startPipeline.
     */
    private final Callable<Notification> notificationSupplier = new NotificationSupplier(this);

    /**
     * Builds the notification pipeline once; called from onCreate and onStartCommand.
     */
    private void startPipeline() {
        if (subscription == null) {
            Callable<Notification> supplier = this.notificationSupplier;
            ObjectHelper.requireNonNull(supplier, "supplier is null");
            // Wraps the supplier as a one-value observable; onAssembly applies any global assembly
            // hook and returns the same observable when none is set.
            Observable source = RxJavaPlugins.onAssembly((Observable) new ObservableFromCallable(supplier));
            Scheduler scheduler = ServiceLocator.getTaskRunner().getScheduler();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // subscribeOn moves the supplier call onto the task runner's scheduler.
            Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(source, scheduler));
            Scheduler observeScheduler = Schedulers.computation();
            int bufferSize = Flowable.bufferSize();
            ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // observeOn delivers the value on the computation scheduler, with delayError false and
            // the default buffer size, which was verified positive above.
            Observable observed = RxJavaPlugins.onAssembly(
                    new ObservableObserveOn(subscribed, observeScheduler, false, bufferSize));
            NotificationConsumer actualOnNext = new NotificationConsumer(this);
            // ON_ERROR_MISSING sends any error to the global RxJavaPlugins error handler, since no
            // local handler is given.
            Consumer onError = Functions.ON_ERROR_MISSING;
            Action onComplete = Functions.EMPTY_ACTION;
            Consumer onSubscribe = Functions.emptyConsumer();
            ObjectHelper.requireNonNull(actualOnNext, "onNext is null");
            ObjectHelper.requireNonNull(onError, "onError is null");
            ObjectHelper.requireNonNull(onComplete, "onComplete is null");
            ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
            LambdaObserver lambdaObserver = new LambdaObserver<>(actualOnNext, onError, onComplete, onSubscribe);
            observed.subscribe(lambdaObserver);
            // The LambdaObserver is itself the Disposable; storing it marks the chain as built.
            this.subscription = lambdaObserver;

            if (!shown) {
                this.notificationSource = source;
            }
        }
    }

    public final void showNotification(Notification notification) {
        try {
            // The same constant is passed on every call.
            foregroundHelper.start(1339, notification);
            shown = true;
        } catch (RuntimeException e) {
            ErrorLogger.log("FB_BAR", e);
            stopSelf();
        }
    }
}
