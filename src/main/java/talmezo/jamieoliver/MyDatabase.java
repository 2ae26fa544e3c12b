/*
 * Stores note titles in one SQLite table with an auto-incremented id, and offers insert, read,
 * rename and delete by title. Title matches ignore case, and all rows sharing a title are renamed
 * or removed together. Raising the version number drops the table and recreates it empty.
 */
package talmezo.jamieoliver;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class MyDatabase extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "materialnotes.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_MY_BEANS = "tbl_my_beans";
	private static final String KEY_MY_TITLE = "my_quote";
	private static final String KEY_ID = "id";
	public MyDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e("Helper", "onCreate");
		String CREATE_MY_QUOTES_TABLE = "CREATE TABLE " + TABLE_MY_BEANS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_MY_TITLE
				+ " TEXT" + ")";
		
		db.execSQL(CREATE_MY_QUOTES_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_BEANS);
		
		// Creating tables again
		onCreate(db);
	}

	public int addMyBean(MyBean bean){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MY_TITLE, bean.getTitle());
		// insert returns the new row id, or -1 when the row could not be written; the long is
		// narrowed to int.
		int val=(int)db.insert(TABLE_MY_BEANS, null, values);
		Log.e("Added Beans",val+" "+bean.getTitle());
		db.close(); // Closing database connection
		return val;
	}
	public int deleteMyBeans(){
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_MY_BEANS, null, null);
	}
	public int deleteMyBean(MyBean bean){
		SQLiteDatabase db = this.getWritableDatabase();
		 // Returns the number of rows removed.
		 return db.delete(TABLE_MY_BEANS, KEY_MY_TITLE+"=? COLLATE NOCASE ", new String[]{bean.getTitle()});
		 
	}
	
	public ArrayList<MyBean> getAllMyBeans() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_MY_BEANS,
				null, null, null, null, null, null, null);
		// On an empty table the cursor is already past the last row, so the loop does not run and
		// an empty list is returned.
		cursor.moveToFirst();
		
		ArrayList<MyBean> listBeans=new ArrayList<MyBean>();
		int index=0;
		while(!cursor.isAfterLast()){
			// Column 1 is the title, because a query with no column list returns id first and then
			// the title, in table order.
			MyBean bean=new MyBean(cursor.getString(1));
			Log.e("GetAllMyBeans"+index,bean.getTitle());
			listBeans.add(bean);
			index++;
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return listBeans;
	}
	
	public int updateMyQuote(String newTitle,String oldTitle){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MY_TITLE, newTitle);
		// Returns how many rows were renamed, zero when no title matches.
		int val= db.update(TABLE_MY_BEANS, values, KEY_MY_TITLE + " = ? COLLATE NOCASE" ,new String[]{oldTitle});
		db.close();
		return val;
	}

}
