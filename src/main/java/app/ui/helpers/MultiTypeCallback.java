/*
 * Routes callbacks from several interfaces to one target object, with behaviour chosen by an
 * integer type code fixed at construction. accept acts only for type 19. refresh reloads an
 * InstagramLoginActivity (13), refetches followers (17) or following (18), and rescans downloads
 * for any other code. onStatus and showRemovedAdsDialog ignore the code. onQueryPurchasesResponse
 * reads Play Billing purchases and switches the subscription screen and the stored ads mode to
 * match. Each branch casts target to the class it expects, so a mismatched target and code fail
 * with ClassCastException.
 */
package app.ui.helpers;

import app.dispatch2.ActivityHost;
import androidx.appcompat.app.AlertDialog;
import app.dispatch2.DispatchRunnable;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.ActionCallback;

import app.ui.anim.RefreshCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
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
import app.ads.AdsModeStore;
import utils.DownloadUtils;
import app.functional.UnaryFunction;

import tasks.ScanTask;

import java.io.IOException;
import java.util.List;

public final class MultiTypeCallback implements
        ActionCallback,
        RefreshCallback, PurchasesResponseListener {

    /**
     * Selects the branch in accept and refresh. It must agree with the class of target, or that
     * branch's cast throws.
     */
    public final int type;
    /**
     * The object the callbacks act on. Its required class depends on the method called and, in
     * accept and refresh, on type.
     */
    public final Object target;

    public MultiTypeCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Any type other than 19 leaves input unused. The declared IOException can only come from
     * applyFunction.
     */
    public final void accept(Object input) throws IOException {
        // 19 passes input to a UnaryFunction target.
        switch (type) {
            case 19:
                DownloadMainFragment.applyFunction(
                        (UnaryFunction) target, input);
                break;
        }
    }

    /**
     * Any code other than 13, 17 or 18, including 19, reaches the default branch and must
     * therefore hold a DownloadFragment.
     */
    @Override
    public final void refresh() {
        switch (type) {
            case 13:
                ((InstagramLoginActivity) target).reload();
                break;
            case 17:
                FollowersFragment fragment = (FollowersFragment) target;
                int i = FollowersFragment.REQUEST_ID;
                // getClass only dereferences the fragment, so a null target throws
                // NullPointerException here rather than inside the try.
                fragment.getClass();
                try {
                    // An empty userId skips the fetch; the refresh indicator is cleared either way,
                    // after fetchData returns or throws.
                    if (!fragment.userId.equals("")) {
                        fragment.fetchData();
                    }
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                } catch (Exception e) {
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                    e.printStackTrace();
                }
                break;
            // Follows the same flow as type 17, applied to a FollowingFragment.
            case 18:
                FollowingFragment fragment2 = (FollowingFragment) target;
                int i2 = FollowingFragment.REQUEST_ID;
                fragment2.getClass();
                try {
                    if (!fragment2.userId.equals("")) {
                        fragment2.fetchData();
                    }
                    ((SwipeRefreshLayout) fragment2.binding.swipeRefresh).setRefreshing(false);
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
                    // The spinner is switched on before the scan starts. RefreshStepRunnable is
                    // posted to run 2000 ms later on the looper of the thread that calls refresh.
                    fragment3.refreshLayout.setRefreshing(true);
                    new ScanTask(fragment3, fragment3.requireActivity(), 1).execute(new Void[0]);
                    new Handler().postDelayed(new RefreshStepRunnable(fragment3, 1), 2000L);
                } catch (Exception e) {
                    // Any exception from starting the scan goes, together with the fragment, to
                    // DispatchRunnable code 23, which runs on the UI thread.
                    fragment3.requireActivity().runOnUiThread(new DispatchRunnable(23, fragment3, e));
                }
                break;
        }
    }

    /**
     * Ignores type. target must be a DownloadMainFragmentNewUi.
     */
    @Override
    public final void onStatus(String message) {
        DownloadMainFragmentNewUi.showStatus(
                (DownloadMainFragmentNewUi) target, message);
    }

    /**
     * Implements no interface method and ignores type; target must be a SubscriptionActivity. It
     * shows the message view in place of the purchase list and opens a dialog that a single
     * negative button closes. It then stores ads mode "ppp" in every case.
     */
    public final void showRemovedAdsDialog() {
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
        int i = SubscriptionActivity.REQUEST_CODE;
        subscriptionActivity.getClass();
        System.out.println("mypurchase 4 = " );
        ((TextView) subscriptionActivity.binding.messageView).setVisibility(View.VISIBLE);
        ((RecyclerView) subscriptionActivity.binding.listView).setVisibility(View.GONE);
        // A finishing activity gets no dialog, but the ads mode below is still written.
        if (!subscriptionActivity.isFinishing()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(subscriptionActivity);
            dialogBuilder.setTitle(R.string.removeads);
            dialogBuilder.setMessage(R.string.adsareremoved);
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogDismissListener(2));
            dialogBuilder.show();
        }
        new AdsModeStore(subscriptionActivity).setAdsMode("ppp");
    }

    /**
     * target must be a BillingCallback whose owner is a SubscriptionActivity. A non-empty list
     * sets DownloadUtils.isPurchased and passes each purchase to handlesAlreadyPurchased. An empty
     * list clears the flag, shows the product list, posts SubscriptionUiRunnable code 2 and stores
     * ads mode "nnn". A null list throws at size().
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        BillingCallback billingCallback = (BillingCallback) target;
        billingCallback.getClass();
        System.out.println("mypurchase 6.5 = ");
        int size = list.size();
        ActivityHost owner = billingCallback.owner;
        // One purchase is enough: a size of 1 takes the purchased branch, while 0 takes the other.
        // result is read only in the empty branch.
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
            // This is the only step of this branch that is posted to the UI thread; the visibility
            // changes above run on the calling thread.
            subscriptionActivity2.runOnUiThread(new SubscriptionUiRunnable(billingCallback, 2));
            System.out.println("mypurchase 4 = " + result.getResponseCode());
            new AdsModeStore(subscriptionActivity2).setAdsMode("nnn");
        }
    }

}
