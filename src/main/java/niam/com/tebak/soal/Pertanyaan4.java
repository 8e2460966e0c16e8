/*
 * Presents a multiple-choice listening question with the same layout and flow as the neighbouring
 * question screens, but here the second option is the correct one. Current indices come from
 * Shared in onCreate and set the option labels, the question text, the number, the points and the
 * clip. The check button leads to a result dialog, and its dismiss listener updates the points and
 * decides whether to stay, go to Materi, or end in Hasil through the game-over dialog. Shared is
 * the only state that survives between these screens.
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

public class Pertanyaan4 extends ActionBarActivity {
	private ImageButton buttonCek,info,mainkan;
	private TextView materi1,nomor,point;
	RadioButton rbA,rbB,rbC;
	private Shared shared;
	RadioGroup radioGroupJawaban;
	private String[] arrayJawabanA,arrayJawabanB,arrayJawabanC;
	/**
	 * Player for this question's clip; it lives from onCreate until onDestroy releases it.
	 */
	public  MediaPlayer nada;
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player built in onCreate so it is not kept after the screen ends.
		nada.release();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_isi);
		// The three label arrays are indexed by separate counters in Shared; the correct branch
		// advances all three by one.
		arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
		arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
		arrayJawabanC = getResources().getStringArray(R.array.pilihanC);
		
		shared = new Shared(this);
		// These values are read once when the screen is built and are not refreshed while it stays
		// open.
		final int soal = shared.getSoal(), nadaa = shared.getNada(), jawab = shared.getJawab();
		
		buttonCek = (ImageButton)findViewById(R.id.cek);
		materi1  = (TextView)findViewById(R.id.txtmateri);
		nomor = (TextView)findViewById(R.id.txtno);
		point = (TextView)findViewById(R.id.txtpoin);
		point.setText(Integer.toString(shared.getPoin()));
		info = (ImageButton)findViewById(R.id.btnHelp);
		mainkan = (ImageButton)findViewById(R.id.btnplay);
		radioGroupJawaban = (RadioGroup)findViewById(R.id.radiogrupJawaban);
		rbA = (RadioButton)findViewById(R.id.rb1);
		rbB = (RadioButton)findViewById(R.id.rb2);
		rbC = (RadioButton)findViewById(R.id.rb3);
		
		// Each label comes from its own array at its own counter; for example, a B counter of 0
		// shows the first entry of pilihanB.
		rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
		rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
		rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
		
		// question texts are consecutive string resources, offset by the question index
		materi1.setText(R.string.materi + soal);
		nomor.setText(Integer.toString(shared.getNo()));

		// The raw clip name is coba followed by the sound counter, so a counter of 4 looks for
		// coba4.
		int sound_id = getApplicationContext().getResources().getIdentifier("coba"+ nadaa,"raw", getApplicationContext().getPackageName());
		nada  = MediaPlayer.create(getApplicationContext(), sound_id);	
		
		mainkan.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View arg0) {
				nada.start();
			}
		});
		
		buttonCek.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is -1 when nothing is selected; then no branch matches and the tap has no
				// effect.
				int selectedId = radioGroupJawaban.getCheckedRadioButtonId();
				
					// The first option is wrong here, unlike the previous question screen, which
					// treats it as correct.
					if(selectedId == R.id.rb1){
						showAlertSalah();
					}else if(selectedId == R.id.rb2){
						// Second option is correct: 10 points are added and every counter moves
						// forward by one before the dialog shows, so the following screens read
						// the next question's indices.
						shared.setPoin(shared.getPoin()+10);
						shared.setNo(shared.getNo()+1);
						shared.setNada(shared.getNada()+1);
						shared.setArrayjawabanA(shared.getArrayJawabanA()+1);
						shared.setArrayjawabanB(shared.getArrayJawabanB()+1);
						shared.setArrayjawabanC(shared.getArrayJawabanC()+1);
						shared.setSoal(shared.getSoal()+1);
						shared.setJawab(shared.getJawab()+1);
					  	showAlertBenar();							
					}else if(selectedId == R.id.rb3){
						showAlertSalah();	
					}
			}
		});
		
		
		info.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Help is offered only when at least 25 points are held, matching the 25 deducted
				// on dismissal.
				if(shared.getPoin() >= 25){
					showAlertBantuan();	
				}
			}
		});
	}
		
	/**
	 * Shows the hint selected by the answer index and deducts 25 points once the dialog is
	 * dismissed.
	 */
	private void showAlertBantuan(){
		AlertDialog.Builder bantuan = new AlertDialog.Builder(this);    
        LinearLayout layout = new LinearLayout(this);
        TextView oke = new TextView(this);
        final TextView Input = new TextView(this);
        
        
        oke.setText("");
        Input.setSingleLine();

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oke);
        layout.addView(Input);
       
        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        // hint texts are consecutive string resources, offset by the answer index
        bantuan.setMessage(getResources().getString(R.string.bantuan+shared.getJawab()));
        bantuan.setView(layout);
        
        
        // The button has no action of its own; its default dismissal is what runs the dismiss
        // listener below.
        bantuan.setPositiveButton("Next",
    		new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {					
				}
			});
        
        // Fires on every way of closing the dialog, so the deduction always happens. For example,
        // 40 points become 15 and the label shows 15.
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				shared.setPoin(shared.getPoin()-25);
				if (shared.getPoin() < 0) {
					showAlertGameOver();
				}else{
					dialog.dismiss();
	            	point.setText(Integer.toString(shared.getPoin()));
				}
				
			}
		});
        bantuan.show();
	}
	
	
	/**
	 * Confirms a correct answer; points were already added before this dialog, so on dismissal it
	 * only refreshes the label, opens Materi and finishes this screen.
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
            	startActivity(new Intent(Pertanyaan4.this,Materi.class));
                finish();
            }
        });
        benar.show();
	}
	
	/**
	 * Reports a wrong answer and deducts 15 points when the dialog closes, whichever way it is
	 * closed.
	 */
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
            	// For example, 15 points become 0 and play goes on; 5 points become -10, which is
            	// reset to 0 before the game-over dialog appears.
            	shared.setPoin(shared.getPoin()-15);
            	if (shared.getPoin() < 0) {
            		point.setText("0");
            		shared.setPoin(0);
            		showAlertGameOver();
            	}else{
            		dialog.dismiss();
                	point.setText(Integer.toString(shared.getPoin()));
            	}
            	
            }
        });
        salah.show();
	}
	
	
	/**
	 * Final dialog: its dismiss listener opens Hasil and finishes this screen, so play cannot
	 * resume here.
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
            	startActivity(new Intent(Pertanyaan4.this,Hasil.class));
                finish();
            }
        });
        gameover.show();
	
	}
	
	/**
	 * After the parent call finishes this screen, MainActivity is started explicitly so back
	 * returns to the main screen.
	 */
	@Override
	public void onBackPressed () {
		super.onBackPressed();
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}

}
