// SKELETON (owner: issue 13) - replace with the owner's class (src/main/java/app/ui/helpers/MultiTypeCallback.java); delete this file then
package app.ui.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.BillingCallback;
import com.belnerix.okallvideodownloader.activities.DialogDismissListener;
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity;
import com.belnerix.okallvideodownloader.activities.SubscriptionUiRunnable;

import java.util.List;

import app.ads.AnalyticsLogger;
import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

/** Kind 15 (subscriptions query of the subscription screen) and showRemovedAdsDialog, as in the first commit. */
public final class MultiTypeCallback implements PurchasesResponseListener {
    public final int type;
    public final Object target;

    public MultiTypeCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void showRemovedAdsDialog() {
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
        System.out.println("mypurchase 4 = " );
        ((TextView) subscriptionActivity.binding.messageView).setVisibility(View.VISIBLE);
        ((RecyclerView) subscriptionActivity.binding.listView).setVisibility(View.GONE);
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
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        BillingCallback billingCallback = (BillingCallback) target;
        System.out.println("mypurchase 6.5 = ");
        int size = list.size();
        ActivityHost owner = billingCallback.owner;
        if (size > 0) {
            DownloadUtils.isPurchased = true;
            SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner;
            ((RecyclerView) subscriptionActivity.binding.listView).setVisibility(View.GONE);
            for (Object purchaseObj : list) {
                subscriptionActivity.handlesAlreadyPurchased((Purchase) purchaseObj);
            }
        } else {
            DownloadUtils.isPurchased = false;
            SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) owner;
            ((TextView) subscriptionActivity2.binding.messageView).setVisibility(View.GONE);
            ((RecyclerView) subscriptionActivity2.binding.listView).setVisibility(View.VISIBLE);
            subscriptionActivity2.runOnUiThread(new SubscriptionUiRunnable(billingCallback, 2));
            System.out.println("mypurchase 4 = " + result.getResponseCode());
            new AnalyticsLogger(subscriptionActivity2).logEvent("nnn");
        }
    }
}
