/*
 * Shared helpers for the Robolectric tests. stub starts the dictionary server once and points
 * RetrofitApi at it. This must happen before the first GetRetrofit call, since the client keeps
 * the first address, which is why browseSignIn calls stub before anything else. browseSignIn plays
 * the browser in the AppAuth flow by reading the sign-in page's redirect over HTTP, and signIn and
 * openHome build on it. waitFor and waitForCalls poll the main looper until asynchronous answers
 * have landed.
 */
package com.bralalor.fti;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsService;

import com.bralalor.fti.api.RetrofitApi;
import com.bralalor.fti.model.DrawerViewModel;
import com.bralalor.fti.model.Repository;
import com.bralalor.fti.ui.home.HomeFragment;
import com.bralalor.fti.ui.home.HomeViewModel;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stubs.DictionaryStub;

/**
 * Starts the stand-in once, plays the device's browser for the sign-in, and waits for answers.
 */
final class TestSupport {

    private static DictionaryStub stub;

    static synchronized DictionaryStub stub() throws Exception {
        if (stub == null) {
            stub = new DictionaryStub(0);
            // Set here, before any Retrofit client is built, because the client keeps the address
            // it was built with.
            RetrofitApi.BASE_URL = stub.baseUrl();
        }
        return stub;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polling gives up with an AssertionError after ten seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each check first runs posted main-thread work, such as Retrofit callbacks. Between
            // checks a 10 ms sleep lets background HTTP threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until no service call is running and its callback has run. */
    static void waitForCalls() throws InterruptedException {
        // The cast reads Retrofit's OkHttp client, whose dispatcher counts calls still in flight.
        OkHttpClient client = (OkHttpClient) RetrofitApi.GetRetrofit().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // A callback can be posted after the last idle inside waitFor, so one more idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks LoginActivity's button and, as the browser, which offers custom tabs, follows the
     * sign-in page to its answer.
     */
    static Intent browseSignIn() throws Exception {
        stub();
        // A fake installed browser. It answers browsable http and https views and offers a custom
        // tabs service, which is what AppAuth looks for when choosing a browser.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature("0123")};
        shadowOf(context().getPackageManager()).installPackage(browser);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = browser.packageName;
        resolve.activityInfo.name = "Browser";
        resolve.filter = new IntentFilter(Intent.ACTION_VIEW);
        resolve.filter.addCategory(Intent.CATEGORY_BROWSABLE);
        resolve.filter.addDataScheme("http");
        resolve.filter.addDataScheme("https");
        // Registering this resolve info for a browsable http view makes the package manager report
        // the browser.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent()
                .setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null)), resolve);
        ResolveInfo tabs = new ResolveInfo();
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = browser.packageName;
        tabs.serviceInfo.name = "Tabs";
        // The custom tabs lookup and the bind target let AppAuth bind to the browser; the
        // resulting connections are what leavingHomeReleasesItsBrowserConnections counts.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(browser.packageName), tabs);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(browser.packageName, "Tabs"), new Binder());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnlogin).performClick();
        // The click makes AppAuth start its own activity, whose intent carries the browser intent
        // and the serialised request as extras.
        Intent started = shadowOf(login).getNextStartedActivity();
        Intent page = started.getParcelableExtra("authIntent");
        AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(started.getStringExtra("authRequest"));
        // The authorize URL is fetched without following redirects, so the sign-in page's answer,
        // the redirect URI with its query, stays in the Location header.
        HttpURLConnection connection = (HttpURLConnection) new URL(page.getData().toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(connection.getHeaderField("Location"));
        // The response is parsed against the original request and packed into an intent aimed at
        // LoginActivity, as AppAuth's relaunch would deliver it.
        return new AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent()
                .setClass(context(), LoginActivity.class);
    }

    /** Signs in as on a device; returns the LoginActivity that the sign-in page answered to. */
    static LoginActivity signIn() throws Exception {
        LoginActivity answered = Robolectric.buildActivity(LoginActivity.class, browseSignIn()).setup().get();
        // LoginActivity finishes only after a successful token exchange, so this waits for the
        // sign-in to complete.
        waitFor(answered::isFinishing);
        return answered;
    }

    /** Signs in and starts the launcher, as after a fresh start of the app. */
    static ActivityController<DrawerActivity> openHome() throws Exception {
        // Repository holds the view models statically, so fresh ones keep one test's LiveData
        // values out of the next.
        Repository.homeViewModel = new HomeViewModel();
        Repository.drawerViewModel = new DrawerViewModel();
        signIn();
        // setup runs create through resume, so home is shown and its first calls start.
        return Robolectric.buildActivity(DrawerActivity.class).setup();
    }

    static HomeFragment homeFragment(DrawerActivity home) {
        // HomeFragment is found by the id it has in the activity layout.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home);
    }
}
