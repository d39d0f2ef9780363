/*
 * Drives the whole app through its screens with Robolectric, using the Screens.kt helpers to pick
 * a mode, type text and hand a key back from Key, and then reads the result field T2. The last two
 * tests call EagleEN, Encryption_Class and Crypto directly, so a failure there points below the
 * screens.
 */
package com.bralenex.eagle.en_di

import android.app.Activity
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class CipherTest {
    /**
     * Its last character is not in EagleEN's row 0, so every round trip through the screens also
     * covers the path that writes such a character three times.
     */
    private val text = "Hello, World! 42 \u2603"

    /**
     * Tells the lock icon from the unlock one by the drawable that B2's background was created
     * from.
     */
    private fun background(main: MainActivity) = shadowOf(main.findViewById<View>(R.id.B2).background).createdFromResId

    private fun encrypt(key: String) = runWithKey(R.string.encrypt, text, key).text(R.id.T2)

    @Test
    fun selectModeOpensMainActivityInEachMode() {
        val en = openMain(R.string.encrypt)
        assertEquals(1, en.mode)
        assertEquals(R.drawable.toolbar_lock, background(en))
        val di = openMain(R.string.decrypt)
        assertEquals(0, di.mode)
        assertEquals(R.drawable.toolbar_unlock, background(di))
        assertEquals(di.getString(R.string.qdi), di.findViewById<EditText>(R.id.T1).hint)
    }

    @Test
    fun keyScreenRefusesEmptyAndLongKeysAndPadsAGoodOne() {
        val key = openKey(openMain(R.string.decrypt))
        assertEquals(key.getString(R.string.enterdikeytitel), key.text(R.id.textView))
        val ok = key.findViewById<View>(R.id.Ok_Bu)
        // An empty key only replaces the field's hint with the required-field text.
        ok.performClick()
        assertEquals(key.getString(R.string.fieldrequired), key.findViewById<EditText>(R.id.T_Key).hint)
        // Seventeen characters are refused with a toast and the screen stays open; "abc" is
        // accepted and returned padded with 'e' to the length of the Crypto keys at the end of
        // this class.
        key.type(R.id.T_Key, "12345678901234567")
        ok.performClick()
        assertEquals(key.getString(R.string.longkey), ShadowToast.getTextOfLatestToast())
        assertFalse(key.isFinishing)
        key.type(R.id.T_Key, "abc")
        ok.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(key).resultCode)
        assertEquals("abceeeeeeeeeeeee", shadowOf(key).resultIntent.getStringExtra("KEY"))
        assertTrue(key.isFinishing)
    }

    @Test
    fun encryptThenDecryptWithTheSameKeyGivesTheTextBack() {
        for (key in listOf("pass", "schl\u00fcssel")) {
            val cipher = encrypt(key)
            // The cipher text is runs of digits, each closed by a dash, a shape the plain sentence
            // in the next test does not match.
            assertTrue(cipher, cipher.matches(Regex("(\\d+-)+")))
            assertNotEquals(text, cipher)
            assertEquals(text, runWithKey(R.string.decrypt, cipher, key).text(R.id.T2))
        }
    }

    @Test
    fun decryptRefusesAnotherKeyAndTextThatIsNoCipherText() {
        val cipher = encrypt("pass")
        for ((input, key) in listOf(cipher to "other", "not a cipher-text" to "pass")) {
            // Clears older toasts so the error checked is the one this decrypt raised.
            ShadowToast.reset()
            val main = runWithKey(R.string.decrypt, input, key)
            assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast())
            assertEquals("", main.text(R.id.T2))
        }
    }

    @Test
    fun runAgainNeedsAKeyThenUsesTheOneGiven() {
        val main = openMain(R.string.encrypt)
        main.type(R.id.T1, "first")
        main.clickText(R.string.run)
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        giveKey(main, "pass")
        val first = main.text(R.id.T2)
        main.type(R.id.T1, text)
        main.clickText(R.string.run)
        // It equals a separate fresh run with key "pass", so the second run reuses the key given
        // once, and the same text and key give the same cipher text here.
        assertEquals(encrypt("pass"), main.text(R.id.T2))
        assertNotEquals(first, main.text(R.id.T2))
    }

    @Test
    fun substitutionTableRoundTripsInsideAndOutsideIt() {
        val table = EagleEN().ID
        val m = Encryption_Class()
        // Two a's take row 1 then row 2, while three take row 2, row 1, row 2, so the starting row
        // depends on whether the length is even or odd; "even" and "odd" below cover both cases.
        assertEquals(table[1][0] + table[2][0], m.encrypt("aa"))
        assertEquals(table[2][0] + table[1][0] + table[2][0], m.encrypt("aaa"))
        assertEquals("\u2603\u2603\u2603", m.encrypt("\u2603"))
        for (s in listOf(text, "even", "odd", table[0].joinToString(""))) {
            assertEquals(s, m.decrypt(m.encrypt(s)))
        }
    }

    @Test
    fun cryptoGivesNothingBackForAnotherKey() {
        val sealed = Crypto().process(Cipher.ENCRYPT_MODE, "passeeeeeeeeeeee", "text".toByteArray())
        assertEquals("text", String(Crypto().process(Cipher.DECRYPT_MODE, "passeeeeeeeeeeee", sealed)))
        // A wrong key makes process return null instead of throwing.
        assertNull(Crypto().process(Cipher.DECRYPT_MODE, "othereeeeeeeeeee", sealed))
    }
}
