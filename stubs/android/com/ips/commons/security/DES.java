// Stands in for the IPS plugin's DES helper (com.ips.commons.security), which no registry serves:
// Triple DES (CBC, PKCS5 padding) of the text, Base64; the key is padded or cut to 24 bytes and
// the IV to 8, with zero bytes.
package com.ips.commons.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DES {

    private DES() {
    }

    public static String encrypt3DES(String text, String key, String iv) {
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
            byte[] v = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"), new IvParameterSpec(v));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
