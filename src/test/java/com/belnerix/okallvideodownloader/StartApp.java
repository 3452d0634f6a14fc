/*
 * Drives the real app inside Robolectric as a scripted user would, keeping its own back stack of
 * activities. start prepares the device (preferences, logins, one storage tree, document and
 * storage providers, sibling apps, web sites), launches a screen, then for each step runs step,
 * lets the clock run with idle, opens or closes screens with follow and prints the front with
 * show; report ends the run. open, follow and close share the stack with controllers, requestCodes
 * and stopped, so each activity goes through pause, stop, restart, result and destroy in device
 * order. find and clickText search the roots list, a showing dialog before the activity.
 */
package com.belnerix.okallvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.internal.view.menu.MenuPopupHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;

import documentsprovider.FolderDocumentsProvider;
import websites.WebSites;

/**
 * The start command (see README): launches the launcher activity (or, with -Dshare=TEXT, the activity
 * that takes TEXT shared to the app), follows every activity that is started, and plays the user steps
 * of -Dsteps="STEP;STEP;..." (click:ID, click:"TEXT", type:ID=TEXT, clip:TEXT, item:ID:N,
 * longitem:ID:N, refresh:ID, back, reopen, grant, pick:URI, wait:MS). After each step it prints
 * the texts of the screen in front (an open dialog's, a popup menu's and each toast's too) and writes
 * target/screens/N-Name.png. The web sites are answered by the stand-in from -Dsites=DIR
 * (DIR/HOST/PATH); -Dfiles=DIR is copied into the device's external storage (its public folders
 * included) first;
 * -Dnew_ui=false starts the old main screen; -Dinstagram_login=ID:SESSION and -Dfacebook_cookie=COOKIE
 * start logged in. At the end it prints the activities and outside
 * intents started, the download requests, the work enqueued, the files written, the full-screen ads
 * shown and the requests the web sites received, with their headers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The application context; the preferences, system services and package manager set up through
     * it are the ones the app's activities see.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Activities still open, the front one at the head: push, peek and pop all work on the head of
     * the deque.
     */
    private final Deque<Activity> stack = new ArrayDeque<>();
    /**
     * One describe line for each intent follow takes from an activity, in order, printed by
     * report.
     */
    private final List<String> started = new ArrayList<>();
    /**
     * The request code each open activity was started with, -1 for a launch; when it finishes,
     * follow hands its result to the screen below only for codes of 0 or more.
     */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    /**
     * One controller per open activity: open adds it, close removes it, and follow uses it to
     * restart and resume the screen below.
     */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    /**
     * Activities open stopped when another covered them; close skips pause and stop for these, and
     * follow removes one when it restarts.
     */
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    /**
     * The last outside start made for a result (a picker), kept until a pick step answers it;
     * pendingOwner is the activity that receives that answer.
     */
    private ShadowActivity.IntentForResult pending;
    private Activity pendingOwner;
    /**
     * How many of the shown toasts show has already printed; only later ones are printed.
     */
    private int toasts;
    /**
     * Numbers each printed screen and the pictures written for it.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        // Only written when the property is given; an empty value leaves the stored choice as it
        // is.
        String newUi = System.getProperty("new_ui", "");
        if (!newUi.isEmpty()) {
            context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("new_ui", Boolean.parseBoolean(newUi)).commit();
        }
        // The logins whose web pages cannot load here: Instagram's as InstagramLoginActivity keeps it, Facebook's cookie.
        String login = System.getProperty("instagram_login", "");
        // Split at the first colon: "abc:x:y" gives ID "abc" and SESSION "x:y"; a value with no
        // colon logs nothing in.
        if (login.contains(":")) {
            new prefs.InstaPrefsReader(context).setPreference(new com.belnerix.okallvideodownloader.models.instawithlogin
                    .ModelInstagramPref(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1)));
        }
        if (!System.getProperty("facebook_cookie", "").isEmpty()) {
            android.webkit.CookieManager.getInstance().setCookie("https://www.facebook.com/", System.getProperty("facebook_cookie"));
        }
        // One tree, as on a device: the external storage and its public folders (Download/, Movies/ ...).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Read back after the change, so storage is the public folders' parent, the root used by
        // the copy, the volume and the package checks below.
        File storage = Environment.getExternalStorageDirectory();
        // after the storage is in place: the app's file provider keeps the roots it starts with
        DownloadWorkerTest.startProviders(context);
        String files = System.getProperty("files", "");
        if (!files.isEmpty()) {
            // Copied before the documents provider is installed and before the media folders are
            // looked for below, so both see the files.
            copyTree(new File(files).toPath(), storage.toPath());
        }
        // The storage as the system's documents provider serves it (the status saver's folder picker);
        // WhatsApp (or Business) counts as installed when -Dfiles brings its media folder.
        FolderDocumentsProvider.install();
        // Registers that same directory as the primary, emulated, mounted volume, so
        // StorageManager's volumes point at the copied tree.
        shadowOf((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(new StorageVolumeBuilder(
                "emulated;0", storage, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        for (String app : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            if (new File(storage, "Android/media/" + app).isDirectory()) {
                PackageInfo info = new PackageInfo();
                info.packageName = app;
                // A PackageInfo holding only the package name is enough for the package manager to
                // report the app as present.
                shadowOf(context.getPackageManager()).installPackage(info);
                // with a launcher activity, so that the app can open it
                ComponentName launcher = new ComponentName(app, app + ".Main");
                IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
                filter.addCategory(Intent.CATEGORY_LAUNCHER);
                shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
                // The MAIN and LAUNCHER filter is what lets a launch intent for that package
                // resolve to the added component.
                shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
            }
        }
        WebSites.start();
        String sites = System.getProperty("sites", "");
        // Site content is served only when -Dsites names a directory; WebSites is started either
        // way.
        if (!sites.isEmpty()) {
            WebSites.serve(new File(sites));
        }
        // Pictures go into this directory, relative to the working directory; mkdirs does nothing
        // when it is already there.
        new File("target/screens").mkdirs();
        String share = System.getProperty("share", "");
        if (share.isEmpty()) {
            launch();
        } else {
            // As Android does when a user shares text to the app: the activity whose intent filter takes it.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share)
                    .setPackage(context.getPackageName());
            // setPackage limits the match to this app's own activities; the resolved class is then
            // set explicitly, since open loads the activity by its component name.
            android.content.pm.ActivityInfo info = context.getPackageManager().resolveActivity(send, 0).activityInfo;
            launch(send.setClassName(info.packageName, info.name));
        }
        // Steps are split on every ';' and blank pieces skipped, so "back;;wait:300" plays back,
        // then wait. After each step the clock runs 500 ms, new or finished screens are followed,
        // then the front screen is printed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                step(step.trim());
                idle(500);
                follow();
                show(step.trim());
            }
        }
        report(storage);
    }

    /**
     * The same intent the home screen would use: the package's launcher activity.
     */
    private void launch() throws Exception {
        launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * Opened with no caller and code -1, so this screen hands back no result. Up to five rounds of
     * 5000 ms then let a screen that moves on by itself be followed; the loop stops at the first
     * round that changes nothing, so at most 25 s of clock pass.
     */
    private void launch(Intent intent) throws Exception {
        open(intent, null, -1);
        show("start");
        for (int n = 0; n < 5 && !stack.isEmpty(); n++) {
            idle(5000);
            if (!follow()) {
                break;
            }
            show("next screen");
        }
    }

    /**
     * The name is what comes before the first colon and the rest is the argument, so item:list:3
     * gives name item and argument list:3. Once every screen has closed, only reopen and wait
     * still run.
     */
    private void step(String step) throws Exception {
        Activity activity = stack.peek();
        String name = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (activity == null && !name.equals("reopen") && !name.equals("wait")) {
            System.out.println("   (the app has closed: " + step + " is not played)");
            return;
        }
        switch (name) {
            case "click":
                if (arg.startsWith("\"")) {
                    // Every quote in the argument is removed, so click:"Save" looks for the text
                    // Save.
                    clickText(arg.replace("\"", ""));
                } else {
                    View target = find(arg);
                    if (enabled(target)) {
                        target.performClick();
                    }
                }
                break;
            case "type":
                // a SearchView's text field is inside it
                View field = find(arg.substring(0, arg.indexOf('=')));
                ((EditText) first(field, EditText.class::isInstance)).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "refresh":
                // the pull-to-refresh gesture: the spinner shows and the listener runs
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(arg);
                // The listener is private in SwipeRefreshLayout and setRefreshing(true) does not
                // call it, so it is read by reflection and called directly after showing the
                // spinner.
                java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                swipe.setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
                break;
            case "reopen":
                // the user leaves the app (each screen closes) and opens it again from the launcher
                while (!stack.isEmpty()) {
                    // Front screen first, each finished before close destroys it, so the stack is
                    // empty when launch opens the launcher screen again.
                    Activity closing = stack.pop();
                    closing.finish();
                    close(closing);
                }
                launch();
                break;
            case "clip":
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("link", arg));
                break;
            case "item":
            case "longitem":
                // Split at the last colon so the position is the final number: item:list:3 picks
                // position 3 of the view with id list.
                item(find(arg.substring(0, arg.lastIndexOf(':'))), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)),
                        name.equals("longitem"));
                break;
            case "back":
                // A showing dialog over the front screen takes the back press instead of the
                // activity.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "grant":
                grant(activity);
                break;
            case "pick":
                // pending is set only in follow, by a start for a result that leaves the app;
                // without one there is nothing to answer.
                if (pending == null) {
                    throw new IllegalStateException("no picker is open");
                }
                // The owner gets RESULT_OK with the picked URI as data; pending is then cleared,
                // so each picker is answered once.
                shadowOf(pendingOwner).callOnActivityResult(pending.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(arg)));
                pending = null;
                break;
            case "wait":
                idle(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Lets the clock run and the app's background threads and the web-site stand-in answer. */
    private static void idle(long ms) {
        // Each round sleeps 20 ms of real time for the other threads and moves the main looper's
        // clock 100 ms: idle(500) is 5 rounds, 100 ms real and 500 ms of clock. A value that is
        // not a multiple of 100 rounds up, so 150 runs 200 ms.
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on; the clock still advances.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Runs whatever is due at the final clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens what the front activity started; pops it when it finished. True when the front changed. */
    private boolean follow() {
        boolean changed = false;
        // Each pass handles one thing on the front screen, one recorded start or its finishing,
        // and the loop returns as soon as the front has neither.
        while (!stack.isEmpty()) {
            Activity front = stack.peek();
            // Taking the recorded start consumes it, so the same start is never opened twice.
            ShadowActivity.IntentForResult next = shadowOf(front).getNextStartedActivityForResult();
            if (next != null) {
                Intent intent = next.intent;
                started.add(describe(intent));
                // Only explicit intents for this app's package become screens; anything else, such
                // as a share or browser intent, is only listed.
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(context.getPackageName())) {
                    open(intent, front, next.requestCode);
                } else if (next.requestCode >= 0) {
                    // Only the latest outside start for a result is kept; an earlier one not yet
                    // picked is replaced.
                    pending = next;
                    pendingOwner = front;
                }
                changed = true;
            } else if (front.isFinishing()) {
                stack.pop();
                Integer requestCode = requestCodes.remove(front);
                close(front);
                // A screen below that is itself finishing is not restarted; the next pass pops it.
                if (!stack.isEmpty() && !stack.peek().isFinishing()) {
                    // the screen below comes back as on a device: started, its result, resumed
                    controllers.get(stack.peek()).restart();
                    stopped.remove(stack.peek());
                    // The result code and data are the ones the finished screen set; a code below
                    // 0 sends nothing back.
                    if (requestCode != null && requestCode >= 0) {
                        shadowOf(stack.peek()).callOnActivityResult(requestCode, shadowOf(front).getResultCode(), shadowOf(front).getResultIntent());
                    }
                    controllers.get(stack.peek()).resume();
                }
                changed = true;
            } else {
                return changed;
            }
        }
        return changed;
    }

    private void open(Intent intent, Activity from, int requestCode) {
        try {
            // The class is loaded from the component name alone, so the intent must be explicit;
            // an unknown class name is printed and leaves the stack as it was.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (from != null) {
                // The caller pauses before the new screen is created and stops only after it is
                // visible, the order Android uses when one activity starts another.
                controllers.get(from).pause();
            }
            stack.push(controller.setup().visible().get());
            if (from != null) {
                controllers.get(from).stop();
                // Marked so that close does not pause and stop it a second time.
                stopped.add(from);
            }
            controllers.put(stack.peek(), controller);
            requestCodes.put(stack.peek(), requestCode);
        } catch (ClassNotFoundException e) {
            System.out.println("   (no such screen: " + intent.getComponent().getClassName() + ")");
        }
        // Posted work is run even when the class was not found.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends a screen that is closing: paused and stopped unless it was already, destroyed. */
    private void close(Activity activity) {
        try {
            ActivityController<? extends Activity> controller = controllers.remove(activity);
            // An activity stopped when it was covered only needs destroy; the front one is paused
            // and stopped first.
            if (!stopped.remove(activity)) {
                controller.pause().stop();
            }
            controller.destroy();
        } catch (RuntimeException e) {
            System.out.println("   (" + activity.getClass().getSimpleName() + " did not close cleanly: " + e + ")");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view with that id name: the open dialog's first, then the activity's. */
    private View find(String idName) {
        // getIdentifier turns the id name into the app's resource id; a match must also be on
        // screen, so a hidden view with the same id is passed over for a visible one.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        for (View root : roots()) {
            View view = first(root, v -> v.getId() == id && onScreen(v));
            if (view != null) {
                inView(view);
                return view;
            }
        }
        throw new IllegalArgumentException("no view with id " + idName + " on the screen");
    }

    /** Scrolls the view into the screen, as a user does before touching it. */
    private static void inView(View view) {
        // The rectangle is in the view's own coordinates and covers all of it; true asks scrolling
        // parents to jump there without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pager's page that is not the one in front is off the screen. */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // middle is the horizontal centre of the pager's visible area. With width 360 and scrollX
        // 360 it is 540: a page from 0 to 360 ends left of it and is off, one from 360 to 720
        // holds it and is on. A ViewPager2 keeps its pages in a RecyclerView, hence the second
        // parent test.
        int middle = parent.getScrollX() + parent.getWidth() / 2;
        return (parent instanceof ViewPager || parent instanceof RecyclerView && parent.getParent() instanceof ViewPager2)
                && (view.getLeft() > middle || view.getRight() <= middle);
    }

    /** A disabled control takes no tap, as on a device. */
    private static boolean enabled(View view) {
        // Printing the reason lets the step's output explain why the screen did not change.
        if (!view.isEnabled()) {
            System.out.println("   (" + (view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.getClass().getSimpleName())
                    + " is disabled: the tap does nothing)");
        }
        return view.isEnabled();
    }

    /** Shown, and on no pager page but the one in front. */
    private static boolean onScreen(View view) {
        // Walks up from the view itself; the window's root has a parent that is not a View, which
        // ends the loop. A view inside any page not in front counts as off screen even when
        // isShown is true.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (offPage(v)) {
                return false;
            }
        }
        return view.isShown();
    }

    /** The first view inside VIEW (itself included) that passes the test. */
    private static View first(View view, java.util.function.Predicate<View> test) {
        // Depth first, a parent before its children and children in index order; null when nothing
        // in the tree passes.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The open dialog over the screen in front (one over a covered screen is hidden with it). */
    private Dialog dialog() {
        // Only the most recently created dialog is looked at.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        // A dialog's context is often a wrapper, such as a themed one, around the activity;
        // unwrapping finds the activity that owns it.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // Returned only while showing, and only when it belongs to the front activity or to no
        // activity at all.
        return dialog != null && dialog.isShowing() && (!(owner instanceof Activity) || owner == stack.peek()) ? dialog : null;
    }

    /** The open dialog's window first, then the activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            // The dialog goes first, so its views win over a view with the same id or text behind
            // it.
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(stack.peek().getWindow().getDecorView());
        return roots;
    }

    private void clickText(String text) throws ReflectiveOperationException {
        // The search order is an item of a showing popup menu, then a text or content description
        // on screen, then the options menu, then every toolbar's menu; the first match is acted
        // on.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing() && withTitle(popup.getMenu(), text) != null) {
            // an item of the open popup menu
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(withTitle(popup.getMenu(), text));
            // The listener was called directly, so both the menu and its helper window are
            // dismissed here to close it.
            popup.dismiss();
            window(popup).dismiss();
            return;
        }
        for (View root : roots()) {
            View view = first(root, v -> showsText(v, text) && onScreen(v));
            if (view != null) {
                inView(view);
                // word keeps the view that shows the text while view climbs to the nearest
                // clickable ancestor.
                View word = view;
                while (!view.isClickable() && view.getParent() instanceof View) {
                    if (view.getParent() instanceof AdapterView) {
                        // a row of a list (a dialog's choices): the list's item click
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                        return;
                    }
                    // A clickable sibling lying under the word is preferred; otherwise the climb
                    // goes on to the parent.
                    View under = clickableUnder(word, (ViewGroup) view.getParent());
                    view = under != null ? under : (View) view.getParent();
                }
                if (enabled(view)) {
                    view.performClick();
                }
                return;
            }
        }
        Activity activity = stack.peek();
        Menu options = shadowOf(activity).getOptionsMenu();
        if (options == null) {
            // Robolectric has an options menu only once it has been created; opening it creates
            // it.
            activity.openOptionsMenu();
            options = shadowOf(activity).getOptionsMenu();
        }
        MenuItem item = withTitle(options, text);
        if (item != null) {
            activity.onOptionsItemSelected(item);
            return;
        }
        for (Menu menu : toolbarMenus(activity.getWindow().getDecorView(), new ArrayList<>())) {
            item = withTitle(menu, text);
            if (item != null) {
                // Runs the item through its menu, as a tap on it would.
                menu.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        throw new IllegalArgumentException("nothing on the screen shows \"" + text + "\"");
    }

    /** A word laid over a control: the tap goes to the clickable child of GROUP under the word's centre. */
    private static View clickableUnder(View word, ViewGroup group) {
        // The word's centre in window coordinates: a word at (100, 200) sized 80 by 20 has its
        // centre at (140, 210).
        int[] at = new int[2];
        word.getLocationInWindow(at);
        int x = at[0] + word.getWidth() / 2;
        int y = at[1] + word.getHeight() / 2;
        // Children are checked last to first because later children draw on top; the first
        // clickable, shown child whose box holds the centre wins.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            child.getLocationInWindow(at);
            if (child.isClickable() && child.isShown() && x >= at[0] && x < at[0] + child.getWidth()
                    && y >= at[1] && y < at[1] + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    private static boolean showsText(View view, String text) {
        // Case is ignored; a TextView's text is trimmed before the compare, a content description
        // is not.
        return view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())
                || view.getContentDescription() != null && text.equalsIgnoreCase(view.getContentDescription().toString());
    }

    /** The popup window of a popup menu. */
    private static MenuPopupHelper window(PopupMenu popup) throws ReflectiveOperationException {
        // PopupMenu keeps its helper in the private field mPopup, read by reflection.
        java.lang.reflect.Field helper = PopupMenu.class.getDeclaredField("mPopup");
        helper.setAccessible(true);
        return (MenuPopupHelper) helper.get(popup);
    }

    private static MenuItem withTitle(Menu menu, String text) {
        // A null menu yields null; titles must match whole, ignoring case, and items without a
        // title are skipped.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).getTitle() != null && text.equalsIgnoreCase(menu.getItem(i).getTitle().toString())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    private static List<Menu> toolbarMenus(View view, List<Menu> menus) {
        // Both the AndroidX and the platform Toolbar are collected, and the search goes on inside
        // a toolbar too, so nested ones are found.
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            menus.add(((androidx.appcompat.widget.Toolbar) view).getMenu());
        } else if (view instanceof Toolbar) {
            menus.add(((Toolbar) view).getMenu());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toolbarMenus(((ViewGroup) view).getChildAt(i), menus);
            }
        }
        return menus;
    }

    private static void item(View list, int n, boolean longPress) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            // scrollToPosition only asks for a layout; measuring and laying out at the current
            // size right away creates the holder for n, which findViewHolderForAdapterPosition
            // would not return before that.
            recycler.scrollToPosition(n);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            View item = recycler.findViewHolderForAdapterPosition(n).itemView;
            inView(item);
            // the view inside the row that holds the listener when the row has none
            View holder = first(item, longPress ? View::isLongClickable : View::hasOnClickListeners);
            if (longPress) {
                (holder != null ? holder : item).performLongClick();
            } else {
                (holder != null ? holder : item).performClick();
            }
        } else if (list instanceof Spinner) {
            ((Spinner) list).setSelection(n);
        } else if (list instanceof AbsListView) {
            AdapterView<?> adapter = (AdapterView<?>) list;
            // A fresh row view is built from the adapter for position n, not the one on screen,
            // and handed to the list's listeners.
            View item = adapter.getAdapter().getView(n, null, adapter);
            if (longPress) {
                adapter.getOnItemLongClickListener().onItemLongClick(adapter, item, n, adapter.getItemIdAtPosition(n));
            } else {
                adapter.performItemClick(item, n, adapter.getItemIdAtPosition(n));
            }
        } else {
            throw new IllegalArgumentException("not a list: " + list);
        }
    }

    /** Allows the permissions the app asked for, and answers its request. */
    private void grant(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] permissions;
        try {
            // Every permission the manifest requests is granted, not only the ones asked for; a
            // failed lookup grants none.
            permissions = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (Exception e) {
            permissions = new String[0];
        }
        // requestedPermissions is null when the manifest requests none.
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        if (request != null) {
            // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so each
            // asked permission is answered as granted.
            int[] results = new int[request.requestedPermissions.length];
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Prints the texts of the screen in front, its dialog and a new toast; writes its picture. */
    private void show(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        Activity activity = stack.peek();
        // The counter goes up before anything is named, so the first printed screen is 1 and its
        // picture is 1-ClassName.png.
        screen++;
        System.out.println("== " + screen + " (" + step + "): " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        picture(root, screen + "-" + activity.getClass().getSimpleName());
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView());
            picture(dialog.getWindow().getDecorView(), screen + "-dialog");
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            System.out.println("   [menu]");
            // Robolectric's popup menu opens no window: the menu's own popup draws it
            MenuPopupHelper helper = window(popup);
            // Shown here only if it is not showing yet, then the looper is idled so its list has
            // rows to print and draw.
            if (!helper.isShowing()) {
                helper.show();
                shadowOf(Looper.getMainLooper()).idle();
            }
            View list = helper.getPopup().getListView();
            printTexts(list);
            picture(list.getRootView(), screen + "-menu");
        }
        // each toast shown since the last step
        List<android.widget.Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // ShadowToast keeps a toast's text in a private field, read by reflection.
        java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        // toasts carries over between calls, so each toast is printed once, under the first screen
        // shown after it.
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("   [toast] " + text.get(shadowOf(shownToasts.get(toasts))));
        }
    }

    private static void picture(View root, String name) throws Exception {
        // A view not laid out yet has no size and is skipped, since a bitmap cannot be 0 pixels
        // wide.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class runs with native graphics, so drawing gives real pixels.
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private void report(File storage) throws Exception {
        System.out.println("== Activities and outside intents started:");
        started.forEach(s -> System.out.println("   " + s));
        System.out.println("== Download requests:");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < downloads.getRequestCount(); i++) {
            DownloadManager.Request request = downloads.getRequest(i);
            if (request != null) {
                System.out.println("   " + shadowOf(request).getUri() + " -> " + shadowOf(request).getDestination());
            }
        }
        System.out.println("== Work enqueued:");
        try {
            for (androidx.work.WorkInfo info : androidx.work.WorkManager.getInstance(context)
                    .getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.values())).get()) {
                System.out.println("   " + info.getTags() + " " + info.getState());
            }
        } catch (Exception | Error e) {
            System.out.println("   (WorkManager not started)");
        }
        System.out.println("== Files under the device's storage and the app's folders:");
        // getExternalFilesDir can return null, hence the null check; a directory that was never
        // made is skipped.
        for (File dir : new File[] {storage, context.getFilesDir(), context.getExternalFilesDir(null)}) {
            if (dir != null && dir.exists()) {
                try (Stream<Path> paths = Files.walk(dir.toPath())) {
                    // Only regular files are listed, each with its full path and size in bytes.
                    paths.filter(Files::isRegularFile).forEach(p -> System.out.println("   " + p + " (" + p.toFile().length() + " bytes)"));
                }
            }
        }
        System.out.println("== Full-screen ads shown:");
        com.google.android.gms.ads.FullScreenAdStandIn.shown().forEach(s -> System.out.println("   " + s));
        System.out.println("== Requests the web sites received:");
        WebSites.requests().forEach(r -> System.out.println("   " + r + "\n      " + r.headers));
    }

    private static String describe(Intent intent) {
        // The class name for an explicit intent, the action otherwise, then the data and the
        // package when set; a VIEW intent with data reads as its action followed by the URI.
        return (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction())
                + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getPackage() != null ? " package " + intent.getPackage() : "");
    }

    private static void copyTree(Path from, Path to) throws Exception {
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk lists a directory before what is inside it, so each directory exists
            // before its files are copied.
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving the relative path as a string lets the source and target lie on
                // different file systems.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
                    // The whole lowercased path must end in one of these extensions, so
                    // Movies/a.MP4 matches.
                    if (target.toString().toLowerCase().matches(".*\\.(mp3|m4a|aac|wav|ogg|mp4|3gp|webm|mkv)")) {
                        // Robolectric's media player plays what it knows (as 30 s of media)
                        for (String source : new String[] {target.toString(), Uri.fromFile(target.toFile()).toString()}) {
                            // Registered under the plain path and under its file URI, either of
                            // which the app may pass to the player; the second number is the
                            // preparation delay, none here.
                            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(30000, 0));
                        }
                    }
                }
            }
        }
    }

    static void printTexts(View view) {
        // A view that is invisible or gone hides all its children, and a pager page not in front
        // is skipped the same way; empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE || offPage(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
