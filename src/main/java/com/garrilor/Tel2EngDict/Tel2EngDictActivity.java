/*
 * Main dictionary screen: it lists Telugu index words, narrows the list as the user types on a
 * Telugu on-screen keyboard, and shows a word's meaning in a dialog when a row is tapped. At
 * startup LoadCacheTask copies Dictionary.mdb from the assets when the saved version differs. It
 * then opens the file's Dict table with Jackcess into the shared table field, which onItemClick
 * needs before any lookup. Typing sends the keyboard's Unicode text to the adapter filter, and
 * runQuery answers that filter. Each meaning shown is saved to history and can be shared or
 * starred.
 */
package com.garrilor.Tel2EngDict;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.Table;
import com.garrilor.CommonLib.AdManager;
import com.garrilor.CommonLib.Encoder;
import com.garrilor.CommonLib.FavouriteDBHelper;
import com.garrilor.CommonLib.TeluguKeyBoardView;
import com.garrilor.Tel2EngDict.db.History;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Tel2EngDictActivity extends   AppCompatActivity  implements
  AdapterView.OnItemClickListener,
  			 TextWatcher,View.OnClickListener,FilterQueryProvider {
	/**
	 * This value is saved in preferences under "DB Version". Changing it makes LoadCacheTask copy
	 * the dictionary asset again on the next launch.
	 */
	private static final int DB_VERSION = 105;
	private ListView lv;
	/**
	 * The adapter is static, so it is held across activity instances. onConfigurationChanged
	 * attaches this same adapter and its cursor to the new list view.
	 */
	private static TeluguCursorAdapter word_list;
	private Dialog dialog;
	private HistoryDBHelper historyDBHelper;
	private FavouriteDBHelper favouriteDBHelper;
	private IndexDatabaseHelper indexDatabaseHelper;
	private ImageButton clearButton;
	private EditText editText;
	
	private TeluguKeyBoardView teluguKeyboard;
	private KeyboardView keyboardView;

	private ImageButton ihelp;
	private ImageView searchSpinner;
	private Animation spinnerAnimation;
	private AdManager adManager;
	
	
	private Typeface teluguFont;
    /**
     * LoadCacheTask sets this on its background thread, and onItemClick reads it on the UI thread.
     * It stays null until loading succeeds, and while it is null a tap only shows an error.
     */
    private Table table;
    
    public static final String DICTIONARY_TABLE_NAME = "Dict";
	    
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView ( R.layout.custom_title );
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();
	
		setContentView(R.layout.main);
		 
	  	lv = findViewById(R.id.listView1);
	  	lv.setTextFilterEnabled(true);
	  	lv.setOnItemClickListener(this);
	    
	    indexDatabaseHelper = new IndexDatabaseHelper(this);
	    // The first cursor lists every word in random order and is shown until the user types a
	    // filter.
	    Cursor indexCursor = indexDatabaseHelper.getWords();
	   
	    word_list = new TeluguCursorAdapter(this,indexCursor ,"name");
	    
	    // With this activity as the filter provider, each filter request reaches runQuery on the
	    // adapter filter's worker thread.
	    word_list.setFilterQueryProvider(this);
	    lv.setAdapter(word_list);
	    lv.setTextFilterEnabled(true);
	    
	    // onPostExecute runs on the UI thread only after onCreate returns, so adManager, assigned
	    // just below, is already set when it uses it.
	    new LoadCacheTask(this).execute();
	   
	    AdView adView = findViewById(R.id.adView);
		adManager=new AdManager(this,adView);   
		adManager.loadInterstitial();
		
	    teluguFont = Typeface.createFromAsset(getAssets(), "Telugu.ttf"); 

	    TextView title = findViewById(R.id.dialog_title);
    	title.setTypeface(teluguFont);
    	// Telugu titles and hints pass through Encoder.ConvertToASCII before they are shown in the
    	// Telugu.ttf typeface.
    	title.setText( Encoder.ConvertToASCII(" తెలుగు ఇంగ్లీషు నిఘంటువు"));        	    

        ihelp = findViewById(R.id.help);
        ihelp.setOnClickListener(this);
		clearButton = findViewById(R.id.text_clear_button);
        clearButton.setOnClickListener(this);
        editText = findViewById(R.id.editText);
        editText.setHint(Encoder.ConvertToASCII("శోధన ఇక్కడ టైప్ చేయండి."));
        editText.addTextChangedListener(this);
        keyboardView = findViewById(R.id.keyboardView);
        teluguKeyboard = new TeluguKeyBoardView(this,keyboardView,editText);
        searchSpinner  = findViewById(R.id.search_spinner);
		spinnerAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_forever);
		searchSpinner.clearAnimation();
		searchSpinner.setVisibility(View.INVISIBLE);
		// If either database fails to open, the activity shows a toast and finishes.
		try{
			historyDBHelper = new HistoryDBHelper(this,true);
			favouriteDBHelper = new FavouriteDBHelper(this);
		}
		catch(Exception e){
			CharSequence text = "Error failed to read history database.";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(this, text, duration);
			toast.show();
			finish();
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first hides a visible Telugu keyboard and consumes the key. Normal back handling
	    // runs only when the keyboard is already hidden.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    		int visibility = keyboardView.getVisibility();
		    	if(visibility == View.VISIBLE){
	    		keyboardView.setVisibility(View.INVISIBLE);
	            return true;
	        	}
		    }
	    return super.onKeyDown(keyCode, event);
	}
	
	public void onRestoreInstanceState(Bundle bundle){
		  super. onRestoreInstanceState(bundle);
		  // Clears the search text after the framework has restored the saved view state.
		  teluguKeyboard.clearText();
	  	}
	
	
	public void onBackPressed() {
	         super.onBackPressed();
	         if(adManager != null) {
	         	adManager.showInterstitial();
	         	adManager.closeBanner();
	         }
	         
	 }
	    	
	@Override
    public void onDestroy() {
         super.onDestroy();
         if(dialog != null && dialog.isShowing()){
        	 dialog.dismiss();
         }
         if(indexDatabaseHelper != null){
        	 indexDatabaseHelper.close();
         }
         // This closes whichever cursor the shared adapter holds now, either the first random list
         // or the latest filter result.
         if(word_list.getCursor()!=null){
        	 word_list.getCursor().close();
         }
         if(historyDBHelper != null){
        	 historyDBHelper.close();
         }
         if(favouriteDBHelper != null){
        	 favouriteDBHelper.close();
         }
    }
	
	
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.settings:
	        	startActivity(new Intent(this, PreferencesActivity.class));
	            break;
	        case R.id.history:
	        	Intent intent = new Intent(this,HistoryActivity.class);
	    		startActivity(intent);
	            break;
	        case R.id.favourite:
	        	Intent favIntent = new Intent(this,FavouriteActivity.class);
	        	startActivity(favIntent);
	        default:
	            break;
	    }
		// Every menu selection is reported as handled, whatever the superclass returns.
		super.onOptionsItemSelected(item);
		return true;
	} 
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	        // Setting the layout again creates new views, so every view field, listener and the
	        // keyboard wrapper must be looked up and attached again. The shared adapter and its
	        // cursor carry over unchanged.
	        setContentView(R.layout.main);
	        editText =  findViewById(R.id.editText);
	        lv = findViewById(R.id.listView1);
	        keyboardView =  findViewById(R.id.keyboardView);
	        teluguKeyboard = new TeluguKeyBoardView(this,keyboardView,editText);
	        lv.setAdapter(word_list);
		    lv.setTextFilterEnabled(true);
		    lv.setOnItemClickListener(this);
	       editText.addTextChangedListener(this); 
	       adManager.loadBanner();
          editText.setHint(Encoder.ConvertToASCII("శోధన ఇక్కడ టైప్ చేయండి."));
          editText.addTextChangedListener(this);
          ihelp = findViewById(R.id.help);
          ihelp.setOnClickListener(this);
          clearButton = findViewById(R.id.text_clear_button);
          clearButton.setOnClickListener(this);
          searchSpinner  = findViewById(R.id.search_spinner);
  		  spinnerAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_forever);
  		  searchSpinner.clearAnimation();
  		  searchSpinner.setVisibility(View.INVISIBLE);
	    }
	

   

	/**
	 * Copies Dictionary.mdb from the assets to the dictionary file in 1 KB chunks, creating the
	 * folder if it does not exist. The streams are closed in the finally block, and any exception
	 * is passed to the caller.
	 */
	public void exportDBFile() throws Exception
	{
		InputStream dictInStream = null;
		FileOutputStream dictOutStream = null;
		try {
			File directory = new File(Utility.getDictFolder(this));
			directory.delete();
			if (!directory.exists()) {
				directory.mkdirs();
			}
			File db_file = new File(Utility.getDictFile(this));
			dictInStream = getAssets().open("Dictionary.mdb");
			dictOutStream = new FileOutputStream(db_file);
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((len = dictInStream.read(buf)) > 0) {
				dictOutStream.write(buf, 0, len);
			}

		} finally {
			if (dictInStream != null) {
				dictInStream.close();
			}
			if (dictOutStream != null) {
				dictOutStream.close();
			}
		}
	}
	
	
			
	@Override    

	public void onItemClick(final AdapterView<?> parent, final View itemView, int pos, long id){    
	  
	   int index = 0;
	   // table stays null until LoadCacheTask has opened the dictionary, or for good if opening
	   // failed, so a tap before then only shows a toast.
	   if(table == null){
		   CharSequence etext="Error reading database";
		   Toast toast = Toast.makeText(this,etext, Toast.LENGTH_SHORT);
		   toast.show();
		   return;
	   }
	   String word = null;
	   
	   // Only one meaning dialog exists at a time: an open one is dismissed before a new one is
	   // built.
	   if(dialog != null && dialog.isShowing()){
		   dialog.dismiss();
	   }
	   dialog =Utility.initDialog(this);
	   
	   
	   TextView myTextTitle = dialog.findViewById(R.id.dialog_title);
	   if(myTextTitle != null)
		   myTextTitle.setTypeface(teluguFont);
	   Button cancelButton = dialog.findViewById(R.id.Button01);
	   cancelButton.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {
                if(dialog != null && dialog.isShowing()){
        		   dialog.dismiss();
        	   }
            }
        });
	   // The item is the adapter's cursor moved to the tapped row. Column 0 is _id and column 1 is
	   // name, following IndexDatabaseHelper's projection.
	   Cursor wordCursor = (Cursor) parent.getItemAtPosition(pos);
	   word = wordCursor.getString(1);
	  
	   
	   dialog.setCancelable(true);
	   TextView text = dialog.findViewById(R.id.textView);
	   text.setTypeface(teluguFont);
	   text.setText("");
	   
	   try {
		   index = wordCursor.getInt(0);
		   // The index row's _id and the word are used to look up the entry in the Dict table. The
		   // result comes back as a pair of title and meaning text.
		   Pair<String, String> titleMeaningPair = Utility.findMeaning(index, table, word);
		   
		   if(myTextTitle != null)
			   myTextTitle.setText(Encoder.ConvertToASCII(titleMeaningPair.first));
		   
		   for (Spannable spanStr : Utility.toSpannableString(titleMeaningPair.second)) {
			   text.append(spanStr);
		   }
				
		   //Update History database
			History history = new History(System.currentTimeMillis(),word,titleMeaningPair.second);
			// Each viewing adds a history row stamped with the current time, and insert then trims
			// the history back to 200 rows.
			historyDBHelper.insert(history);

	   		ImageButton shareButton = dialog.findViewById(R.id.btn_dialog_title_share);
	   		shareButton.setOnClickListener(new ShareData(word,titleMeaningPair.second));
	   		// The values are copied to final locals so the anonymous favourite listener can
	   		// capture them.
	   		final String tmp_word = word;
	   		final int tmp_index = index;
	   		ImageButton favButton = dialog.findViewById(R.id.btn_dialog_favourite);
	   		
	   		favButton.setOnClickListener(new Button.OnClickListener(){
				public void onClick(View view) {
					Utility.setFavouriteIndex(view, tmp_index, tmp_word, favouriteDBHelper);
				}
			});
	   		// The star icon and tag are set only when the index is already a favourite. Otherwise
	   		// the layout's default icon stays.
	   		if(favouriteDBHelper.isExists(index)) {
				favButton.setImageResource(android.R.drawable.btn_star_big_on);
				favButton.setTag(android.R.drawable.btn_star_big_on);
	   		}
		
	   }catch (Exception e) {
		   CharSequence etext="Error displaying data: "+e.getMessage();
		   Toast toast = Toast.makeText(this,etext, Toast.LENGTH_SHORT);
		   toast.show();
		   return;
	   }
	  dialog.show();
	}

	/**
	 * Copies and opens the dictionary off the UI thread while a progress dialog that cannot be
	 * cancelled is shown. errormsg carries a failure message to onPostExecute.
	 */
	private class LoadCacheTask extends AsyncTask<Void, Integer, Void> {
		private final Context context;
	    private ProgressDialog pd;
	    private String errormsg; 
		LoadCacheTask(Context context) {
			this.context = context;
		}
		
		@Override
	    public void onPreExecute() {
	        pd = ProgressDialog.show(context, "", "Loading,Please Wait..", true, false);
	    }
	    
		@Override
		protected Void doInBackground(Void... params) {
			SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
	       	SharedPreferences.Editor editor = sharedPreferences.edit();
	    		table = null;
	    		try {
	    			File dictF = new File(Utility.getDictFile(getBaseContext()));
					// The copy runs when the saved version differs from DB_VERSION (0 on first
					// run) or when the file is missing. The version is saved only after the copy
					// succeeds.
					if ((sharedPreferences.getInt("DB Version", 0) != DB_VERSION) || !dictF.exists()) {
						//Export the DB
						exportDBFile();
	    				editor.putInt("DB Version", DB_VERSION);
	    				editor.commit();
	    			}
				} catch (Exception e) {
					errormsg="Failed to read external Storage,Storage Status:"+ Environment.getExternalStorageState();
					return null;
				}
		        try{
		        	if(table == null){
		        		// Opens the Access file with Jackcess and keeps its Dict table for
		        		// onItemClick.
		        		table =  DatabaseBuilder.open(new File(Utility.getDictFile(getBaseContext()))).getTable(DICTIONARY_TABLE_NAME);
		        	}
				}catch(Exception e){
						errormsg="Error opening Database";
					 	return null;  
				}
			return null;
		}
		
		@Override
        public void onPostExecute(Void unused) {
			// On error the dialog is dismissed and a toast is shown, and the banner is not loaded.
			if(errormsg != null){
				pd.dismiss();
				int duration = Toast.LENGTH_LONG;
		   		Toast toast = Toast.makeText(getApplicationContext(), errormsg, duration);
		   		toast.show();
			}
			else{
	   			adManager.loadBanner();
	   			pd.dismiss();
	   		}
			
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		    // Filtering runs only for non-empty text. The spinner shows and the clear button hides
		    // until runQuery's finally block reverses both on the UI thread.
		    if(teluguKeyboard.getUnicodeText().length()>0) {
		    		searchSpinner.startAnimation(spinnerAnimation);
                    searchSpinner.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.INVISIBLE);
		    		word_list.getFilter().filter(teluguKeyboard.getUnicodeText());
		    }
	
	}
	@Override
	public void onClick(View view) { 
	 	 if(view.getId() == R.id.help){
	 		Intent intent = new Intent(this,HelpActivity.class);
	 		startActivity(intent);
	 	 }
	 	 else if(view.getId() == R.id.text_clear_button){
	 		teluguKeyboard.clearText();
		 }
	
	}
	  
	/**
	 * The returned cursor becomes the adapter's new cursor once filtering publishes it. The
	 * finally block posts the spinner and button reset to the UI thread even when the query
	 * throws.
	 */
	public Cursor runQuery(CharSequence constraint) {
		Cursor c =null;
		try{
			c = indexDatabaseHelper.getWords(constraint.toString());
			return c;
		}
		finally {
			runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchSpinner.clearAnimation();
                    searchSpinner.setVisibility(View.INVISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            });
		}
	}
}
