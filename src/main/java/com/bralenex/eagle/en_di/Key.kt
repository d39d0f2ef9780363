/*
 * Collects a key from the user, checks that it is non-empty and at most 16 characters, pads it to
 * exactly 16, and returns it to the caller as the KEY extra of the activity result. A banner ad is
 * loaded on start, and a mode extra of "0" swaps the title text.
 */
package com.bralenex.eagle.en_di

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Key : AppCompatActivity() {
    private lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.key_frame)

        if (intent == null) {
            return
        }
        MobileAds.initialize(this, getString(R.string.app_ad_id))
        mAdView = findViewById(R.id.adView2)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        if(intent.extras!!.getString("mode")=="0"){
            findViewById<TextView>(R.id.textView).text = getText(R.string.enterdikeytitel)
        }

        findViewById<Button>(R.id.Ok_Bu).setOnClickListener( object:View.OnClickListener {
            override fun onClick(p0: View) {
                // An empty field only shows a hint and a too-long one only a toast, so the
                // activity stays open until the input passes both checks.
                if (findViewById<EditText>(R.id.T_Key).text.toString() == "") {
                    findViewById<EditText>(R.id.T_Key).hint = getString(R.string.fieldrequired)
                } else if (findViewById<EditText>(R.id.T_Key).text.toString().length>16){
                    Toast.makeText(baseContext, getString(R.string.longkey), Toast.LENGTH_SHORT).show()
                }
                else {
                    // The launching intent itself carries the result, so the caller gets back its
                    // own extras plus KEY.
                    intent.putExtra("KEY", padKey(findViewById<EditText>(R.id.T_Key).text.toString()))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
    }
    // Pads the key with "e" up to 16 characters
    fun padKey(s:String):String{
        val length = s.length
        var res=s
        // Appends one "e" per missing character, e.g. "abc" is 13 short and becomes 16 characters;
        // a 16-character key returns unchanged.
        if(length<16){
            val missing=16-length
            var added=1
            while(added<=missing){
                res +="e"
                if(added==missing){break}
                added++
            }
        }

        return res
    }
}
