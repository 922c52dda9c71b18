// Stand-in for androidx.window's ActivityFilter: matches activities and intents by component name.
package androidx.window.embedding;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class ActivityFilter {
    public final ComponentName componentName;

    public ActivityFilter(ComponentName componentName) {
        this.componentName = componentName;
    }

    public boolean matchesActivity(Activity activity) {
        // Exact match only; androidx.window also allows wildcards and actions.
        return componentName.equals(activity.getComponentName());
    }

    public boolean matchesIntent(Intent intent) {
        return componentName.equals(intent.getComponent());
    }
}
