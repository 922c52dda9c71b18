// Stand-in for androidx.navigation's R: the view tag id that holds a NavController.
package androidx.navigation;

public final class R {
    public static final class id {
        // An application-range id, so View.setTag accepts it.
        public static final int nav_controller_view_tag = 0x7f0a0100;
    }
}
