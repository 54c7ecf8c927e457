/*
 * Encrypts text with AES in GCM mode under a single key per JVM and decrypts it again, exchanging
 * the results as Base64 text. The key is built once, when the class loads, and every instance
 * shares it. Anything encrypted by one JVM can be decrypted by another only if both set the same
 * adf.crypto.key property.
 */
package com.esri.adf.web.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts passwords kept in configurations and URLs (AES-GCM, Base64 text). The key
 * is derived from the system property <code>adf.crypto.key</code>; without it a random key is
 * made for the running JVM.
 */
public class Cryptographer {

    /**
     * The key is fixed when the class is first loaded, so setting the property after that has no
     * effect on this JVM.
     */
    private static final SecretKeySpec KEY = makeKey(System.getProperty("adf.crypto.key"));

    private static final int IV_LENGTH = 12;

    public Cryptographer() {
    }

    private static SecretKeySpec makeKey(String secret) {
        try {
            // The key is 16 bytes (AES-128): either random bytes or the first 16 bytes of the
            // SHA-256 digest of the secret, so the same secret always gives the same key.
            byte[] bytes = new byte[16];
            if (secret == null)
                new SecureRandom().nextBytes(bytes);
            else
                bytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), 16);
            return new SecretKeySpec(bytes, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random 12-byte IV for each call means encrypting the same text twice gives
        // different results.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The output is the IV followed by the ciphertext and its 16-byte tag; for "secret" (6
        // bytes) that is 12 + 22 = 34 bytes, or 48 Base64 characters.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public String decrypt(String text) throws Exception {
        byte[] in = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from the first 12 bytes; a wrong key or altered text fails the tag check
        // in doFinal and throws instead of returning garbage.
        cipher.init(Cipher.DECRYPT_MODE, KEY, new GCMParameterSpec(128, in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
