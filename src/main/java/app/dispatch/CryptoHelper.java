/*
 * Encrypts and decrypts the app's stored data with AES-GCM. The public pairs differ only in key
 * and wrapping: encode and decode use a fixed key derived by fileKey and raw bytes, while encrypt
 * and decrypt take a caller key and carry the sealed bytes as Base64 text. Every pair ends in seal
 * or open, which share one layout: a 12-byte random IV followed by the cipher text with its
 * 16-byte tag. Nothing is stored between calls, so any order of calls works.
 */
package app.dispatch;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (GCM, random IV written before the cipher text; a wrong key or altered data fails) for the app's stored
 * data: the favourites file ({@link #encode} / {@link #decode}) and
 * the device id in the preferences ({@link #encrypt} / {@link #decrypt} with a 16-character key).
 */
public final class CryptoHelper {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * 12 bytes is the IV length GCM handles directly; open reads exactly this many leading bytes
     * back as the IV.
     */
    private static final int IV_SIZE = 12;
    /**
     * A 128-bit tag adds 16 bytes to every cipher text, and decryption checks it.
     */
    private static final int TAG_BITS = 128;

    private CryptoHelper() {
    }

    /** Encrypts the favourites JSON with the file key derived from the application id. */
    public static byte[] encode(String json) throws GeneralSecurityException {
        return seal(json.getBytes(StandardCharsets.UTF_8), fileKey());
    }

    /** Reverses {@link #encode}. */
    public static byte[] decode(byte[] data) throws GeneralSecurityException {
        return open(data, fileKey());
    }

    /** Encrypts the text with a 16-character key; the result is Base64 (NO_WRAP). */
    public static String encrypt(String plain, String key16) throws GeneralSecurityException {
        // The key is the UTF-8 form of key16, so it must come to 16, 24 or 32 bytes; any other
        // length makes Cipher.init throw, which reaches the caller as a GeneralSecurityException.
        byte[] sealed = seal(plain.getBytes(StandardCharsets.UTF_8), key16.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    /** Reverses {@link #encrypt} with the same key. */
    public static String decrypt(String stored, String key16) throws GeneralSecurityException {
        // The Base64 flag must match the one encrypt used, or the bytes passed to open are not the
        // sealed ones.
        byte[] plain = open(Base64.decode(stored, Base64.NO_WRAP), key16.getBytes(StandardCharsets.UTF_8));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] fileKey() throws GeneralSecurityException {
        // SHA-256 of a fixed string gives 32 bytes, and only the first 16 are kept as the AES-128
        // key, so every install derives the same key and old files stay readable.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("id.ixmenex.my".getBytes(StandardCharsets.UTF_8));
        return Arrays.copyOf(digest, 16);
    }

    /**
     * A fresh IV on every call means the same plain text seals to different bytes each time. For
     * example, 5 bytes of plain text become 5 + 16 = 21 bytes of body and 12 + 21 = 33 bytes in
     * all.
     */
    private static byte[] seal(byte[] plain, byte[] key) throws GeneralSecurityException {
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        byte[] body = cipher.doFinal(plain);
        // copyOf keeps the IV at the front and pads with zeros up to the full length; arraycopy
        // then fills that tail with the body.
        byte[] out = Arrays.copyOf(iv, IV_SIZE + body.length);
        System.arraycopy(body, 0, out, IV_SIZE, body.length);
        return out;
    }

    private static byte[] open(byte[] data, byte[] key) throws GeneralSecurityException {
        // Input no longer than the IV has no room for cipher text and is rejected early. Input
        // shorter than IV plus tag still passes this check and then fails in doFinal.
        if (data.length <= IV_SIZE) {
            throw new GeneralSecurityException("data too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE));
        // doFinal checks the tag before returning any plain text, so a wrong key or altered bytes
        // end in an AEADBadTagException.
        return cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);
    }
}
