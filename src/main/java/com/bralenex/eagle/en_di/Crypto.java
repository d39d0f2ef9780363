/*
 * Encrypts or decrypts a byte array in one AES call, with a key built from a password's bytes. The
 * caller picks the direction by passing a Cipher mode constant.
 */
package com.bralenex.eagle.en_di;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {




    public  byte[] process(int mode, String password, byte[] data)
    {

        try {
            // getBytes uses the platform default charset, so decryption only matches if the
            // password yields the same bytes on both sides.
            byte[] keyBytes = password.getBytes();
            // Letters outside ASCII make a key longer than 16 bytes: one of no AES length is hashed to 32
            if (keyBytes.length > 16 && keyBytes.length != 24 && keyBytes.length != 32)
                keyBytes = MessageDigest.getInstance("SHA-256").digest(keyBytes);
            Key key = new SecretKeySpec(keyBytes, "AES");


            // Only the algorithm is named, so the provider's default mode and padding apply to
            // both directions.
            Cipher cipher = Cipher.getInstance("AES");


            cipher.init(mode, key);
            return cipher.doFinal(data);









        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();

            // A null result stands for every caught failure, such as a bad key or bad padding, so
            // callers must check for it.
            return null;
        }


    }











}
