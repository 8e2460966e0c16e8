/*
 * Runs one multiple-choice question of a quiz. It reads the player's progress from a Shared object
 * and uses it to pick the question text, three option texts, the question number, the score and a
 * sound clip from resources. Choosing the second option counts as correct: every progress counter
 * advances and 10 points are added before a dialog appears. The first and third options show a
 * dialog that costs 15 points. Each dialog does its follow-up work in its dismiss listener, which
 * refreshes the score label, opens the game-over dialog, or starts another activity and finishes
 * this one.
 */
package niam.com.tebak.soal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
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

public class Pertanyaan11 extends ActionBarActivity{

	private ImageButton buttonCek;  
	private TextView materi1;
	private ImageButton info;
	private ImageButton mainkan;
	RadioGroup radioGroupJawaban;
	RadioButton rbA, rbB, rbC;
	private String[] arrayJawabanA;
	private String[] arrayJawabanB;
	private String[] arrayJawabanC;
	private TextView nomor;
	private TextView point;
	private Shared shared;
	/**
	 * Player for this question's clip, created in onCreate and released in onDestroy.
	 */
	public MediaPlayer nada;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		nada.release();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_isi);
		
		// Three parallel arrays hold the option texts for all questions. Each is indexed by its
		// own counter kept in Shared.
		arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
		arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
		arrayJawabanC = getResources().getStringArray(R.array.pilihanC);
		shared = new Shared(this);
		
		// Read once when the screen is created. Later changes in Shared only show up on the next
		// screen, because a correct answer finishes this activity and starts a new one.
		final int soal = shared.getSoal();
		int nadaa = shared.getNada();
		shared.getJawab();
		
		buttonCek = (ImageButton)findViewById(R.id.cek);
		materi1 = (TextView)findViewById(R.id.txtmateri);
		nomor = (TextView)findViewById(R.id.txtno);
		point = (TextView)findViewById(R.id.txtpoin);
		// Starts with the stored score. The dismiss listeners rewrite this label after every
		// change.
		point.setText(Integer.toString(shared.getPoin()));
		info = (ImageButton)findViewById(R.id.btnHelp);
		mainkan = (ImageButton)findViewById(R.id.btnplay);
		radioGroupJawaban = (RadioGroup)findViewById(R.id.radiogrupJawaban);
		rbA = (RadioButton)findViewById(R.id.rb1);
		rbB = (RadioButton)findViewById(R.id.rb2);
		rbC = (RadioButton)findViewById(R.id.rb3);
		// Each option takes the entry at its own counter; for example, a counter of 4 gives the
		// fifth string of that array.
		rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
		rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
		rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
		// question texts are consecutive string resources, offset by the current question index
		materi1.setText(R.string.materi + soal);
		nomor.setText(Integer.toString(shared.getNo()));
		
		// The raw resource is looked up by name at runtime, so a nada value of 4 selects the clip
		// named coba4.
		int sound_id = getApplicationContext().getResources()
				.getIdentifier("coba"+nadaa, "raw", getApplicationContext().getPackageName());
        nada = MediaPlayer.create(getApplicationContext(),sound_id);
		
        mainkan.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				nada.start();
			}
		});
        
		buttonCek.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// With no option checked the id is -1, which matches no case, so the press does
				// nothing.
				int selectedId = radioGroupJawaban.getCheckedRadioButtonId();
				switch (selectedId) {
				// The first option is wrong on this screen. The penalty is applied when the dialog
				// closes, and the counters stay put, so the same question remains.
				case R.id.rb1:
					showAlertSalah();
					break;
				// Correct choice. Score and all counters move before the dialog is shown, so the
				// next screen reads the next question's data; for example, 40 points become 50 and
				// number 11 becomes 12.
				case R.id.rb2:
					shared.setPoin(shared.getPoin() + 10);
					shared.setNo(shared.getNo() + 1);
					shared.setNada(shared.getNada() + 1);
					shared.setArrayjawabanA(shared.getArrayJawabanA() + 1);
					shared.setArrayjawabanB(shared.getArrayJawabanB() + 1);
					shared.setArrayjawabanC(shared.getArrayJawabanC() + 1);
					shared.setSoal(shared.getSoal() + 1);
					shared.setJawab(shared.getJawab() + 1);
					showAlertBenar();
					break;
				case R.id.rb3:
					showAlertSalah();
					break;
				}
			}
		});
		
		info.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Help opens only when its 25-point cost can be paid; with fewer points the press
				// is ignored.
				if(shared.getPoin() >= 25){
					showAlertBantuan();
				}
			}
		});
	}
	
	
	/**
	 * Shows the hint for the current question and charges 25 points once the dialog closes.
	 */
	private void showAlertBantuan() {
        AlertDialog.Builder bantuan = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        final TextView oke = new TextView(this);
        final TextView Input = new TextView(this);
        oke.setText("");
        Input.setSingleLine();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oke);
        layout.addView(Input);
        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        // hint texts are consecutive string resources, offset by the answered count
        bantuan.setMessage(getResources().getString(R.string.bantuan + shared.getJawab()));
        bantuan.setView(layout);
        // The handler is empty because an AlertDialog closes itself after its positive button. All
        // follow-up work is in the dismiss listener, which also runs when the dialog is cancelled.
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });
        bantuan.setOnDismissListener(new OnDismissListener() {
			 public void onDismiss(DialogInterface dialog) {
		        	// Charged on dismiss; for example, 25 points become 0 and the label is
		        	// refreshed. A negative result opens the game-over dialog instead.
		        	shared.setPoin(shared.getPoin() - 25);
					if(shared.getPoin() < 0){
						showAlertGameOver();
					}
					else{
						dialog.dismiss();
						point.setText(Integer.toString(shared.getPoin()));
					}
		        }
		   });
        bantuan.show();
    }

	
	/**
	 * Confirms a correct answer whose points and counters were already updated by the check
	 * button.
	 */
	private void showAlertBenar() {
        AlertDialog.Builder benar = new AlertDialog.Builder(this);
        LinearLayout layout1 = new LinearLayout(this);
        final TextView message = new TextView(this);
        message.setText("");
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout1.addView(message);
        benar.setTitle("Jawaban Anda Benar");
        benar.setMessage("POIN + 10");
        benar.setView(layout1);
        benar.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });
        benar.setOnDismissListener(new OnDismissListener() {
			 public void onDismiss(DialogInterface dialog) {
		        	int poinku = shared.getPoin();
					dialog.dismiss();
					point.setText(Integer.toString(poinku));
					// Finishing after starting Materi removes this question from the back stack,
					// so Back cannot return to an answered question.
					startActivity(new Intent(Pertanyaan11.this,Materi.class));
					finish();
		        }
		   });
        benar.show();
    }
	
	
	/**
	 * Announces a wrong answer and takes 15 points when the dialog closes.
	 */
	private void showAlertSalah() {
		AlertDialog.Builder salah = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        salah.setTitle("Jawaban Anda Salah");
        salah.setMessage("POIN - 15");
        salah.setView(layout);
        salah.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });
        salah.setOnDismissListener(new OnDismissListener() {
			 public void onDismiss(DialogInterface dialog) {
		        	// Examples: 15 points become 0 and play continues, since only a negative score
		        	// ends the game. 5 points become -10, which is stored as 0, shown as "0", and
		        	// followed by the game-over dialog.
		        	shared.setPoin(shared.getPoin() - 15);
					if(shared.getPoin() < 0){
						point.setText("0");
						shared.setPoin(0); //biar gak minus
						showAlertGameOver();
					}
					else{
						dialog.dismiss();
						point.setText(Integer.toString(shared.getPoin()));
					}
		        }
		   });
        salah.show();
    }

	
	/**
	 * Ends the game. Closing this dialog opens Hasil and finishes the question screen.
	 */
	private void showAlertGameOver() {
		AlertDialog.Builder gameover = new AlertDialog.Builder(this);
        LinearLayout over = new LinearLayout(this);
        final TextView game = new TextView(this);
        game.setText("");
        over.setOrientation(LinearLayout.VERTICAL);
        over.addView(game);
        gameover.setTitle("Game Over");
        gameover.setMessage("Selesai");
        gameover.setView(over);
        Log.w("disini","alert salahselesai");
        gameover.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });
        gameover.setOnDismissListener(new OnDismissListener() {
			 public void onDismiss(DialogInterface dialog) {
		        	int poinku = shared.getPoin();
					dialog.dismiss();
					point.setText(Integer.toString(poinku));
					startActivity(new Intent(Pertanyaan11.this,Hasil.class));
					finish();
		        }
		   });
        gameover.show();
    }

	@Override
	public void onBackPressed() {
		// After the default Back handling, the main screen is opened and this question is
		// finished.
		super.onBackPressed();
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}
}
