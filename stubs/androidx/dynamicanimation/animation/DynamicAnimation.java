// Stand-in for androidx.dynamicanimation's DynamicAnimation: its end listener.
package androidx.dynamicanimation.animation;

public abstract class DynamicAnimation {
    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }
}
