/*
 * Checks the main screen's buttons, options menu, about dialog and banners, each on a MainActivity
 * reached through SelectMode as in the app. The results are read back from Robolectric: the
 * clipboard service, the latest toast, drawable resource ids and the intents each action starts.
 */
package com.bralenex.eagle.en_di

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Builds a real menu by letting the activity inflate into it; the assert fails if
     * onCreateOptionsMenu declines to show it.
     */
    private fun menu(main: MainActivity) = RoboMenu(main).also { assertTrue(main.onCreateOptionsMenu(it)) }

    private fun clipboard(main: MainActivity) = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun copyPutsTheResultOnTheClipboard() {
        val main = runWithKey(R.string.encrypt, "text", "pass")
        main.clickText(R.string.copy)
        assertEquals(main.text(R.id.T2), clipboard(main).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pasteAppendsTheClipboardOrSaysThereIsNothing() {
        val main = openMain(R.string.decrypt)
        main.type(R.id.T1, "1-")
        // With the clipboard still empty, paste only shows a toast and leaves T1 as it was.
        main.clickText(R.string.paste)
        assertEquals(main.getString(R.string.nopast), ShadowToast.getTextOfLatestToast())
        assertEquals("1-", main.text(R.id.T1))
        clipboard(main).setPrimaryClip(ClipData.newPlainText("En", "2-"))
        main.clickText(R.string.paste)
        // The clip is appended after what T1 holds, not put in its place.
        assertEquals("1-2-", main.text(R.id.T1))
    }

    @Test
    fun clearEmptiesBothFields() {
        val main = runWithKey(R.string.encrypt, "text", "pass")
        main.clickText(R.string.clear)
        assertEquals("", main.text(R.id.T1))
        assertEquals("", main.text(R.id.T2))
    }

    @Test
    fun menuOpensTheKeyAndSwitchesTheModeBothWays() {
        val main = openMain(R.string.encrypt)
        val menu = menu(main)
        val switch = menu.findItem(R.id.B1)
        // The screen starts in encrypt mode, 1, so the first switch goes to 0 with the unlock icon
        // and the second goes back to 1 with the lock; the menu icon and B2's background must
        // change together.
        for ((mode, icon) in listOf(0 to R.drawable.toolbar_unlock, 1 to R.drawable.toolbar_lock)) {
            main.onOptionsItemSelected(switch)
            assertEquals(mode, main.mode)
            assertEquals(icon, shadowOf(switch.icon).createdFromResId)
            assertEquals(icon, shadowOf(main.findViewById<View>(R.id.B2).background).createdFromResId)
            // The menu's B3 item also starts Key, passing the current mode as the string "0" or
            // "1".
            val key = openKey(main) { main.onOptionsItemSelected(menu.findItem(R.id.B3)) }
            assertEquals(mode.toString(), key.intent.getStringExtra("mode"))
        }
    }

    @Test
    fun aboutDialogDialsOpensTheProfileAndWritesAMail() {
        val main = openMain(R.string.encrypt)
        main.onOptionsItemSelected(menu(main).findItem(R.id.About))
        // The dialog fragment is added by a transaction that runs later on the main looper, so the
        // looper must be idled before the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val about = main.fragmentManager.fragments.filterIsInstance<About>().single()
        // Takes the next started intent off the queue, so each click is checked against the intent
        // it just started.
        fun click(id: Int): Intent {
            about.view!!.findViewById<View>(id).performClick()
            return shadowOf(main).nextStartedActivity
        }
        val dial = click(R.id.phone)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555010123", dial.data.toString())
        assertEquals("https://www.facebook.com/n/?exampleprofile", click(R.id.facebook).data.toString())
        val mail = click(R.id.mail)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("contact@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun screensOpenWithTheirBanners() {
        val main = openMain(R.string.encrypt)
        assertTrue(main.findViewById<View>(R.id.adView) is AdView)
        assertTrue(openKey(main).findViewById<View>(R.id.adView2) is AdView)
    }
}
