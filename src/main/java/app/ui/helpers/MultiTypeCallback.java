package app.ui.helpers;

import app.dispatch2.ActivityHost;
import androidx.appcompat.app.AlertDialog;
import dispatch.ContentInfoWrapper;
import app.dispatch2.DispatchRunnable;

import android.content.ClipData;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import contentinfo.BuilderImpl;
import contentinfo.ContentReceiver;

import inputcontent.InputContentImpl;

import CogmP.ConsentCallback;
import CogmP.PermissionResult;

import callbacks.ActionCallback;

import app.ui.anim.RefreshCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.BillingCallback;
import com.belnerix.okallvideodownloader.activities.SubscriptionUiRunnable;
import com.belnerix.okallvideodownloader.activities.DialogDismissListener;
import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity;
import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.instagram.FollowersFragment;
import app.instagram.FollowingFragment;
import app.downloader.DownloadFragment;
import app.downloader.RefreshStepRunnable;
import app.ads.AnalyticsLogger;
import utils.DownloadUtils;
import app.functional.UnaryFunction;

import tasks.ScanTask;

import handlers.ContentHandler;

import items.ItemCallback;

import chains.ConsumerChainHelper;
import chains.FunctionChainHelper;

import functions.DoublePredicateHelper;
import functions.PurchaseCallback;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableCallable;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableSupplier;

/**
 * Each interface method casts target to the type its branch expects, selected by type, so a
 * mismatched pair throws ClassCastException at call time. Methods with no switch ignore type
 * entirely.
 */
public final class MultiTypeCallback implements
        SynchronizationGuard.CriticalSection, ActionCallback, CanvasCompat.CanvasOperation,
        Deferred.DeferredHandler, Continuation, SuccessContinuation,
        RefreshCallback, ConsentCallback, ItemCallback,
        ContentHandler, IOFunction, IOConsumer, Functions.FailableSupplier, FailableSupplier, FailableBiPredicate, FailableDoublePredicate {

    /**
     * Picks the branch in switching methods; any value not listed in a switch takes its default
     * branch.
     */
    public final int type;
    public final Object target;

    public MultiTypeCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object input) throws IOException {
        // 19 passes input to a UnaryFunction target. 23 and 24 hand an IOException to a proxy
        // stream, and any other value hands it to a ProxyWriter, so input must then be an
        // IOException.
        switch (type) {
            case 19:
                DownloadMainFragment.applyFunction(
                        (UnaryFunction) target, input);
                break;
            case 23:
                ((ProxyInputStream) target).handleIOException((IOException) input);
                break;
            case 24:
                ((ProxyOutputStream) target).handleIOException((IOException) input);
                break;
            default:
                ((ProxyWriter) target).handleIOException((IOException) input);
                break;
        }
    }


    @Override
    public final Object apply(Object inputData) {
        // Ignores type, so target must always be an UnsynchronizedByteArrayOutputStream and
        // inputData a ThresholdingOutputStream.
        UnsynchronizedByteArrayOutputStream stream = (UnsynchronizedByteArrayOutputStream) target;
        return IOUtils.Ahx(stream, (ThresholdingOutputStream) inputData);
    }

    @Override
    public final void refresh() {
        switch (type) {
            case 13:
                ((InstagramLoginActivity) target).reload();
                break;
            case 17:
                FollowersFragment fragment = (FollowersFragment) target;
                int i = FollowersFragment.REQUEST_ID;
                // Throws NullPointerException here when the target is null, before any refresh
                // work.
                fragment.getClass();
                try {
                    // An empty userId skips the fetch and leaves the refresh indicator untouched;
                    // it is only cleared after fetchData returns or throws.
                    if (!fragment.userId.equals("")) {
                        fragment.fetchData();
                        ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                    }
                } catch (Exception e) {
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                    e.printStackTrace();
                }
                break;
            case 18:
                FollowingFragment fragment2 = (FollowingFragment) target;
                int i2 = FollowingFragment.REQUEST_ID;
                fragment2.getClass();
                try {
                    if (!fragment2.userId.equals("")) {
                        fragment2.fetchData();
                        ((SwipeRefreshLayout) fragment2.binding.swipeRefresh).setRefreshing(false);
                    }
                } catch (Exception e) {
                    ((SwipeRefreshLayout) fragment2.binding.swipeRefresh).setRefreshing(false);
                    e.printStackTrace();
                }
                break;
            default:
                DownloadFragment fragment3 = (DownloadFragment) target;
                int i3 = DownloadFragment.REQUEST_ID;
                fragment3.getClass();
                try {
                    // Spinner first, then the scan, then RefreshStepRunnable after 2000 ms. The
                    // no-argument Handler binds to the calling thread's Looper, so this must run
                    // on a Looper thread.
                    fragment3.refreshLayout.setRefreshing(true);
                    new ScanTask(fragment3, fragment3.requireActivity(), 1).execute(new Void[0]);
                    new Handler().postDelayed(new RefreshStepRunnable(fragment3, 1), 2000L);
                } catch (Exception e) {
                    // The failure is handed to the UI thread rather than rethrown.
                    fragment3.requireActivity().runOnUiThread(new DispatchRunnable(23, fragment3, e));
                }
                break;
        }
    }

    @Override
    public final void onStatus(String message) {
        DownloadMainFragmentNewUi.showStatus(
                (DownloadMainFragmentNewUi) target, message);
    }

    @Override
    public final Object YJMde() {
        // 2 returns the EventStore clean-up result, 3 and the default return null, 4 returns the
        // ClientHealthMetricsStore result.
        switch (type) {
            case 2:
                return ((EventStore) target).cleanUp();
            case 3:
                ((Uploader) target).EJFgt.aux();
                return null;
            case 4:
                return ((ClientHealthMetricsStore) target).NUPju();
            default:
                WorkInitializer init = (WorkInitializer) target;
                // Passes every TransportContext from init.Ahx to init.ahx.aux with the value 1.
                for (TransportContext ctx : (Iterable<TransportContext>) init.Ahx.COZ())
                    init.ahx.aux(ctx, 1);
                return null;
        }
    }

    @Override
    public final void ahx(Canvas canvas) {
        MaskableFrameLayout.aux((MaskableFrameLayout) target, canvas);
    }

    public final boolean commitContent(ContentInfoWrapper inputContentCompat, int flags, Bundle opts) {
        View view = (View) target;
        int i2 = Build.VERSION.SDK_INT;
        boolean z = true;
        // Only on API 25 and later, and only when bit 1 of flags is set, is permission requested
        // first. A failed request returns false without delivering the content.
        if (i2 >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentImpl) inputContentCompat.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo obj2 = (InputContentInfo) ((InputContentImpl) inputContentCompat.impl).getInputContentInfo();
            // A null opts gets a fresh Bundle; otherwise it is copied so the caller's bundle is
            // not modified.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", obj2);
        }
        ClipData clipData = new ClipData(((InputContentImpl) inputContentCompat.impl).getDescription(),
                new ClipData.Item(((InputContentImpl) inputContentCompat.impl).getContentUri()));
        ContentInfoWrapper contentInfoBuilder = new ContentInfoWrapper(clipData, 2);
        Uri imgLocation = ((InputContentImpl) inputContentCompat.impl).getLinkUri();
        ((BuilderImpl) contentInfoBuilder.impl).setLinkUri(imgLocation);
        ((BuilderImpl) contentInfoBuilder.impl).setExtras(opts);
        // performReceive returns whatever was not consumed, so true means the view took all of it.
        if (ContentReceiver.performReceive(view, ((BuilderImpl) contentInfoBuilder.impl).build()) != null) {
            z = false;
        }
        return z;
    }

    @Override
    public final Object get() {
        // 26 calls a Functions.FailableCallable target; every other type calls a FailableCallable
        // target.
        switch (type) {
            case 26:
                return ((Functions.FailableCallable) target).call();
            default:
                return ((FailableCallable) target).call();
        }
    }

    @Override
    public final Task then(Object resp) {
        switch (type) {
            case 11:
                ConfigFetchHandler.FetchResponse storedResponse = (ConfigFetchHandler.FetchResponse) target;
                ConfigContainer appliedConfig = (ConfigContainer) resp;
                int[] iArr = ConfigFetchHandler.CoYr4;
                // Ignores the applied config and resolves with the response held in target.
                return Tasks.forResult(storedResponse);
            default:
                HttpURLConnection httpURLConnection = (HttpURLConnection) target;
                InstallationTokenResult tokenResult = (InstallationTokenResult) resp;
                int[] iArr2 = ConfigRealtimeHttpClient.cOC;
                // HttpURLConnection rejects request properties once connected, so this must run
                // before the connection is opened.
                httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.aux());
                return Tasks.forResult(null);
        }
    }

    @Override
    public final Object then(Task task) {
        // 9 returns false only when the task failed; a report file that cannot be deleted is
        // logged but still returns true. The default only counts down the latch, whatever the
        // task's outcome, and returns null.
        switch (type) {
            case 9:
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
                coordinator.getClass();
                boolean isSuccessful = task.isSuccessful();
                Logger logger = Logger.Ahx;
                if (!isSuccessful) {
                    logger.YhXde("Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return false;
                }
                CrashlyticsReportWithSessionId reportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
                StringBuilder logBuilder = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                logBuilder.append(reportWithSessionId.ahx());
                logger.Ahx(logBuilder.toString(), null);
                File file = reportWithSessionId.Ahx();
                if (file.delete()) {
                    StringBuilder logBuilder2 = new StringBuilder("Deleted report file: ");
                    logBuilder2.append(file.getPath());
                    logger.Ahx(logBuilder2.toString(), null);
                } else {
                    StringBuilder logBuilder2 = new StringBuilder("Crashlytics could not delete report file: ");
                    logBuilder2.append(file.getPath());
                    logger.YhXde(logBuilder2.toString(), null);
                }
                return true;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) target;
                ExecutorService executorService = Utils.aux;
                countDownLatch.countDown();
                return null;
        }
    }

    /**
     * Hides the product list and shows the message, then logs "ppp" even when the activity is
     * finishing and no dialog is shown.
     */
    public final void showRemovedAdsDialog() {
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
        int i = SubscriptionActivity.REQUEST_CODE;
        subscriptionActivity.getClass();
        System.out.println("mypurchase 4 = " );
        ((TextView) subscriptionActivity.binding.messageView).setVisibility(View.VISIBLE);
        ((RecyclerView) subscriptionActivity.binding.listView).setVisibility(View.GONE);
        // No dialog is built for a finishing activity, which has no usable window left.
        if (!subscriptionActivity.isFinishing()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(subscriptionActivity);
            dialogBuilder.setTitle(R.string.removeads);
            dialogBuilder.setMessage(R.string.adsareremoved);
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogDismissListener(2));
            dialogBuilder.show();
        }
        new AnalyticsLogger(subscriptionActivity).logEvent("ppp");
    }

    @Override
    public final boolean onDragHandleClicked(View view) {
        BottomSheetDragHandleView dragHandleView = (BottomSheetDragHandleView) target;
        int i = BottomSheetDragHandleView.COZ;
        // Returns false and leaves the sheet alone unless cOC is set.
        if (!dragHandleView.cOC) {
            return false;
        }
        // From state 4 the next state is 6 when z holds, else 3; from 3 it is 6 when z holds, else
        // 4. From any other state it is 3 when COX is set, else 4.
        BottomSheetBehavior behavior = dragHandleView.coVde;
        boolean z = !behavior.Ahx;
        int i2 = behavior.COm2;
        int i3 = 3;
        if (i2 != 4) {
            if (i2 != 3) {
                if (!dragHandleView.COX) {
                    i3 = 4;
                }
            } else if (z) {
                i3 = 6;
            } else {
                i3 = 4;
            }
        } else if (z) {
            i3 = 6;
        }
        behavior.aux(i3);
        return true;
    }

    @Override
    public final void onPurchasesUpdated(PermissionResult result, List list) {
        BillingCallback billingCallback = (BillingCallback) target;
        billingCallback.getClass();
        System.out.println("mypurchase 6.5 = ");
        int size = list.size();
        ActivityHost owner = billingCallback.owner;
        if (size > 0) {
            DownloadUtils.isPurchased = true;
            SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner;
            ((RecyclerView) subscriptionActivity.binding.listView).setVisibility(View.GONE);
            for (Object purchaseObj : list) {
                Purchase purchase2 = (Purchase) purchaseObj;
                subscriptionActivity.handlesAlreadyPurchased(purchase2);
            }
        } else {
            DownloadUtils.isPurchased = false;
            System.out.println("mypurchase ttt = ");
            SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) owner;
            ((TextView) subscriptionActivity2.binding.messageView).setVisibility(View.GONE);
            ((RecyclerView) subscriptionActivity2.binding.listView).setVisibility(View.VISIBLE);
            // Also logs "nnn" below; the purchase branch logs nothing.
            subscriptionActivity2.runOnUiThread(new SubscriptionUiRunnable(billingCallback, 2));
            System.out.println("mypurchase 4 = " + result.responseCode);
            new AnalyticsLogger(subscriptionActivity2).logEvent("nnn");
        }
    }

    @Override
    public final void YhXde(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy nativeComponent = (CrashlyticsNativeComponentDeferredProxy) target;
        NativeSessionFileProvider sessionFileProvider = CrashlyticsNativeComponentDeferredProxy.ahx;
        nativeComponent.getClass();
        Logger.Ahx.Ahx("Crashlytics native component now available.", null);
        CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) provider.get();
        nativeComponent.Ahx.set(component);
    }

    @Override
    public final IOConsumer andThen(Consumer consumer) {
        return FunctionChainHelper.andThenConsumer(this, consumer);
    }

    @Override
    public final IOConsumer andThen(IOConsumer after) {
        // 22 chains through FunctionChainHelper; 23, 24 and every other value chain through
        // ConsumerChainHelper.
        switch (type) {
            case 22:
                return FunctionChainHelper.andThenIOConsumer(this, after);
            case 23:
                return ConsumerChainHelper.andThen(this, after);
            case 24:
                return ConsumerChainHelper.andThen(this, after);
            default:
                return ConsumerChainHelper.andThen(this, after);
        }
    }

    @Override
    public final IOFunction andThen(Function function) {
        return FunctionChainHelper.andThenFunction(this, function);
    }

    @Override
    public final IOFunction andThen(IOFunction function) {
        return FunctionChainHelper.andThenIOFunction(this, function);
    }

    @Override
    public final IOFunction compose(Function function) {
        return FunctionChainHelper.composeFunction(this, function);
    }

    @Override
    public final IOFunction compose(IOFunction function) {
        return FunctionChainHelper.composeIOFunction(this, function);
    }

    @Override
    public final IOSupplier compose(Supplier supplier) {
        return FunctionChainHelper.composeSupplier(this, supplier);
    }

    @Override
    public final IOSupplier compose(IOSupplier supplier) {
        return FunctionChainHelper.composeIOSupplier(this, supplier);
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate predicate) {
        return PurchaseCallback.and(this, predicate);
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate predicate) {
        return DoublePredicateHelper.and(this, predicate);
    }

    @Override
    public final FailableBiPredicate negate_5() {
        return PurchaseCallback.negate(this);
    }

    @Override
    public final FailableDoublePredicate negate_4() {
        return DoublePredicateHelper.negate(this);
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate positive) {
        return PurchaseCallback.or(this, positive);
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate positive) {
        return DoublePredicateHelper.or(this, positive);
    }

    @Override
    public final boolean test(Object a, Object b) {
        // Delegates to target, which must be a FailableBiPredicate.
        return PurchaseCallback.test((FailableBiPredicate) target, a, b);
    }

    @Override
    public final boolean test(double a) {
        // Delegates to target, which must be a FailableDoublePredicate.
        return DoublePredicateHelper.test((FailableDoublePredicate) target, a);
    }
}
