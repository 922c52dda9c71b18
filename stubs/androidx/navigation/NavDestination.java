// Stand-in for androidx.navigation's NavDestination: a destination with an id, a route and its parent graph.
package androidx.navigation;

public class NavDestination {
    public final int id;
    public final String route;
    public NavGraph parent;

    public NavDestination(int id, String route) {
        this.id = id;
        this.route = route;
    }

    public final int getId() {
        return id;
    }

    public final String getRoute() {
        return route;
    }

    public final NavGraph getParent() {
        return parent;
    }
}
