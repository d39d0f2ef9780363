/*
 * Asks the Key activity for a key, runs the text in field T1 through Encryption_Class and
 * Crypto.process with that key, and shows the result in T2. In encrypt mode (mode 1) the output
 * bytes are written as decimal numbers, each followed by "-". Decrypt mode (mode 0) parses that
 * form back into bytes. When Key returns a key under request code 10, onActivityResult stores it
 * in key and converts the input at once. En_DI repeats the same steps later with the stored key.
 * The activity also loads a banner ad and an interstitial, which is shown after each copy.
 */
package com.bralenex.eagle.en_di

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

import javax.crypto.Cipher

import java.nio.charset.Charset

class MainActivity : AppCompatActivity() {
    /**
     * Set from the "KEY" extra returned by the Key activity, and reused by En_DI until the next
     * pick.
     */
    var key:String = ""
    /**
     * 1 means encrypt and 0 means decrypt; any other value makes both conversion paths do nothing.
     */
    var mode = 1
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var mAdView : AdView
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * With false, builds and loads the interstitial; with true, shows it only if it has loaded.
     * The field is lateinit, so a call with false must come first, as it does in onCreate, before
     * copy calls it with true.
     */
    fun startAd(show:Boolean){
        if (!show){
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdOpened() {
            }

            override fun onAdLeftApplication() {
            }

            // Reloading after each close keeps an ad ready for the next copy.
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }}else{
            if(mInterstitialAd.isLoaded){
                mInterstitialAd.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main1)
        // Only "EN" and "DI" change anything here; a missing or other extra keeps mode 1 and
        // leaves the button background as laid out.
        when(intent?.extras?.getString("mode")){
            "EN" -> {findViewById<Button>(R.id.B2).setBackgroundResource(R.drawable.toolbar_lock)
                mode = 1}
            "DI" -> {findViewById<Button>(R.id.B2).setBackgroundResource(R.drawable.toolbar_unlock)
                mode = 0
                findViewById<EditText>(R.id.T1).setHint(R.string.qdi)}
        }

        findViewById<Button>(R.id.B2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@MainActivity, Key::class.java)
                intent.putExtra("mode", mode.toString())
                // Request code 10 is the only one onActivityResult acts on.
                startActivityForResult(intent, 10)
            }
        })
        MobileAds.initialize(this, getString(R.string.app_ad_id))
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mAdView = findViewById<AdView>(R.id.adView)
       mAdView.loadAd(AdRequest.Builder().build())
        startAd(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as backing out of Key, leaves key unchanged and
        // converts nothing.
        when(resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                10 -> {
                    if (data == null) {
                        return
                    }
                    // Picking a key runs the same conversion as En_DI on the current input right
                    // away.
                    key = data.extras.getString("KEY")
                    try {
                        val text = findViewById<EditText>(R.id.T1).text.toString()
                        val crypto = Crypto()
                        val encryption = Encryption_Class()

                        if (mode == 0) {
                            // For example, "12-34-" splits into ["12","34",""], giving size - 1 =
                            // 2 bytes with the trailing empty piece skipped. Input without a
                            // trailing dash loses its last number. Any non-numeric piece throws
                            // NumberFormatException, which the catch turns into the error toast.
                            val numbers = text.split("-")
                            val cipherBytes = ByteArray(numbers.size - 1)
                            for (i in 0..numbers.size - 2) {
                                // Int to Char to Byte keeps only the low 8 bits, so 65535 becomes
                                // -1 again, undoing the encode step.
                                cipherBytes[i] = Integer.parseInt(numbers[i]).toChar().toByte()
                            }
                            val bytes = crypto.process(Cipher.DECRYPT_MODE, key, cipherBytes)
                            val res = encryption.decrypt(String(bytes, Charset.forName("UTF-8")))

                            findViewById<TextView>(R.id.T2).text = res

                        } else if (mode == 1) {
                            val res = encryption.encrypt(text)
                            val bytes = crypto.process(Cipher.ENCRYPT_MODE, key, res.toByteArray())
                            val numbers = IntArray(bytes.size)
                            for (i in numbers.indices) {
                                // Byte to Int to Char to Int turns a negative byte into a 16-bit
                                // value: -1 becomes U+FFFF and prints as 65535, while bytes 0 to
                                // 127 print unchanged.
                                numbers[i] = bytes[i].toInt().toChar().toInt()
                            }
                            var cipherText = ""
                            for (n in numbers)
                                // Every number gets a trailing dash, the form the decrypt branch
                                // splits on.
                                cipherText += n.toString() + "-"
                            findViewById<TextView>(R.id.T2).text = cipherText
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(baseContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun openKey(v: View){
        val intent=Intent(this,Key::class.java)
        intent.putExtra("mode",mode.toString())
        startActivityForResult(intent,10)
    }

    /**
     * Puts T2's text on the clipboard with the label "En", then shows the interstitial if one has
     * loaded.
     */
    fun copy(v: View){
        val clipboard:ClipboardManager=getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip:ClipData = ClipData.newPlainText("En",findViewById<TextView>(R.id.T2).text)
        clipboard.primaryClip=clip
       startAd(true)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    fun paste(v: View){
        try{
        val clipboard:ClipboardManager=getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Appends the clipboard text to whatever T1 already holds. If the clipboard has no text,
        // the !! throws, and the catch shows the nopast toast.
        findViewById<EditText>(R.id.T1).setText((findViewById<EditText>(R.id.T1).text.toString())+(clipboard.text!!.toString()))}catch (e:Exception){
            Toast.makeText(this, getString(R.string.nopast), Toast.LENGTH_LONG).show()}
    }

    fun claer(v: View) {
        findViewById<EditText>(R.id.T1).setText(null)
        findViewById<TextView>(R.id.T2).setText(null)
    }

    /**
     * Runs the same steps as onActivityResult but with the stored key. Keep the two in step,
     * because text made in one mode must parse in the other.
     */
    fun En_DI(v: View) {
        try {
        val text = findViewById<EditText>(R.id.T1).text.toString()
        val crypto = Crypto()
        val encryption = Encryption_Class()

        if (mode == 0) {
            val numbers = text.split("-")
            val cipherBytes = ByteArray(numbers.size - 1)
            for (i in 0..numbers.size - 2) {
                cipherBytes[i] = Integer.parseInt(numbers[i]).toChar().toByte()
            }
            val bytes = crypto.process(Cipher.DECRYPT_MODE, key, cipherBytes)
            val res = encryption.decrypt(String(bytes,Charset.forName("UTF-8")))

            findViewById<TextView>(R.id.T2).text = res

        } else if (mode == 1) {
            val res = encryption.encrypt(text)
            val bytes = crypto.process(Cipher.ENCRYPT_MODE, key, res.toByteArray())
            val numbers = IntArray(bytes.size)
            for(i in numbers.indices){
                numbers[i] = bytes[i].toInt().toChar().toInt()
                }
             var cipherText = ""
            for(n in numbers)
                cipherText+=n.toString()+"-"
            findViewById<TextView>(R.id.T2).text = cipherText
        }
    } catch (e:Exception) {e.printStackTrace()

                Toast.makeText(this.baseContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
    }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.B3) {
            openKey(findViewById<Button>(R.id.B2))
        } else if (item.itemId== R.id.B1){
            switchMode(item)
        } else if (item.itemId == R.id.About) {
            About().show(fragmentManager, null)
        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Flips mode between 0 and 1 and sets both the menu icon and B2's background to match: lock
     * for encrypt, unlock for decrypt.
     */
    fun switchMode(item: MenuItem){
        if(mode==0){
            item.setIcon(R.drawable.toolbar_lock)
            findViewById<Button>(R.id.B2).setBackgroundResource(R.drawable.toolbar_lock)
            mode=1}
        else if (mode==1){
            item.setIcon(R.drawable.toolbar_unlock)
            findViewById<Button>(R.id.B2).setBackgroundResource(R.drawable.toolbar_unlock)
            mode=0}
    }
}
