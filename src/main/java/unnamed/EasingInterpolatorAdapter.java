/*
 * Serves two roles: as a Gson ObjectConstructor it always throws JsonIOException carrying the
 * stored string, and as a ConstraintLayout Interpolator it maps progress through the easing curve
 * named by that same string.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class EasingInterpolatorAdapter implements ObjectConstructor, Interpolator {
    public final byte kind;
    public final String easingName;

    public EasingInterpolatorAdapter(String easingName, byte kind) {
        this.kind = kind;
        this.easingName = easingName;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        byte kind = this.kind;
        String str = this.easingName;
        // Every branch throws the same exception with the same message, so kind has no effect on
        // the outcome.
        switch (kind) {
            case 0:
                throw new JsonIOException(str);
            case 1:
                throw new JsonIOException(str);
            case 2:
                throw new JsonIOException(str);
            case 3:
                throw new JsonIOException(str);
            case 4:
                throw new JsonIOException(str);
            default:
                throw new JsonIOException(str);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // The easing is looked up by name on each call and nothing is cached here; its double
        // result is narrowed to float.
        return (float) Easing.getInterpolator(this.easingName).get(f);
    }
}
