/*
 * encrypt draws a fresh IV on each call and gets the key for the password and the class's SALT
 * through key. It then lays out salt, IV and ciphertext in one Base64 string. decrypt reads the
 * salt and IV back from the first 32 bytes of that string, so it can open text made with any salt,
 * including one drawn in an earlier run. The KEYS cache is shared by both directions and by all
 * threads.
 */
package com.mibevex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC with a key derived from a password and a random salt by PBKDF2 (HMAC-SHA1, which
 * every supported API level has). The result is Base64 of the 16-byte salt, a random 16-byte IV
 * and the ciphertext. Each run draws one salt for what it encrypts, and each key is derived once
 * per password and salt, as the derivation is slow on purpose.
 */
public final class AESCrypt {
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
    private static final int ITERATIONS = 1300000;
    private static final int KEY_BITS = 256;
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 16;
    /**
     * SALT is filled once when the class loads, in the static block. So every encrypt in the same
     * process writes the same salt and reuses one cached key per password.
     */
    private static final byte[] SALT = new byte[SALT_LENGTH];
    /**
     * Each entry's id is the Base64 of the salt followed by the password. Entries are never
     * removed, so each pair of password and salt is derived only once per process.
     */
    private static final Map<String, SecretKeySpec> KEYS = new ConcurrentHashMap<>();

    static {
        new SecureRandom().nextBytes(SALT);
    }

    private AESCrypt() {
    }

    public static String encrypt(final String password, String message) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key(password, SALT), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        // Layout example: a 2-byte message pads to 16 bytes of ciphertext, so out is 16 + 16 + 16
        // = 48 bytes, and Base64 turns that into 64 characters.
        byte[] out = new byte[SALT_LENGTH + IV_LENGTH + cipherText.length];
        System.arraycopy(SALT, 0, out, 0, SALT_LENGTH);
        System.arraycopy(iv, 0, out, SALT_LENGTH, IV_LENGTH);
        System.arraycopy(cipherText, 0, out, SALT_LENGTH + IV_LENGTH, cipherText.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(final String password, String base64EncodedCipherText) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        int headerLength = SALT_LENGTH + IV_LENGTH;
        // At least one byte must follow the 32-byte header. A length that isn't a whole number of
        // 16-byte blocks, or a damaged text, then fails in doFinal with a
        // GeneralSecurityException; a wrong password usually fails the padding check there as
        // well.
        if (data.length <= headerLength) {
            throw new GeneralSecurityException("Cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        // The key is derived from the first 16 bytes of the data, which hold the salt the text was
        // made with, and not from the current SALT.
        cipher.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOf(data, SALT_LENGTH)),
                new IvParameterSpec(data, SALT_LENGTH, IV_LENGTH));
        return new String(cipher.doFinal(data, headerLength, data.length - headerLength), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String password, byte[] salt) throws GeneralSecurityException {
        String id = Base64.encodeToString(salt, Base64.NO_WRAP) + password;
        SecretKeySpec key = KEYS.get(id);
        if (key == null) {
            // The derivation runs ITERATIONS rounds of PBKDF2 on the calling thread, so the first
            // call for each pair blocks the caller for the whole derivation.
            byte[] derived = SecretKeyFactory.getInstance(KEY_DERIVATION)
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)).getEncoded();
            key = new SecretKeySpec(derived, "AES");
            // If two threads miss the cache at the same time, both derive the key, and the later
            // put replaces an equal key.
            KEYS.put(id, key);
        }
        return key;
    }
}
