/*
 * Packs thirteen unrelated deferred actions into one Runnable so each can be posted with a target
 * and one argument. In run, the kind byte picks the branch, and that branch casts target and
 * argument to the types it expects. A kind paired with objects of other types fails with
 * ClassCastException. Kinds 0 to 11 each have their own branch, and every other value falls
 * through to starting the rear-display session.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.Violation;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.bumptech.glide.RequestBuilder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.microsoft.maui.glide.MauiCustomViewTarget;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class DeferredTaskRunner implements Runnable {

    public final byte kind;
    public final Object target;
    public final Object argument;

    public DeferredTaskRunner(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (kind) {
            // Defers registering a lifecycle observer that holds both the back-press dispatcher
            // and this activity.
            case 0: {
                ComponentActivity activity = (ComponentActivity) this.target;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.argument;
                activity.getLifecycle().addObserver(new DispatcherLifecycleObserver(dispatcher, activity, (byte) 0));
                break;
            }
            // Lets the fragment special-effects controller apply container changes for one
            // operation once the posted task runs.
            case 1: {
                DefaultSpecialEffectsController controller = (DefaultSpecialEffectsController) this.target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.argument;
                controller.applyContainerChangesToOperation$fragment(operation);
                break;
            }
            // Passes the list of splits to the wrapper's field c through accept, on whatever
            // thread runs this task.
            case 2: {
                ExtensionEmbeddingBackend.SplitListenerWrapper wrapper = (ExtensionEmbeddingBackend.SplitListenerWrapper) this.target;
                ArrayList list = (ArrayList) this.argument;
                wrapper.c.accept(list);
                break;
            }
            // Logs the violation with the fragment name under the FragmentStrictMode tag, then
            // rethrows it. Running this kind therefore always ends in that exception.
            case 3: {
                String name = (String) this.target;
                Violation violation = (Violation) this.argument;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(name), violation);
                throw violation;
            }
            // resumeUndispatched resumes the continuation with Unit in place, without dispatching
            // it again on the handler context.
            case 4: {
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                HandlerContext context = (HandlerContext) this.argument;
                continuation.resumeUndispatched(context, Unit.INSTANCE);
                break;
            }
            // Reports the job as finished. Passing false tells JobScheduler not to reschedule it.
            case 5: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                service.jobFinished(parameters, false);
                break;
            }
            // Runs the caller's action first, then restores the button's saved layout params. It
            // requests a layout so the restored params take effect.
            case 6: {
                MaterialButton from = (MaterialButton) this.target;
                Runnable toRun = (Runnable) this.argument;
                toRun.run();
                from.recoverOriginalLayoutParams();
                from.requestLayout();
                break;
            }
            // Starts loading the Glide request into the custom view target.
            case 7: {
                MauiCustomViewTarget viewTarget = (MauiCustomViewTarget) this.target;
                RequestBuilder builder = (RequestBuilder) this.argument;
                viewTarget.load(builder);
                break;
            }
            case 8: {
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                Typeface typeface = (Typeface) this.argument;
                callback.onFontRetrieved(typeface);
                break;
            }
            // Forwards the new window layout to the wrapper's field c through accept.
            case 9: {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper wrapper = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target;
                WindowLayoutInfo info = (WindowLayoutInfo) this.argument;
                wrapper.c.accept(info);
                break;
            }
            // Removes the URI from the pool's field b.
            case 10: {
                TrustedWebActivityServiceConnectionPool pool = (TrustedWebActivityServiceConnectionPool) this.target;
                Uri uri = (Uri) this.argument;
                pool.b.remove(uri);
                break;
            }
            // Stamps each view with the current System.nanoTime under tag key p, then clears tag
            // key q on each view. A value of -1 in either field skips that step. Example: p = 5
            // and q = -1 sets tag 5 on every view to a timestamp and clears nothing.
            case 11: {
                ViewTransition transition = (ViewTransition) this.target;
                View[] views = (View[]) this.argument;
                if (transition.p != -1) {
                    for (View view : views) {
                        view.setTag(transition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (transition.q != -1) {
                    for (View view2 : views) {
                        view2.setTag(transition.q, null);
                    }
                    break;
                }
                break;
            }
            // Any kind above 11 tells the consumer's field b that the rear-display session has
            // started.
            default: {
                WindowAreaControllerImpl.RearDisplaySessionConsumer consumer = (WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target;
                RearDisplaySessionImpl session = (RearDisplaySessionImpl) this.argument;
                consumer.b.onSessionStarted(session);
                break;
            }
        }
    }
}
