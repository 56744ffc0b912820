package data;

import app.dispatch.CryptoHelper;

import java.security.GeneralSecurityException;

/**
 * Reads back the favourites file written with app.dispatch.CryptoHelper.encode (one cipher, the
 * work is done there).
 */
public final class FileCipher {
    private FileCipher() {
    }

    public static byte[] decrypt(byte[] data) throws GeneralSecurityException {
        return CryptoHelper.decode(data);
    }
}
