/*
 * Shows the splash layout, reports progress through SplashStatusTask, and fetches update
 * information before moving on. onCreate inflates the layout, verifies its required children and
 * sets the content view. Then, unless SignatureChecker.isOnline() is true, it sends an
 * asynchronous request built from a string resource. The response callback parses the body with
 * Gson into App.updateInfo and shows a connection error on any bad response. Both the response
 * path and the failure path schedule a NavigationTask on the main thread after 2000 ms.
 */
package id.ixmenex.my;

import app.channels.AppResourceUtil;
import app.channels.HexBase64Codec;

import app.dispatch.ClientFactory;
import app.dispatch.SignatureChecker;
import dispatch.SplashStatusTask;

import app.playlist.model.UpdateInfo;

import network.ResponseBodies;

import tasks.NavigationTask;

import views.SplashBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Assigned only after every required view is found. It holds the root layout and the
     * title_text view.
     */
    public SplashBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root is attached only by setContentView once all
        // required ids have been found.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int id;
        // Checks each required child view; leaves the block at the first one that is missing.
        missingId: {
            id = R.id.splash_guideline_1;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.splash_guideline_2;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.splash_guideline_3;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.splash_guideline_4;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.splash_logo;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView splashText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (splashText == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) view;
            this.binding = new SplashBinding(rootLayout, splashText);
            setContentView(rootLayout);

            // The first status shown uses R.string.checking; later status updates come from the
            // network callbacks.
            runOnUiThread(new SplashStatusTask(R.string.checking, 2, this));
            SignatureChecker signatureChecker = SignatureChecker.instance;
            // When this returns true, onCreate ends after the checking status, with no request
            // sent and no NavigationTask scheduled from this class.
            if (SignatureChecker.isOnline()) {
                return;
            }

            // The request bytes are read from the cf_service string resource through
            // AppResourceUtil. HexBase64Codec turns them into a request, and ClientFactory wraps
            // that in a call. enqueue runs the call off the main thread and invokes the callback
            // later.
            byte[] resourceBytes = AppResourceUtil.getResourceBytes(R.string.cf_service, this, "REPLACE_WITH_KEY");
            ClientFactory.createClient(HexBase64Codec.buildRequest(resourceBytes)).enqueue(new Callback() {
                @Override
                public final void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    // The body is read once here and reused for both the blank check and the
                    // parse.
                    String body = ResponseBodies.readBody(response);

                    // A failed status, a null body or a blank body all count as a connection
                    // error. In that case App.updateInfo is left unchanged.
                    if (!response.isSuccessful() || body == null || StringsKt.isBlank(body)) {
                        SplashActivity.this.runOnUiThread(new SplashStatusTask(R.string.connection_error, 2, SplashActivity.this));
                    } else try {
                        Object updateInfo = new Gson().fromJson(body, UpdateInfo.class);
                        // A null parse result throws here instead of being stored in App.updateInfo.
                        Intrinsics.checkNotNullExpressionValue(updateInfo, "fromJson(...)");
                        App.updateInfo = (UpdateInfo) updateInfo;
                    } catch (JsonParseException | NullPointerException e) {
                        // A body that is not update JSON is a connection error too.
                        SplashActivity.this.runOnUiThread(new SplashStatusTask(R.string.connection_error, 2, SplashActivity.this));
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // Navigation is scheduled whether parsing succeeded or not. The last status
                    // message stays on screen for 2000 ms before NavigationTask runs with 22 and
                    // this activity.
                    handler.postDelayed(new NavigationTask(22, SplashActivity.this), 2000L);
                }

                @Override
                public final void onFailure(Call call, IOException e) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    // A transport failure shows R.string.connecting rather than the connection
                    // error. It still navigates after the same 2000 ms delay, and App.updateInfo
                    // is left unchanged.
                    SplashActivity.this.runOnUiThread(new SplashStatusTask(R.string.connecting, 2, SplashActivity.this));
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new NavigationTask(22, SplashActivity.this), 2000L);
                }
            });
            return;
        }
        // This is reached only through break missingId. id still holds the first missing view, and
        // its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
