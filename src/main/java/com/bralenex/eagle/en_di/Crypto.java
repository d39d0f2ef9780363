package com.bralenex.eagle.en_di;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {




    public  byte[] fileProcessor(int c, String password, byte[] dataToProcess)
    {

        try {
            Key key = new SecretKeySpec(password.getBytes(), "AES");


            Cipher cipher = Cipher.getInstance("AES");


            cipher.init(c, key);
            byte[] dataProcessed = cipher.doFinal(dataToProcess);









            return dataProcessed;
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();

            return null;
        }


    }











}
