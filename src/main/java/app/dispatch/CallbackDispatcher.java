package app.dispatch;

import results.PermissionResult;
import results.ResultHandler;

import events.MapEventHandler;

import handlers.ContentHandler;

import chains.ConsumerChainHelper;
import chains.FunctionChainHelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.activities.SplashScreen;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import io.reactivex.exceptions.UndeliverableException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

import functions.IntConsumerHelper;
import functions.LongConsumerHelper;
import functions.ObjIntFunctionHelper;
import functions.ObjObjLongFunctionHelper;
import functions.LongIntFunctionHelper;
import functions.LongUnaryHelper;
import functions.ObjDoubleFunctionHelper;
import functions.LongPredicateHelper;
import functions.DoubleConsumerHelper;
import functions.ObjObjIntFunctionHelper;
import functions.ObjPredicateHelper;
import functions.LongDoubleFunctionHelper;
import functions.ObjObjDoubleFunctionHelper;
import functions.ObjLongFunctionCompat;

/**
 * One class standing in for many single-method callbacks; {@code kind} picks the behaviour.
 */
public final class CallbackDispatcher
		implements ListEventHandler,
				   MapEventHandler, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
				   LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation,
				   UserMessagingPlatform.OnConsentFormLoadFailureListener, ResultHandler,
				   ConsentInformation.OnConsentInfoUpdateFailureListener,
				   ContentHandler,
				   ActivityResultCallback, OnUserEarnedRewardListener,
				   IOConsumer, IOFunction, AbstractByteArrayOutputStream.InputStreamConstructor,
				   ComponentFactory,
				   FailableLongPredicate, FailableLongToDoubleFunction, FailableLongToIntFunction, FailableLongUnaryOperator,
				   FailableObjDoubleConsumer, FailableObjIntConsumer,
				   FailableObjLongConsumer, FailablePredicate, FailableToDoubleBiFunction, FailableToDoubleFunction, FailableToIntBiFunction, FailableToIntFunction, FailableToLongBiFunction, FailableToLongFunction {

	/**
	 * Selects which behaviour every interface method runs. It is fixed at construction, and any
	 * value a method does not list falls through to that method's default branch.
	 */
	public final int kind;

	public CallbackDispatcher(int kind) {
		this.kind = kind;
	}

	@Override
	public String extract(Context context) {
		// Returned whenever the requested information is unavailable, so callers get an empty
		// string rather than null.
		String preformedResult = "";
		switch (kind) {
			case 4:
			{
				// getApplicationInfo may return null here, which yields the empty string.
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : preformedResult;
			}

			case 5:
			{
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				// ApplicationInfo.minSdkVersion only exists from API 24 (N). On older devices this
				// branch returns the empty string even when the info is present.
				return applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? String.valueOf(applicationInfo.minSdkVersion) : preformedResult;
			}

			case 6:
			{
				int sdkInt = Build.VERSION.SDK_INT;
				// Checks run in order and the first match wins, so a device reporting both
				// television and watch features is reported as "tv". If no feature matches, the
				// result stays empty. Each later check is also gated on the API level where that
				// feature constant was introduced.
				if (context.getPackageManager().hasSystemFeature("android.hardware.type.television"))
					preformedResult = "tv";
				else if (sdkInt >= Build.VERSION_CODES.KITKAT_WATCH && context.getPackageManager()
																			.hasSystemFeature("android.hardware.type.watch"))
					preformedResult = "watch";
				else if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager()
																	.hasSystemFeature("android.hardware.type.automotive"))
					preformedResult = "auto";
				else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager()
																	.hasSystemFeature("android.hardware.type.embedded"))
					preformedResult = "embedded";
				return preformedResult;
			}

			default:
			{
				// The platform returns null when no installer is recorded, for example for
				// sideloaded packages, so that case falls back to the empty string.
				String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
				return installerPackageName != null ? FirebaseCommonRegistrar.aux(installerPackageName) : preformedResult;
			}
		}
	}

	@Override
	public int countLength(Editable editable) {
		// Only a null editable is special: it counts as length 0, otherwise the plain character
		// count is used.
		int[][] stateSets = TextInputLayout.zpt5;
		return editable != null ? editable.length() : 0;
	}

	@Override
	public void accept(Object obj) {
		switch (kind) {
			case 18:
			{
				// Global RxJava error handler: unwrap undeliverable errors, ignore interrupts
				Throwable error = (Throwable) obj;
				int marker = SplashScreen.marker;
				// Unwraps exactly one level. If the wrapper has no cause, error becomes null,
				// fails the interrupt check and is logged as null.
				if (error instanceof UndeliverableException) {
					error = error.getCause();
				}
				// Interruptions usually come from disposing a running stream, so they are dropped
				// silently. Every other error is logged and swallowed, never rethrown.
				if (!(error instanceof InterruptedException)) {
					Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", error);
				}
				return;
			}

			case 26:
				IOUtils.aux((ThresholdingOutputStream) obj);
				return;

			default:
				ConsumerChainHelper.accept(obj);
				return;
		}
	}

	@Override
	public Object create(ComponentContainer container) {
		switch (kind) {
			case 0:
				return AbtRegistrar.aux(container);

			case 1:
				// Cases 1 to 3 each return the executor held by a different lazy holder. The cast
				// narrows the value obtained from the holder.
				return (ScheduledExecutorService) ExecutorsRegistrar.aux.get();

			case 2:
				return (ScheduledExecutorService) ExecutorsRegistrar.ahx.get();

			case 3:
				return (ScheduledExecutorService) ExecutorsRegistrar.Ahx.get();

			case 4:
			{
				Lazy executor = ExecutorsRegistrar.aux;
				// Every container receives the same UI executor instance.
				return UiExecutor.INSTANCE;
			}

			case 5:
				return TransportRegistrar.aux(container);

			case 6:
				return FirebaseInstallationsRegistrar.aux(container);

			case 7:
				return FirebaseMessagingRegistrar.aux(container);

			case 8:
				return FirebasePerfRegistrar.aux(container);

			default:
				return DefaultUserAgentPublisher.aux(container);
		}
	}

	@Override
	public Object apply(Object obj) {
		switch (kind) {
			case 8:
			{
				CrashlyticsReport report = (CrashlyticsReport) obj;
				// The charset is named explicitly so the encoded bytes do not depend on the
				// platform default.
				return CrashlyticsReportJsonTransform.aux.Ahx(report).getBytes(Charset.forName("UTF-8"));
			}

			case 10:
			{
				MessagingClientEventExtension extension = (MessagingClientEventExtension) obj;
				ProtobufEncoder encoder = ProtoEncoderDoNotUse.aux;
				// The buffer is in memory, so an IOException can only come from the encoder. If
				// one is thrown, whatever bytes were written before it are still returned.
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				try {
					encoder.aux(stream, extension);
				} catch (IOException e) {
					// writing to an in-memory stream
				}
				// The result is never null. With no output the caller gets an empty array.
				return stream.toByteArray();
			}

			case 11:
				// The argument must be a PerfMetric, otherwise the cast throws ClassCastException.
				return ((PerfMetric) obj).toByteArray();

			default:
				return FunctionChainHelper.apply(obj);
		}
	}

	@Override
	public CornerSize apply(CornerSize size) {
		int marker = MaskableFrameLayout.coVde;
		// Only absolute sizes are wrapped in a clamped size. All other corner sizes, including
		// ones already clamped, pass through unchanged.
		if (size instanceof AbsoluteCornerSize) {
			AbsoluteCornerSize absoluteSize = (AbsoluteCornerSize) size;
			size = new ClampedCornerSize(absoluteSize.aux);
		}
		return size;
	}

	@Override
	public Object then(Task task) {
		Object processorState = FcmBroadcastProcessor.ahx;
		// The task's outcome is not read. Every call produces the same boxed integer.
		return 403;
	}

	@Override
	public Task then(Object obj) {
		switch (kind) {
			case 12:
			{
				ConfigContainer container = (ConfigContainer) obj;
				// Both branches complete at once with a null result and do not use the argument
				// beyond the cast, which still throws if the type differs.
				return Tasks.forResult(null);
			}

			default:
			{
				ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
				return Tasks.forResult(null);
			}
		}
	}

	@Override
	public void onActivityResult(Object result) {
		// The activity result must be a Map, otherwise this throws ClassCastException before the
		// handler runs.
		MainActivityNewUi.handleMapResult((Map) result);
	}

	@Override
	public void handleList(PermissionResult result, ArrayList list) {
		// Kind 15 routes to the old activity. Every other kind goes to the new UI.
		switch (kind) {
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
		// Kind 16 routes to the old activity. Every other kind goes to the new UI.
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
	public void accept(Object obj, double value) {
		DoubleConsumerHelper.accept(obj, value);
	}

	@Override
	public void accept(Object obj, int value) {
		IntConsumerHelper.accept(obj, value);
	}

	@Override
	public void accept(Object obj, long value) {
		LongConsumerHelper.accept(obj, value);
	}

	@Override
	public FailableLongPredicate and(FailableLongPredicate predicate) {
		return LongPredicateHelper.and(this, predicate);
	}

	@Override
	public FailablePredicate and(FailablePredicate predicate) {
		switch (kind) {
			case 8:
				return ObjPredicateHelper.and(this, predicate);

			default:
				return ObjPredicateHelper.and(this, predicate);
		}
	}

	@Override
	public IOConsumer andThen(Consumer consumer) {
		return FunctionChainHelper.consumerAndThen(this, consumer);
	}

	@Override
	public IOConsumer andThen(IOConsumer consumer) {
		switch (kind) {
			case 26:
				return ConsumerChainHelper.andThen(this, consumer);

			case 27:
				return ConsumerChainHelper.andThen(this, consumer);

			default:
				return FunctionChainHelper.ioConsumerAndThen(this, consumer);
		}
	}

	@Override
	public IOFunction andThen(Function function) {
		return FunctionChainHelper.functionAndThen(this, function);
	}

	@Override
	public IOFunction andThen(IOFunction function) {
		return FunctionChainHelper.ioFunctionAndThen(this, function);
	}

	@Override
	public FailableLongUnaryOperator andThen(FailableLongUnaryOperator operator) {
		switch (kind) {
			case 3:
				return LongUnaryHelper.andThen(this, operator);

			default:
				return LongUnaryHelper.andThen(this, operator);
		}
	}

	@Override
	public double applyAsDouble(long value) {
		return LongDoubleFunctionHelper.applyAsDouble(value);
	}

	@Override
	public double applyAsDouble(Object obj) {
		return ObjDoubleFunctionHelper.applyAsDouble(obj);
	}

	@Override
	public double applyAsDouble(Object obj, Object obj1) {
		return ObjObjDoubleFunctionHelper.applyAsDouble(obj, obj1);
	}

	@Override
	public int applyAsInt(long value) {
		return LongIntFunctionHelper.applyAsInt(value);
	}

	@Override
	public int applyAsInt(Object obj) {
		return ObjIntFunctionHelper.applyAsInt(obj);
	}

	@Override
	public int applyAsInt(Object obj, Object obj1) {
		return ObjObjIntFunctionHelper.applyAsInt(obj, obj1);
	}

	@Override
	public long applyAsLong(long value) {
		switch (kind) {
			// Kind 3 maps the value through a separate helper. Every other kind uses the plain
			// unary conversion.
			case 3:
				return LongUnaryHelper.map(value);

			default:
				return LongUnaryHelper.applyAsLong(value);
		}
	}

	@Override
	public long applyAsLong(Object obj) {
		return ObjLongFunctionCompat.applyAsLong(obj);
	}

	@Override
	public long applyAsLong(Object obj, Object obj1) {
		return ObjObjLongFunctionHelper.applyAsLong(obj, obj1);
	}

	@Override
	public IOFunction compose(Function function) {
		return FunctionChainHelper.functionCompose(this, function);
	}

	@Override
	public IOFunction compose(IOFunction function) {
		return FunctionChainHelper.ioFunctionCompose(this, function);
	}

	@Override
	public IOSupplier compose(Supplier supplier) {
		return FunctionChainHelper.supplierCompose(this, supplier);
	}

	@Override
	public IOSupplier compose(IOSupplier supplier) {
		return FunctionChainHelper.ioSupplierCompose(this, supplier);
	}

	@Override
	public FailableLongUnaryOperator compose(FailableLongUnaryOperator operator) {
		switch (kind) {
			case 3:
				return LongUnaryHelper.compose(this, operator);

			default:
				return LongUnaryHelper.compose(this, operator);
		}
	}

	@Override
	public InputStream construct(byte[] bytes, int offset, int length) {
		return new ByteArrayInputStream(bytes, offset, length);
	}

	@Override
	public FailableLongPredicate negate_2() {
		return LongPredicateHelper.negate(this);
	}

	@Override
	public FailablePredicate negate() {
		switch (kind) {
			case 8:
				return ObjPredicateHelper.negate(this);

			default:
				return ObjPredicateHelper.negate(this);
		}
	}

	@Override
	public void onConsentFormLoadFailure(FormError error) {
		// Kind 14 routes to the old activity. Every other kind goes to the new UI.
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
		// Kinds 21 and 24 go to separate handlers in the new UI. Any other kind is credited to the
		// download fragment.
		switch (kind) {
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

	@Override
	public FailableLongPredicate or(FailableLongPredicate predicate) {
		return LongPredicateHelper.or(this, predicate);
	}

	@Override
	public FailablePredicate or(FailablePredicate predicate) {
		switch (kind) {
			case 8:
				return ObjPredicateHelper.or(this, predicate);

			default:
				return ObjPredicateHelper.or(this, predicate);
		}
	}

	@Override
	public boolean test(long value) {
		return LongPredicateHelper.test(value);
	}

	@Override
	public boolean test(Object obj) {
		// Kind 8 uses a separate check. Every other kind uses the ordinary test.
		switch (kind) {
			case 8:
				return ObjPredicateHelper.check(obj);

			default:
				return ObjPredicateHelper.test(obj);
		}
	}
}
