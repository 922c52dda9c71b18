/*
 * Function0 that derives one value from a NavDeepLink per call, with the type code choosing which.
 * Codes 0, 5 and the default turn field e, the value of l and field n into Regex objects; code 1
 * tests field a against NavDeepLink.v; code 2 splits a's URI fragment into an argument list and a
 * regex string; codes 3 and 4 read that list or string back out of the Pair held by j. Missing
 * inputs give null, except code 1, which gives false, and code 3, which gives an empty list.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavDeepLink;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class NavDeepLinkSupplier implements Function0 {
    public final byte type;
    public final NavDeepLink deepLink;

    public NavDeepLinkSupplier(NavDeepLink deepLink, byte type) {
        this.type = type;
        this.deepLink = deepLink;
    }

    @Override
    public final Object invoke() {
        NavDeepLink deepLink = this.deepLink;

        return switch (type) {
            case 0 -> getPattern(deepLink);
            case 1 -> getIsExactDeepLink(deepLink);
            case 2 -> getFragArgsAndRegex(deepLink);
            case 3 -> getArguments(deepLink);
            case 4 -> getFragRegex(deepLink);
            case 5 -> getActionRegex(deepLink);
            default -> getWholePattern(deepLink);
        };
    }

    private static Regex getPattern(NavDeepLink link) {
        String uriPattern = link.e;

        // Matches ignoring case; null when e is null.
        return uriPattern != null ? new Regex(uriPattern, RegexOption.IGNORE_CASE) : null;
    }

    private static Regex getWholePattern(NavDeepLink link) {
        String inputRegex = link.n;
        // Built with no options, so unlike the other two regex cases this one is case-sensitive.
        return inputRegex != null ? new Regex(inputRegex) : null;
    }

    private static Object getIsExactDeepLink(NavDeepLink link) {
        boolean isExact;
        // A null a short-circuits to false, so v is never given null; the boolean is returned
        // boxed.
        if (link.a != null && NavDeepLink.v.matches(link.a)) {
            isExact = true;
        }
        else {
            isExact = false;
        }
        return isExact;
    }

    private static Pair getFragArgsAndRegex(NavDeepLink link) {
        Pair result = null;
        if (link.a != null) {
            Uri uri = Uri.parse(link.a);

            if (uri.getFragment() != null) {
                StringBuilder fragRegex = new StringBuilder();
                ArrayList fragArgsList = new ArrayList();
                Uri fragmentUri = Uri.parse(link.a);
                String fragment = fragmentUri.getFragment();
                // NavDeepLink.a fills the list and builder from the fragment, and the pair holds
                // whatever they contain afterwards.
                NavDeepLink.a(fragment, fragArgsList, fragRegex);
                String fragRegexString = fragRegex.toString();
                result = new Pair(fragArgsList, fragRegexString);
            }
        }
        // Null when a is null or its URI has no fragment.
        return result;
    }

    private static Object getFragRegex(NavDeepLink link) {
        // The casts expect the shape case 2 returns: a list first and a regex string second.
        Pair fragArgsAndRegex = (Pair) link.j.getValue();

        return fragArgsAndRegex != null ? (String) fragArgsAndRegex.getSecond() : null;
    }

    private static Object getArguments(NavDeepLink link) {
        Pair fragArgsAndRegex = (Pair) link.j.getValue();

        if (fragArgsAndRegex != null) {
            List fragArgs = (List) fragArgsAndRegex.getFirst();
            if (fragArgs != null) {
                return fragArgs;
            }
        }
        // A new empty list is returned when there is no pair or its first element is null, so this
        // case never yields null.
        return new ArrayList();
    }

    private static Regex getActionRegex(NavDeepLink link) {
        Regex actionRegex;
        // Ignores case like getPattern; null when the value of l is null.
        String pattern = (String) link.l.getValue();
        actionRegex = pattern != null ? new Regex(pattern, RegexOption.IGNORE_CASE) : null;
        return actionRegex;
    }

}
