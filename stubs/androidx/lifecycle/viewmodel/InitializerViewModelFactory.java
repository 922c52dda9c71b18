// Stand-in for androidx.lifecycle.viewmodel's InitializerViewModelFactory: makes a view model through its initializer.
package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;

public class InitializerViewModelFactory {
    public final Function1<CreationExtras, Object> initializer;

    public InitializerViewModelFactory(Function1<CreationExtras, Object> initializer) {
        this.initializer = initializer;
    }

    public Object create(CreationExtras extras) {
        return initializer.invoke(extras);
    }
}
