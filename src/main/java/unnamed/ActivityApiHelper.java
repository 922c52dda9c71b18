/*
 * Static pass-through helpers, each making one platform or Material call. They set the
 * PendingIntent background-activity-start mode on ActivityOptions, build a BackEvent, mark an
 * EditText as a handwriting delegate, enable identity sharing on BroadcastOptions, send a
 * broadcast with an options Bundle, widen a SearchBar's handwriting area and set a display shape
 * on a WindowInsets.Builder. None of them keeps state, so they can be called in any order.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.DisplayShape;
import android.view.WindowInsets;
import android.widget.EditText;
import android.window.BackEvent;

import com.google.android.material.search.SearchBar;

public abstract class ActivityApiHelper {
    /**
     * Returns whatever the setter returns, so the options can go on into further setter calls.
     */
    public static ActivityOptions allowBackgroundStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static ActivityOptions denyBackgroundStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_DENIED);
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // The null receiver permission puts no permission requirement on receivers, and bundle is
        // passed through as the broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void setBackgroundStartMode(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float left, float right) {
        // Only the left and right edges are extended; the top and bottom offsets stay 0.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }

    public static void applyDisplayShape(WindowInsets.Builder builder, DisplayShape displayShape) {
        builder.setDisplayShape(displayShape);
    }

    public static void noOp() {
    }
}
