/*
 * Animation-end listener that hides a progress indicator once its drawable has reached full level.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class ProgressHideListener implements DynamicAnimation.OnAnimationEndListener {
    public final BaseProgressIndicator indicator;

    public ProgressHideListener(BaseProgressIndicator baseProgressIndicator) {
        this.indicator = baseProgressIndicator;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        // Drawable levels run 0 to 10000, so hide runs only at the maximum; a null drawable or a
        // lower level returns early, and the canceled flag is not checked.
        if (indicator.getProgressDrawable() == null || indicator.getProgressDrawable().getLevel() != 10000) {
            return;
        }
        indicator.hide();
    }
}
