// Stand-in for androidx.navigation.fragment's FragmentNavigator: its constant and its ClearEntryStateViewModel.
package androidx.navigation.fragment;

public class FragmentNavigator {
    public static int j;

    public static final class ClearEntryStateViewModel {
    }
}
