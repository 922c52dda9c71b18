/*
 * A Function0 whose result depends on variant: 0 draws a random Int, and any other value creates a
 * new SavedStateViewModelFactory on each call.
 */
package unnamed;

import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class SupplierFunction implements Function0 {
    public final byte variant;

    public SupplierFunction(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Random request code in [65536, 2147483647].
                return Random.Default.nextInt(2147418112) + 65536;
            default:
                return new SavedStateViewModelFactory();
        }
    }
}
