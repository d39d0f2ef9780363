/*
 * Each helper builds the next activity from the intent the previous one started, so extras such as
 * mode reach it as they do in the app; views are found by id or by their visible text.
 */
package com.bralenex.eagle.en_di

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Test helpers that join the screens as the app does: SelectMode's choice starts MainActivity, B2
// starts Key for request code 10, and Key's result goes back to MainActivity.

fun Activity.clickText(word: Int) {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, getString(word), View.FIND_VIEWS_WITH_TEXT)
    // single() fails when the word is on no view or on more than one, so each button text used
    // here must be unique on its screen.
    found.single().performClick()
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun openMain(choice: Int): MainActivity {
    val select = Robolectric.buildActivity(SelectMode::class.java).setup().get()
    select.clickText(choice)
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
}

/**
 * MainScreenTest passes a menu action in place of the default B2 click, and the same request-code
 * check applies to it.
 */
fun openKey(main: MainActivity, click: () -> Unit = { main.findViewById<View>(R.id.B2).performClick() }): Key {
    click()
    val request = shadowOf(main).nextStartedActivityForResult
    assertEquals(10, request.requestCode)
    return Robolectric.buildActivity(Key::class.java, request.intent).setup().get()
}

fun giveKey(main: MainActivity, key: String) {
    val screen = openKey(main)
    screen.type(R.id.T_Key, key)
    screen.findViewById<View>(R.id.Ok_Bu).performClick()
    // Hands Key's result code and data to MainActivity's onActivityResult for the request that
    // started Key.
    shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

fun runWithKey(choice: Int, text: String, key: String): MainActivity {
    val main = openMain(choice)
    main.type(R.id.T1, text)
    giveKey(main, key)
    return main
}
