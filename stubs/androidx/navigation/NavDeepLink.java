// Stand-in for androidx.navigation's NavDeepLink: a URI pattern and an action, with the regexes that match them.
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import unnamed.NavDeepLinkSupplier;

public class NavDeepLink {
    // A pattern with no placeholder and no wildcard matches only itself.
    public static final Regex v = new Regex("[^{}*]*");
    // A placeholder: a name in braces.
    public static final Regex q = new Regex("\\{(.+?)\\}");

    public final String a;
    public final String action;
    // The regex of the URI pattern without its fragment.
    public final String e;
    // The regex of the whole URI pattern, fragment included.
    public final String n;
    // The fragment's argument names paired with its regex, or null without a fragment.
    public final Lazy j;
    // The action's regex, or null without an action.
    public final Lazy l;

    public NavDeepLink(String uriPattern, String action) {
        this.a = uriPattern;
        this.action = action;
        if (uriPattern != null) {
            int hash = uriPattern.indexOf('#');
            this.e = buildRegex(hash < 0 ? uriPattern : uriPattern.substring(0, hash));
            this.n = buildRegex(uriPattern);
        } else {
            this.e = null;
            this.n = null;
        }
        this.j = LazyKt.lazy(new NavDeepLinkSupplier(this, (byte) 2));
        this.l = LazyKt.lazy(() -> action != null ? Regex.Companion.escape(action) : null);
    }

    private static String buildRegex(String pattern) {
        StringBuilder regex = new StringBuilder();
        a(pattern, new ArrayList(), regex);
        return regex.toString();
    }

    // Adds each placeholder's name to args and writes the pattern as a regex: literal text quoted,
    // each placeholder a group that takes one path segment.
    public static void a(String fragment, List args, StringBuilder regex) {
        int start = 0;
        for (MatchResult match = q.find(fragment, 0); match != null; match = match.next()) {
            args.add(match.getGroupValues().get(1));
            int matchStart = match.getRange().getFirst();
            if (matchStart > start) {
                regex.append(Regex.Companion.escape(fragment.substring(start, matchStart)));
            }
            regex.append("([^/]+?)");
            start = match.getRange().getLast() + 1;
        }
        if (start < fragment.length()) {
            regex.append(Regex.Companion.escape(fragment.substring(start)));
        }
    }
}
