/*
 * Lets the user pick a mode: both click handlers start MainActivity and differ only in the "mode"
 * extra, "EN" or "DI", which the tests then see as mode 1 or 0.
 */
package com.bralenex.eagle.en_di

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

class SelectMode : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_mode)
    }

    fun encrypt(v: View) = open("EN")

    fun decrypt(v: View) = open("DI")

    private fun open(mode: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("mode", mode)
        startActivity(intent)
    }
}
