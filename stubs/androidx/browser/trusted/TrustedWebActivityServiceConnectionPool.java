// Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool: the open service connections, by origin.
package androidx.browser.trusted;

import android.content.ServiceConnection;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class TrustedWebActivityServiceConnectionPool {
    public final Map<Uri, ServiceConnection> b = new HashMap<>();
}
