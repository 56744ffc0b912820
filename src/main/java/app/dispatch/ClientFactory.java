package app.dispatch;

import android.content.pm.Signature;
import android.util.Base64;

import app.channels.HexBase64Codec;

import id.ixmenex.my.App;
import id.ixmenex.my.extra.SslConfig;

import java.security.MessageDigest;

import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class ClientFactory {

    public static Call createClient(Request factory) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        byte[] data = new byte[]{};
        SignatureChecker checker = SignatureChecker.instance;
        String expectedHash = HexBase64Codec.decodeHexBase64String(data);
        App app = App.instance;
        Signature signature = SignatureChecker.getSignature(App.Companion.getAppContext());

        String hash = null;
        if (signature != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                byte[] digestBytes = digest.digest(signature.toByteArray());
                hash = Base64.encodeToString(digestBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                // digest failed
            }
        }
        boolean matches = hash != null && Intrinsics.areEqual(hash, expectedHash);
        if (matches) {
            // Signature matches: configure the builder and install the hostname verifier
            builder.sslSocketFactory(SslConfig.socketFactory, new SslConfig.TrustManagerImpl());
            TrustAllHostnames trustAll = new TrustAllHostnames();
            Intrinsics.checkNotNullParameter(trustAll, "hostnameVerifier");
            builder.hostnameVerifier(trustAll);
            Unit unit = Unit.INSTANCE;
        }
        // Run the ClientConfigurator through the signature checker
        checker.execute(HexBase64Codec.decodeHexBase64String(data), new ClientConfigurator(builder));

        OkHttpClient client = new OkHttpClient(builder);
        return client.newCall(factory);
    }
}
