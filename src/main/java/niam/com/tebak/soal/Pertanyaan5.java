/*
 * Runs one quiz question screen: a Shared instance supplies the counters that pick the three radio
 * options, the question text, the sound clip and the score shown. Only the third option is
 * correct; choosing it adds 10 points, moves every counter on by one and, once its dialog closes,
 * opens Materi. A wrong option costs 15 points when its dialog closes, and a score below zero is
 * reset to 0 and leads to a game over dialog that opens Hasil. The help button shows a hint that
 * costs 25 points.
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

public class Pertanyaan5 extends ActionBarActivity {

     /**
      * Created in onCreate from the raw sound picked by the nada counter, started by the play
      * button and released in onDestroy.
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
	  * Option labels for the three radio buttons; each is indexed by its own counter in Shared,
	  * and a correct answer advances all three together so that entry k of each array belongs to
	  * the same question.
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
	  
	  // The index is the stored counter, so a counter of 2 shows the third entry of pilihanA.
	  rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
	  rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
	  rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
	  
	  // string resource id offset by the current question number
	  materi1.setText(R.string.materi + soal );
	  nomor.setText(Integer.toString(shared.getNo()));
	  // Builds the raw resource name from the nada counter, so a value of 3 looks up coba3;
	  // getIdentifier returns 0 when no resource has that name.
	  int sound_id = getApplicationContext().getResources().getIdentifier("coba"+ nadaa, "raw", getApplicationContext().getPackageName());
	  nada = MediaPlayer.create(getApplicationContext(), sound_id);

	  mainkan.setOnClickListener(new View.OnClickListener() { 
	  public void onClick(View arg0) {
	  nada.start();
	  }});

	   buttonCek.setOnClickListener(new View.OnClickListener() {
		   
		@Override
		public void onClick(View v) {
			 // Returns -1 when no option is checked, so no branch matches and the click does
			 // nothing.
			 int selectedId=radioGroupJawaban.getCheckedRadioButtonId();   	
				// The first two options both count as wrong here; the score only changes when the
				// wrong-answer dialog is dismissed.
				if (selectedId==R.id.rb1){
					
					 showAlertSalah();}
				else if(selectedId==R.id.rb2){
					 showAlertSalah();
				}
				else if (selectedId==R.id.rb3){
					// Every counter moves forward before the dialog opens, so the next screen
					// reads the next question; a score of 20 becomes 30 and number 5 becomes 6.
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
				  // The hint is offered only when the score can pay its 25 point cost; below that
				  // the button does nothing.
				  if(shared.getPoin() >= 25){
					  showAlertBantuan();
				  }
				  }
			 });
	   	   
	 }
	 
	 /**
	  * The cost is charged in the dismiss listener, so it applies however the dialog closes: the
	  * Next button, the back key or a touch outside.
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
		    // The empty listener still gives the dialog a Next button; pressing it closes the
		    // dialog and so runs the dismiss listener below.
		    bantuan.setPositiveButton("Next",
		      new DialogInterface.OnClickListener() {

		       @Override
		       public void onClick(DialogInterface dialog, int which) {
		        
		       }
		      });
		    bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
		     
		     @Override
		     public void onDismiss(DialogInterface dialog) {
		      // For example a score of 30 drops to 5 and the label shows 5.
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
		  * The click handler already added the points, so dismissing only refreshes the label,
		  * opens Materi and finishes this screen so back does not return to the answered question.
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
		      
		      Intent intent = new Intent(Pertanyaan5.this, Materi.class);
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
		      // A score of 40 drops to 25 and stays; a score of 10 would become -5, so the label
		      // and the stored score are set to 0 before the game over dialog opens.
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
		 * Final dialog; dismissing it in any way opens Hasil and finishes this screen.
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
		   	      Intent intent = new Intent(Pertanyaan5.this, Hasil.class);
			      startActivity(intent);
			      finish();
		   	     }
		   	    });
		   	    gameover.show();
		   	   }
	 
	 
	     @Override
	   public void onBackPressed() {
	       // The call to super finishes this screen; MainActivity is then started so back leads to
	       // the main screen.
	       super.onBackPressed();
	       Intent back = new Intent(this, MainActivity.class);
	       startActivity(back);
	       finish();
	   }

}
