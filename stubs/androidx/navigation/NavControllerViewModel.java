// Stand-in for androidx.navigation's NavControllerViewModel: the view model a NavController keeps its state in.
package androidx.navigation;

public class NavControllerViewModel {
}
