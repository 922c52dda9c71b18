// Stand-in for androidx.navigation's NavGraph: a destination holding child destinations and a start destination.
package androidx.navigation;

import java.util.HashMap;

public class NavGraph extends NavDestination {
    public final int startDestinationId;
    public final HashMap<Integer, NavDestination> nodes = new HashMap<>();

    public NavGraph(int id, String route, int startDestinationId, NavDestination... destinations) {
        super(id, route);
        this.startDestinationId = startDestinationId;
        // Each child takes this graph as its parent.
        for (NavDestination destination : destinations) {
            destination.parent = this;
            nodes.put(destination.id, destination);
        }
    }

    public final int getStartDestinationId() {
        return startDestinationId;
    }

    public final NavDestination findNode(int id) {
        return nodes.get(id);
    }
}
