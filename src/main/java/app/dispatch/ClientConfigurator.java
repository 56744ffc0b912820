package app.dispatch;

import app.channels.HexBase64Codec;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * Builds a {@link CertificatePinner} from a single decoded entry and sets it on the given client builder.
 */
public final class ClientConfigurator extends Lambda implements Function0 {

    public final OkHttpClient.Builder builder;

    public ClientConfigurator(OkHttpClient.Builder builder) {
        super(0);
        this.builder = builder;
    }

    /**
     * Adds the entry to a new {@link CertificatePinner} and stores it in the builder.
     *
     * @return {@link Unit#INSTANCE}.
     */
    @Override
    public final Object invoke() {
        {
            CertificatePinner.Builder listBuilder = new CertificatePinner.Builder();
            String decodeHex = HexBase64Codec.decodeHexBase64String(new byte[]{});
            String string = (new String[]{})[0];
            List headers = listBuilder.getPins();
            headers.add(new CertificatePinner.Pin(decodeHex, string));

            CertificatePinner fb = listBuilder.build();

            OkHttpClient.Builder clientBuilder = builder;
            clientBuilder.getClass();
            Intrinsics.checkNotNullParameter(fb, "certificatePinner");
            clientBuilder.certificatePinner(fb);
        }

        return Unit.INSTANCE;
    }
}
