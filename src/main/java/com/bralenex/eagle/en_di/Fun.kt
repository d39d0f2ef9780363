/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as 32 lowercase hexadecimal
 * characters.
 */
package com.bralenex.eagle.en_di

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun getMD5EncryptedString(encTarget: String): String {
    var mdEnc: MessageDigest? = null
    try {
        mdEnc = MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        println("Exception while encrypting to md5")
        e.printStackTrace()
    }
    mdEnc!!.update(encTarget.toByteArray(), 0, encTarget.toByteArray().size)
    var md5 = BigInteger(1, mdEnc.digest()).toString(16)
    // BigInteger drops leading zeros, so a digest starting with byte 0x0f yields 31 digits and
    // gains one "0" here.
    while (md5.length < 32) {
        md5 = "0$md5"
    }
    return md5
}
