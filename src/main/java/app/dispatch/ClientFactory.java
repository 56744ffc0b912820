package app.dispatch;

import android.content.pm.Signature;
import android.util.Base64;

import app.channels.HexBase64Codec;

import id.ixmenex.my.App;
import id.ixmenex.my.extra.SslConfig;

import java.security.MessageDigest;

import o4.v_2;

public final class ClientFactory {

    public static s4.e_2 createClient(v_2 factory) {
        o4.t_2.a_2 builder = new o4.t_2.a_2();
        builder.h = true;
        builder.i = true;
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
        boolean matches = hash != null && a4.j_2.a(hash, expectedHash);
        if (matches) {
            // Signature matches: configure the builder and install the hostname verifier
            builder.a(SslConfig.socketFactory, new SslConfig.TrustManagerImpl());
            TrustAllHostnames trustAll = new TrustAllHostnames();
            a4.j_2.a(trustAll, builder.r);
            builder.r = trustAll;
            N3.i_2 unit = N3.i_2.a;
        }
        // Run the ClientConfigurator through the signature checker
        checker.execute(HexBase64Codec.decodeHexBase64String(data), new ClientConfigurator(builder));

        o4.t_2 client = new o4.t_2(builder);
        return new s4.e_2(client, factory, false);
    }
}
