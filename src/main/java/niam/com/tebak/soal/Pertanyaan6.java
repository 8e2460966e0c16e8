/*
 * Shows a single quiz question whose option labels, question text, sound clip and score all come
 * from counters held in a Shared instance. Picking the third radio button is the correct answer:
 * it adds 10 points, advances each counter by one and, after its dialog is dismissed, moves on to
 * Materi. Picking either other button subtracts 15 points on dismissal, and a negative result is
 * clamped to 0 before a game over dialog sends the player to Hasil. A help button trades 25 points
 * for a hint.
 */
package niam.com.tebak.soal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import niam.com.tebak.Hasil;
import niam.com.tebak.MainActivity;
import niam.com.tebak.Materi;
import niam.com.tebak.R;
import niam.com.tebak.Shared;

public class Pertanyaan6 extends ActionBarActivity {

    /**
     * Built in onCreate from the raw clip chosen by the nada counter, played by the play button
     * and released in onDestroy.
     */
    public MediaPlayer nada;
	 private ImageButton buttonCek;
	 private ImageButton info;
	 private ImageButton mainkan;
	 private TextView materi1;
	 private TextView nomor;
    RadioGroup radioGroupJawaban;
	 RadioButton rbA;
	 RadioButton rbB;
	 RadioButton rbC;
	 private TextView point;
	 private Shared shared;
	 /**
	  * Labels for the three options; each array is read at its own Shared counter, and since a
	  * correct answer increments all three counters, position k in each array describes the same
	  * question.
	  */
	 private String[] arrayJawabanA;
	 private String[] arrayJawabanB;
	 private String[] arrayJawabanC;
	 
	 @Override
	 protected void onDestroy() {
	  super.onDestroy();
	  nada.release(); //memory leak handler
	 }

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_isi);
	  
	  arrayJawabanA = this.getResources().getStringArray(R.array.pilihanA);
	  arrayJawabanB = this.getResources().getStringArray(R.array.pilihanB);
	  arrayJawabanC= this.getResources().getStringArray(R.array.pilihanC);
	  
	  shared = new Shared(this);
	  int soal = shared.getSoal();
	  int  nadaa = shared.getNada();
	  shared.getJawab();
	  
	  buttonCek = (ImageButton) findViewById(R.id.cek);
	  materi1 = (TextView) findViewById(R.id.txtmateri);
	  nomor = (TextView) findViewById(R.id.txtno);
	  point = (TextView) findViewById(R.id.txtpoin);
	  
	  point.setText(Integer.toString(shared.getPoin()));
	  
	  info = (ImageButton) findViewById(R.id.btnHelp);
	  mainkan = (ImageButton)findViewById(R.id.btnplay);
	  radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
	  
	  rbA = (RadioButton) findViewById(R.id.rb1);
	  rbB = (RadioButton) findViewById(R.id.rb2);
	  rbC = (RadioButton) findViewById(R.id.rb3);
	  
	  // A stored counter of 0 shows the first entry of pilihanA, a counter of 4 the fifth.
	  rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
	  rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
	  rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
	  
	  // string resource id offset by the current question number
	  materi1.setText(R.string.materi + soal );
	  nomor.setText(Integer.toString(shared.getNo()));
	  // The raw resource name is "coba" followed by the counter, so a counter of 7 looks up coba7;
	  // getIdentifier yields 0 if no such resource exists.
	  int sound_id = getApplicationContext().getResources().getIdentifier("coba"+ nadaa, "raw", getApplicationContext().getPackageName());
	  nada = MediaPlayer.create(getApplicationContext(), sound_id);

	  mainkan.setOnClickListener(new View.OnClickListener() { 
	  public void onClick(View arg0) {
	  nada.start();
	  }});
	 
	   buttonCek.setOnClickListener(new View.OnClickListener() {
		   
		@Override
		public void onClick(View v) {
			 // With nothing checked this is -1, which matches no branch, so pressing the button
			 // has no effect.
			 int selectedId=radioGroupJawaban.getCheckedRadioButtonId();   	
				// rb1 and rb2 are both wrong answers on this screen; their penalty waits until the
				// wrong-answer dialog is dismissed.
				if (selectedId==R.id.rb1){
					
					 showAlertSalah();}
				else if(selectedId==R.id.rb2){
					 showAlertSalah();
				}
				else if (selectedId==R.id.rb3){
					// The counters are advanced before the dialog is shown so the following screen
					// reads the next question; a score of 50 becomes 60 and question 6 becomes 7.
					shared.setPoin(shared.getPoin()+10);
					shared.setNo(shared.getNo()+1);
					shared.setNada(shared.getNada()+1);
					shared.setArrayjawabanA(shared.getArrayJawabanA()+1);
					shared.setArrayjawabanB(shared.getArrayJawabanB()+1);
					shared.setArrayjawabanC(shared.getArrayJawabanC()+1);
					shared.setSoal(shared.getSoal()+1);
					shared.setJawab(shared.getJawab()+1);
					showAlertBenar();
				}
			   }
		   }); 
	   info.setOnClickListener(new View.OnClickListener() {
		   
			  @Override
			  public void onClick(View v) {
				  // A score under 25 could not cover the hint's cost, so the button then does
				  // nothing.
				  if(shared.getPoin() >= 25){
					  showAlertBantuan();
				  }
				  }
			 });
	   	   
	 }
	 
	 /**
	  * The 25 point charge lives in the dismiss listener, so it is taken whichever way the dialog
	  * closes.
	  */
	 private void showAlertBantuan(){
		    AlertDialog.Builder bantuan = new AlertDialog.Builder(this);
		    LinearLayout layout = new LinearLayout(this);
		    TextView oke = new TextView(this);
		    TextView Input = new TextView(this);
		    
		    oke.setText("");
		    Input.setSingleLine();

		    layout.setOrientation(LinearLayout.VERTICAL);
		    layout.addView(oke); 
		    layout.addView(Input);
		    bantuan.setTitle("Bantuan = POIN KURANGI 25");
		    // hint string resource id offset by the answered-question count
		    bantuan.setMessage(getResources().getString((R.string.bantuan+ shared.getJawab())));
		    bantuan.setView(layout);
		    // Nothing runs on click, but the button closes the dialog, which fires the dismiss
		    // listener.
		    bantuan.setPositiveButton("Next",
		      new DialogInterface.OnClickListener() {

		       @Override
		       public void onClick(DialogInterface dialog, int which) {
		        
		       }
		      });
		    bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
		     
		     @Override
		     public void onDismiss(DialogInterface dialog) {
		      // For example 45 points become 20, and the label is updated to 20.
		      shared.setPoin(shared.getPoin() - 25);
				  if(shared.getPoin() < 0 ){
					  showAlertGameOver();
				  }else{
				
				  dialog.dismiss();
				  point.setText(Integer.toString(shared.getPoin()));
		     }}
		    });
		    bantuan.show();
		   }

		 /**
		  * The score was raised before this dialog opened, so the dismiss listener only refreshes
		  * the label, starts Materi and finishes this screen, keeping back from reopening the
		  * answered question.
		  */
		 private void showAlertBenar(){
		    AlertDialog.Builder benar = new AlertDialog.Builder(this);
		    LinearLayout layout1 = new LinearLayout(this);
		    TextView message = new TextView(this);
		    
		    message.setText("");
		    layout1.setOrientation(LinearLayout.VERTICAL);
		    layout1.addView(message);
		    benar.setTitle("Jawaban Anda Benar");
		    benar.setMessage("POIN + 10");
		    benar.setView(layout1);
		    benar.setPositiveButton("Next",
		      new DialogInterface.OnClickListener() {
		       @Override
		       public void onClick(DialogInterface dialog, int which) {
		        
		       }
		      });
		    benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
		     
		     @Override
		     public void onDismiss(DialogInterface dialog) {
		      int poinku = shared.getPoin();
		      
		      dialog.dismiss();
		      point.setText(Integer.toString(poinku));
		      
		      Intent intent = new Intent(Pertanyaan6.this, Materi.class);
			  startActivity(intent);
			  finish();
		     }
		    });
		    benar.show();
		    }
		 private void showAlertSalah(){
		    AlertDialog.Builder salah = new AlertDialog.Builder(this);
		    LinearLayout layout = new LinearLayout(this);
		   
		   	    layout.setOrientation(LinearLayout.VERTICAL);
		    salah.setTitle("Jawaban Anda Salah");
		    salah.setMessage("POIN - 15");
		    salah.setView(layout);
		    salah.setPositiveButton("Next",
		      new DialogInterface.OnClickListener() {
		       @Override
		       public void onClick(DialogInterface dialog, int which) {
		        
		       }
		      });
		    salah.setOnDismissListener(new DialogInterface.OnDismissListener() {
		     
		     @Override
		     public void onDismiss(DialogInterface dialog) {
		      // From 30 the score becomes 15 and play continues; from 5 it would be -10, so both
		      // the label and the stored score are set to 0 and the game over dialog follows.
		      shared.setPoin(shared.getPoin() - 15);
		      if(shared.getPoin() < 0 ){
		    	  point.setText("0");
			      shared.setPoin(0);
		    	  showAlertGameOver();
		      }else{
		      dialog.dismiss();
		      point.setText(Integer.toString(shared.getPoin()));
		     }}
		    });
		    salah.show();
		   }
		 
		/**
		 * Closing this dialog by any means starts Hasil and finishes the current screen.
		 */
		private void showAlertGameOver(){
		   	    AlertDialog.Builder gameover = new AlertDialog.Builder(this);
		   	    LinearLayout over = new LinearLayout(this);
		   	    TextView game = new TextView(this);
		   	   
		   	    game.setText("");
		   	    over.setOrientation(LinearLayout.VERTICAL);
		   	    over.addView(game);
		   	    gameover.setTitle("Game Over");
		   	    gameover.setMessage("Selesai");
		   	    gameover.setView(over);
		   	    Log.w("disini", "alert salahselesai");
		   	    gameover.setPositiveButton("Next",
		   	      new DialogInterface.OnClickListener() {
		   	       @Override
		   	       public void onClick(DialogInterface dialog, int which) {
		   	        
		   	       }
		   	      });
		   	    gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {
		   	     
		   	     @Override
		   	     public void onDismiss(DialogInterface dialog) {
		   	      
		   	      int poinku = shared.getPoin();
			     
		   	      dialog.dismiss();
		   	      point.setText(Integer.toString(poinku));
		   	      Intent intent = new Intent(Pertanyaan6.this, Hasil.class);
			      startActivity(intent);
			      finish();
		   	     }
		   	    });
		   	    gameover.show();
		   	   }
	 
	        
	     @Override
	   public void onBackPressed() {
	       // super finishes the screen first; starting MainActivity afterwards makes back lead to
	       // the main screen.
	       super.onBackPressed();
	       Intent back = new Intent(this, MainActivity.class);
	       startActivity(back);
	       finish();
	   }

}
