/*
 * Stores strings in one SQLite table with an auto-numbered ID column and a text READ column, and
 * offers insert, query, delete and update over it. Each method opens the writable database itself.
 * Only insertData closes it, while getData hands back a live Cursor that the caller reads and
 * closes.
 */
package com.bralenex.eagle.en_di;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


public class DB extends SQLiteOpenHelper
{


        Context context;
        public static final String DATABASE_NAME="EAGLE_EN";
        public static final String TABLE_NAME="Key_table";
        public static final String C0="ID";
        public static final String C1="READ";



        public DB( Context context)
        {
            // Schema version 1; raising it makes SQLiteOpenHelper run onUpgrade.
            super(context, DATABASE_NAME , null, 1);
            this.context = context;

        }
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL("CREATE TABLE "+TABLE_NAME+" ("+C0+" INTEGER PRIMARY KEY AUTOINCREMENT , "+C1+" TEXT ) ");

        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Stored rows are discarded on upgrade.
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);

        }

        public boolean insertData(String read)
        {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put(C1,read);



            // insert returns the new row ID, or -1 on failure; the database is closed on both
            // paths before the result is reported.
            if (db.insert(TABLE_NAME,null,cv)==-1)
            {
                db.close();
                return false;

            }
            else
            {
                db.close();
                return true;

            }
        }

        public Cursor getData(String where)
        {
            SQLiteDatabase db = this.getWritableDatabase();

            // where is appended verbatim after the table name, so it must carry its own keyword,
            // e.g. "WHERE ID=3".
            return db.rawQuery("Select * from   "+TABLE_NAME+"  "+where, null);
        }

        public Integer deleteData(String column,String key)
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Returns how many rows were removed; column goes in as SQL text, while key is bound
            // as an argument.
            return db.delete(TABLE_NAME,column+"=?",new String[]{key});
        }


        public boolean update(String[] columns,String[] keys,String[] where)
        {
            SQLiteDatabase db = this.getWritableDatabase();
         ContentValues cv = new ContentValues();
         // Column names and new values pair up by index; if the lengths differ, nothing is written
         // and false is returned.
         if(columns.length==keys.length) {
             for (int x = 0; x < columns.length; x++) {
                 cv.put(columns[x], keys[x]);

             }
             // where[0] is the column name and where[1] the value to match; true only if at least
             // one row changed.
             if (db.update(TABLE_NAME, cv, where[0]+" =?", new String[]{where[1]}) > 0) {
                 return true;
             }
         } else{return false;}
            return false;
        }



}
