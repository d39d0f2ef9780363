/*
 * Tests the password screen Pass over its two runs. With nothing stored, it shows the confirm
 * field. Matching entries, sent by the OK button or by Enter on the confirm field, store the value
 * getMD5EncryptedString gives for the password as the database's single row, and Pass then
 * restarts itself without the confirm field. Later runs compare the pass field with that row and
 * open SelectMode only on a match.
 */
package com.bralenex.eagle.en_di

import android.support.design.widget.TextInputLayout
import android.view.KeyEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassTest {
    private fun open() = Robolectric.buildActivity(Pass::class.java).setup().get()

    private fun Pass.field(id: Int) = findViewById<TextInputLayout>(id)

    private fun Pass.type(id: Int, text: String) = field(id).editText!!.setText(text)

    /**
     * Only a key-up is sent, so the screen has to act on the ACTION_UP of Enter.
     */
    private fun Pass.enter(id: Int) = field(id).editText!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

    private fun Pass.ok() = findViewById<View>(R.id.passbuok).performClick()

    private fun setPassword(password: String, byEnter: Boolean): Pass {
        val pass = open()
        assertEquals(View.VISIBLE, pass.field(R.id.confirmpass).visibility)
        pass.type(R.id.pass, password)
        pass.type(R.id.confirmpass, password)
        if (byEnter) pass.enter(R.id.confirmpass) else pass.ok()
        return pass
    }

    private fun assertStoredAndReopened(pass: Pass, password: String) {
        // getData takes the WHERE clause as raw text; column 1 of a row holds the stored value.
        val rows = DB(pass).getData(" WHERE id > '0' ")
        assertEquals(1, rows.count)
        rows.moveToFirst()
        assertEquals(getMD5EncryptedString(password), rows.getString(1))
        assertEquals(Pass::class.java.name, shadowOf(pass).nextStartedActivity.component!!.className)
        assertTrue(pass.isFinishing)
        assertEquals(View.GONE, open().field(R.id.confirmpass).visibility)
    }

    @Test
    fun firstRunStoresThePasswordByTheButton() {
        assertStoredAndReopened(setPassword("secret", byEnter = false), "secret")
    }

    @Test
    fun firstRunStoresThePasswordByEnter() {
        assertStoredAndReopened(setPassword("secret", byEnter = true), "secret")
    }

    @Test
    fun differentEntriesShowNomatchAndStoreNothing() {
        for (byEnter in listOf(false, true)) {
            val pass = open()
            pass.type(R.id.pass, "secret")
            // The entries differ only in letter case, so the comparison must be case-sensitive to
            // reject them.
            pass.type(R.id.confirmpass, "secreT")
            if (byEnter) pass.enter(R.id.confirmpass) else pass.ok()
            assertEquals(pass.getString(R.string.nomatch), pass.field(R.id.confirmpass).error)
            assertEquals(0, DB(pass).getData(" WHERE id > '0' ").count)
        }
    }

    @Test
    fun loginOpensSelectModeOnlyWithTheRightPassword() {
        // Takes the restart intent off the started-activity queue, so the wrong-password check
        // below sees null only if that login started nothing.
        shadowOf(setPassword("secret", byEnter = false)).nextStartedActivity
        for (byEnter in listOf(false, true)) {
            val wrong = open()
            wrong.type(R.id.pass, "wrong")
            if (byEnter) wrong.enter(R.id.pass) else wrong.ok()
            assertEquals(wrong.getString(R.string.wrongpassword), wrong.field(R.id.pass).error)
            assertEquals(null, shadowOf(wrong).nextStartedActivity)

            val right = open()
            right.type(R.id.pass, "secret")
            if (byEnter) right.enter(R.id.pass) else right.ok()
            assertEquals(SelectMode::class.java.name, shadowOf(right).nextStartedActivity.component!!.className)
            assertTrue(right.isFinishing)
        }
    }
}
