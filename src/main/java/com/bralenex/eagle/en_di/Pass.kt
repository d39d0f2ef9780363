/*
 * Gates the app behind a stored password kept in DB. onCreate counts rows with id > 0: if none
 * exist, this is the first run and the user must type the password twice. A matching pair is
 * passed through getMD5EncryptedString and stored with insertData, and then Pass restarts itself.
 * On later runs, the confirm field is hidden and the entered password, after
 * getMD5EncryptedString, is compared with column 1 of each stored row. A match opens SelectMode
 * and finishes this activity. Pressing Enter in either field or tapping the OK button triggers the
 * same checks.
 */
package com.bralenex.eagle.en_di

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.widget.Button

class Pass : AppCompatActivity() {
    /**
     * Decides whether the OK button does first-run setup or login.
     */
    var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass)
        val db = DB(this)
        // The Enter handler for the password field closes and replaces this cursor on each press.
        var res = db.getData(" WHERE id > '0' ")
        if(res.count>0) {
            isFirst = false
            findViewById<TextInputLayout>(R.id.confirmpass).visibility = TextInputLayout.GONE
        }


        (findViewById<TextInputLayout>(R.id.pass).editText)!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode:Int, event:KeyEvent?):Boolean {
                // Both key down and key up reach this listener, so filtering on ACTION_UP makes
                // one Enter press act only once.
                if(keyCode == KeyEvent.KEYCODE_ENTER &&event!!.action==KeyEvent.ACTION_UP){
                    res.close()
                    // The new query picks up rows inserted since onCreate.
                    res = db.getData(" WHERE id > '0' ")
                    while(res.moveToNext()){
                        // Each row is checked in turn, and any row that does not match sets the
                        // error. With no rows the loop body never runs, so nothing is shown.
                        if(getMD5EncryptedString((findViewById<TextInputLayout>(R.id.pass).editText)?.text.toString()) == res.getString(1)){
                                db.close()
                                val intent = Intent(this@Pass, SelectMode::class.java)
                                startActivity(intent)
                                finish()
                        }else{
                            findViewById<TextInputLayout>(R.id.pass).error = getString(R.string.wrongpassword)
                        }
                    }
                }
                // Returning false leaves the key event to the field's default handling.
                return false
            }
        })

        (findViewById<TextInputLayout>(R.id.confirmpass).editText)!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode:Int, event:KeyEvent?):Boolean {
                if(keyCode == KeyEvent.KEYCODE_ENTER &&event!!.action==KeyEvent.ACTION_UP){
                    if((findViewById<TextInputLayout>(R.id.pass).editText)?.text.toString() == (findViewById<TextInputLayout>(R.id.confirmpass).editText)?.text.toString()){
                        // A false result from insertData means no restart and no message.
                        if (db.insertData(getMD5EncryptedString((findViewById<TextInputLayout>(R.id.confirmpass).editText)?.text.toString()))){
                            db.close()
                        // Restarting reruns onCreate, which now finds the new row, sets isFirst to
                        // false and hides the confirm field.
                        val intent = Intent(this@Pass, Pass::class.java)
                        startActivity(intent)
                            finish()
                        }}else{
                        findViewById<TextInputLayout>(R.id.confirmpass).error = getString(R.string.nomatch)
                    }
                }
                return false
            }
        })

        findViewById<Button>(R.id.passbuok).setOnClickListener(
            object: View.OnClickListener{
                override fun onClick(v: View?) {
                    if (isFirst){
                        if((findViewById<TextInputLayout>(R.id.pass).editText)?.text.toString() == (findViewById<TextInputLayout>(R.id.confirmpass).editText)?.text.toString()){
                            if (db.insertData(getMD5EncryptedString((findViewById<TextInputLayout>(R.id.confirmpass).editText)?.text.toString()))){
                                db.close()
                                val intent = Intent(this@Pass, Pass::class.java)
                                startActivity(intent)
                                finish()
                            }}else{
                            findViewById<TextInputLayout>(R.id.confirmpass).error = getString(R.string.nomatch)
                        }
                    }else{
                        // This local db and cursor shadow the outer ones and are closed once the
                        // loop ends.
                        var db = DB(this@Pass)
                        var res = db.getData(" WHERE id > '0' ")
                        while(res.moveToNext()){
                            if(getMD5EncryptedString((findViewById<TextInputLayout>(R.id.pass).editText)?.text.toString())==res.getString(1)){
                                db.close()
                                val intent = Intent(this@Pass, SelectMode::class.java)
                                startActivity(intent)
                                finish()
                            }else{
                                findViewById<TextInputLayout>(R.id.pass).error = getString(R.string.wrongpassword)
                            }
                        }
                        res.close()
                        db.close()
                    }
                }

            }
        );

    }

}
