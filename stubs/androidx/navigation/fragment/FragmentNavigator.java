// Stand-in for androidx.navigation.fragment's FragmentNavigator: its ClearEntryStateViewModel.
package androidx.navigation.fragment;

public class FragmentNavigator {
    public static final class ClearEntryStateViewModel {
    }
}
