/*
 * Handles the server response to a deferred deep link request. On status 200, 204 or 304 with no
 * exception, it marks the check as done and parses a JSON body holding deeplink, gclid and
 * timestamp. It then confirms that some installed activity can open the link and logs a campaign
 * event. Finally it saves the link and timestamp to private preferences and broadcasts an intent.
 * Any other status, or a request that failed with an exception, is only logged.
 */
package app.measurement.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries one network result; all fields are set once in the constructor and then read by run.
 */
public final class DeferredDeepLinkCallback implements Runnable {
    public final int statusCode;
    public final NetworkClient client;
    public final Exception error;
    public final byte[] body;
    public final Map headers;

    @Override
    public void run() {
        final byte[] body = this.body;
        final int statusCode = this.statusCode;
        final Exception error = this.error;
        final NetworkClient networkClient = this.client;

        // The owner's component is cast to AppContext, so an owner of any other type throws
        // ClassCastException here.
        AppContext context = (AppContext) networkClient.owner.component;
        // 204 and 304 count as success too, but a response that arrives without a body stops at
        // the empty-body check below.
        if (statusCode == 200 || statusCode == 204 || statusCode == 304) {
            if (error == null) {
                // This is set before the body is examined, so an empty success response still
                // marks the check as done.
                context.getSettings().deferredDeepLinkChecked.set(true);
                if (body == null || body.length == 0) {
                    context.getLogger().info.log("Deferred Deep Link response empty.");
                    return;
                }

                // The bytes are decoded with the platform default charset.
                String strResponse = new String(body);
                JSONObject json = null;
                try {
                    json = new JSONObject(strResponse);
                    // optString and optDouble fall back to defaults for missing keys, so only a
                    // body that is not a JSON object reaches the JSONException handler.
                    final String deepLink = json.optString("deeplink", "");
                    final String gclid = json.optString("gclid", "");
                    final double timestamp = json.optDouble("timestamp", 0.0D);

                    if (TextUtils.isEmpty(deepLink)) {
                        context.getLogger().info.log("Deferred Deep Link is empty.");
                        return;
                    }

                    DeepLinkHelper helper = context.getDeepLinkHelper();
                    // validate
                    if (TextUtils.isEmpty(deepLink)) {
                        context.getLogger().warn.logValues("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
                        return;
                    }

                    // Validation asks PackageManager which activities handle ACTION_VIEW on the
                    // parsed URI; flags 0 applies no extra filtering.
                    final PackageManager packageManager = helper.context.androidContext.getPackageManager();
                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)),
                            0);

                    // A null or empty list means nothing installed can open the link, so no event,
                    // save or broadcast follows.
                    boolean validated = (resolveInfoList != null && resolveInfoList.isEmpty() == false);

                    if (!validated) {
                        context.getLogger().warn.logValues("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
                        return;
                    }

                    // The campaign event is logged from origin "auto" as "_cmp", carrying the
                    // gclid and "_cis" set to "ddp".
                    Bundle params = new Bundle();
                    params.putString("gclid", gclid);
                    params.putString("_cis", "ddp");
                    context.analytics.logEvent("auto", "_cmp", params);

                    helper = context.getDeepLinkHelper();
                    if (TextUtils.isEmpty(deepLink)) {
                        return;
                    }

                    try {
                        // commit writes synchronously; if it returns false, run returns before
                        // broadcasting, so receivers are only notified about a link that was
                        // stored.
                        SharedPreferences.Editor spe = helper.context.androidContext.getSharedPreferences(
                                "google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                        spe.putString("deeplink", deepLink);
                        // SharedPreferences has no double type, so the raw bit pattern of the
                        // double is stored as a long; for example, 0.0 is stored as 0L.
                        spe.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                        if (!spe.commit()) {
                            return;
                        }
                    } catch (RuntimeException e) {
                        // A storage RuntimeException is logged and ends the run before the
                        // broadcast.
                        helper.context.getLogger().error.logException("Failed to persist Deferred Deep Link. exception", e);
                        return;
                    }

                    // The broadcast carries no extras; a receiver has to read the link and
                    // timestamp from the preferences written above.
                    final Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                    helper.context.androidContext.sendBroadcast(intent);
                } catch (JSONException e) {
                    context.getLogger().error.logException("Failed to parse the Deferred Deep Link response. exception", e);
                }
            } else {
                // Success status but the request reported an exception: both are logged.
                context.getLogger().warn.logValues("Network Request for Deferred Deep Link failed. response, exception", statusCode, error);
            }
        } else {
            // Any status other than 200, 204 or 304 is logged with whatever exception came with
            // it.
            context.getLogger().warn.logValues("Network Request for Deferred Deep Link failed. response, exception", statusCode, error);
        }
    }

    public DeferredDeepLinkCallback(NetworkClient client, int statusCode, Exception error,
                             byte[] body, Map headers) {

        this.client = client;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}
