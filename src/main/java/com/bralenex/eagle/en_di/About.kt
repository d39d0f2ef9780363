/*
 * Shows a dialog of contact entries whose views are routed by id through onClick to system intents
 * that dial a number, open a web page or start a message in another app. The fragment is its own
 * click listener, so listeners are attached only after the layout holding those views is inflated.
 */
package com.bralenex.eagle.en_di

import android.app.DialogFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class About : DialogFragment(), View.OnClickListener {
    lateinit var form: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false because the fragment, not the container, adds the
        // returned view.
        form = inflater.inflate(R.layout.about, container, false)
        form.findViewById<TextView>(R.id.phone).setOnClickListener(this)
        form.findViewById<TextView>(R.id.mail).setOnClickListener(this)
        form.findViewById<TextView>(R.id.facebook).setOnClickListener(this)
        return form
    }

    override fun onClick(v: View) {
        if (v.id == R.id.phone) {
            // ACTION_DIAL only fills the dialer with the number; the user still has to place the
            // call.
            val phone = Intent(Intent.ACTION_DIAL)
            phone.data = Uri.parse("tel:" + "555010123")
            startActivity(phone)
        } else if (v.id == R.id.facebook) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/n/?exampleprofile")))
        } else if (v.id == R.id.mail) {
            val TO = arrayOf("contact@mail.example")
            val CC = arrayOf("")
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
            emailIntent.putExtra(Intent.EXTRA_CC, CC)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(emailIntent)
        }
    }

}
