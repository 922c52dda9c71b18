// Stand-in for androidx.navigation's NavControllerViewModelKt: the factory that makes NavControllerViewModel.
package androidx.navigation;

import androidx.lifecycle.viewmodel.InitializerViewModelFactory;

import unnamed.SwitchFunction;

public final class NavControllerViewModelKt {
    // Variant 18 builds a new NavControllerViewModel from the creation extras.
    public static final InitializerViewModelFactory a = new InitializerViewModelFactory(new SwitchFunction((byte) 18));
}
