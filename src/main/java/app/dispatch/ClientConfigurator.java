package app.dispatch;

import app.channels.HexBase64Codec;

import java.util.ArrayList;

/**
 * Builds an {@link o4.f_2} from a single decoded entry and sets it on the given client builder.
 */
public final class ClientConfigurator extends a4.k_2 implements Z3.a_2 {

    public final o4.t_2.a_2 builder;

    public ClientConfigurator(o4.t_2.a_2 builder) {
        super(0);
        this.builder = builder;
    }

    /**
     * Adds the entry to a new {@link o4.f_2} and stores it in the builder.
     *
     * @return {@link N3.i_2#a}.
     */
    @Override
    public final Object a() {
        {
            o4.f_2.a_2 listBuilder = new o4.f_2.a_2();
            String decodeHex = HexBase64Codec.decodeHexBase64String(new byte[]{});
            String string = (new String[]{})[0];
            ArrayList headers = listBuilder.a;
            headers.add(new o4.f_2.c_2(decodeHex, string));

            o4.f_2 fb = new o4.f_2(O3.n_2.n(headers), null);

            o4.t_2.a_2 clientBuilder = builder;
            clientBuilder.getClass();
            a4.j_2.a(fb, clientBuilder.s);
            clientBuilder.s = fb;
        }

        return N3.i_2.a;
    }
}
