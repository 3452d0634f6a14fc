/*
 * Routes callbacks from RxJava, consent forms, permission explanations, activity results and
 * rewarded ads to static handlers in two activities and a fragment. The target is chosen by the
 * kind fixed at construction, and each listener method switches on it separately, with unmatched
 * kinds going to a default handler.
 */
package app.dispatch;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.callback.ExplainReasonCallback;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.activities.SplashScreen;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * One class standing in for many single-method callbacks; {@code kind} picks the behaviour.
 */
public final class CallbackDispatcher
		implements Consumer,
				   UserMessagingPlatform.OnConsentFormLoadFailureListener, ExplainReasonCallback,
				   ConsentInformation.OnConsentInfoUpdateFailureListener,
				   ActivityResultCallback, OnUserEarnedRewardListener {

	/**
	 * Each interface method reads kind on its own. For example, 14 only changes
	 * onConsentFormLoadFailure, and every other callback on that instance takes its default
	 * branch.
	 */
	public final int kind;

	public CallbackDispatcher(int kind) {
		this.kind = kind;
	}

	@Override
	public void accept(Object obj) {
		// Only kind 18 does anything here; for every other kind, accept returns without acting.
		switch (kind) {
			case 18:
			{
				// Global RxJava error handler: unwrap undeliverable errors, ignore interrupts
				Throwable error = (Throwable) obj;
				int marker = SplashScreen.marker;
				// Example: an UndeliverableException wrapping an InterruptedException is unwrapped
				// first, then matched by the next check and dropped without a log.
				if (error instanceof UndeliverableException) {
					error = error.getCause();
				}
				if (!(error instanceof InterruptedException)) {
					Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", error);
				}
				return;
			}

		}
	}

	@Override
	public void onActivityResult(Object result) {
		// Ignores kind and casts the result to a Map, so any other result type throws
		// ClassCastException.
		MainActivityNewUi.onStoragePermissionsResult((Map) result);
	}

	@Override
	public void onExplainReason(ExplainScope result, List list) {
		switch (kind) {
			// Only kind 15 reaches the older activity; every other kind goes to the new UI
			// handler.
			case 15:
				MainActivity.handleListResult(result, list);
				return;

			default:
				MainActivityNewUi.handleListResult(result, list);
				return;
		}
	}

	@Override
	public void onConsentInfoUpdateFailure(FormError error) {
		switch (kind) {
			case 16:
				MainActivity.onConsentInfoUpdateFailed(error);
				return;

			default:
				MainActivityNewUi.onConsentInfoUpdateFailed(error);
				return;
		}
	}

	@Override
	public void onConsentFormLoadFailure(FormError error) {
		switch (kind) {
			case 14:
				MainActivity.onConsentFormLoadFailed(error);
				return;

			default:
				MainActivityNewUi.onConsentFormLoadFailed(error);
				return;
		}
	}

	@Override
	public void onUserEarnedReward(RewardItem item) {
		switch (kind) {
			// Kinds 21 and 24 pick the two activity handlers; any other kind, including 0, credits
			// the reward through the fragment.
			case 21:
				MainActivityNewUi.onRewardEarned(item);
				return;

			case 24:
				MainActivityNewUi.onOtherRewardEarned(item);
				return;

			default:
				DownloadMainFragment.onRewardEarned(item);
				return;
		}
	}

}
