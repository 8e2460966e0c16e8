/*
 * Runs one quiz screen whose correct answer is the third radio option, using the same Shared
 * counters as the other question screens. onCreate fills the options, question text and sound clip
 * from the stored indexes. A correct check advances all counters before a dialog that opens
 * Materi. Wrong answers and help deduct 15 and 25 points when their dialogs close, and a score
 * that drops below zero leads to a game-over dialog that opens Hasil.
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

/**
 * Same flow as Pertanyaan7 on the same layout; the rb3 branch is the one that scores.
 */
public class Pertanyaan8  extends ActionBarActivity {
	RadioGroup radioGroupJawaban;
	RadioButton rbA, rbB, rbC;
	private ImageButton buttonCek, info, mainkan;
	private TextView materi1, nomor, point; 

	/**
	 * Option texts for the three radio buttons, each indexed by its own Shared counter, which
	 * advances by one per correct answer.
	 */
	private String[] arrayJawabanA;
	private String[] arrayJawabanB;
	private String[] arrayJawabanC;

	/**
	 * Shared state is read in onCreate and changed by the check handler and the dialogs.
	 */
	private Shared shared; 

	/**
	 * Created from the current sound counter; onDestroy releases it.
	 */
	public MediaPlayer nada; 
	
	@Override 
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player when the screen is destroyed, which also happens after any dialog calls
		// finish().
		nada.release(); //mediaplayer
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_isi);

		// =========== ARRAY 
		arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
		arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
		arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

		//  ===========  class shared 
		shared = new Shared(this);
		int soal = shared.getSoal();
		int nadaa = shared.getNada();
		shared.getJawab();
		
		buttonCek = (ImageButton) findViewById(R.id.cek);
		materi1 = (TextView) findViewById(R.id.txtmateri);
		nomor = (TextView) findViewById(R.id.txtno);
		point = (TextView) findViewById(R.id.txtpoin); 
		// The label starts from the stored score and is rewritten after each deduction.
		point.setText(Integer.toString(shared.getPoin())); 

		info = (ImageButton) findViewById(R.id.btnHelp);
		mainkan = (ImageButton) findViewById(R.id.btnplay); 

		radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
		rbA = (RadioButton) findViewById(R.id.rb1);
		rbB = (RadioButton) findViewById(R.id.rb2);
		rbC = (RadioButton) findViewById(R.id.rb3);

		// ==================== rb 

		rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
		rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
		rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
		
		// Adds the question counter to the first materi string id; for example, soal 4 shows the
		// string four ids after materi.
		materi1.setText(R.string.materi + soal); // id string materi pertama + nomor soal
		nomor.setText(Integer.toString(shared.getNo())); 

		// Forms a raw resource name from the sound counter, for example "coba8" for 8, and looks
		// up its id by name.
		int sound_id = getApplicationContext().getResources().getIdentifier(
				"coba" + nadaa, "raw", getApplicationContext().getPackageName());

		nada = MediaPlayer.create(getApplicationContext(), sound_id);

		// ==== button mainkan
		mainkan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each press restarts the same clip loaded in onCreate.
				nada.start();
			}
		});

		buttonCek.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 means nothing is selected, and the default branch then ignores the press.
				int selectedId = radioGroupJawaban.getCheckedRadioButtonId(); 

				switch (selectedId) {
				// The first two options are wrong here and go to the penalty dialog.
				case R.id.rb1:
					showAlertSalah();
					break;
				case R.id.rb2:
					showAlertSalah();
					break;
				// The third option is correct on this screen.
				case R.id.rb3:
					// All counters move forward before the dialog, so its dismiss handler and the
					// Materi screen already see the next question's state; for example, score 30
					// becomes 40.
					shared.setPoin(shared.getPoin() + 10);
					shared.setNo(shared.getNo() + 1);
					shared.setNada(shared.getNada() + 1);
					shared.setArrayjawabanA(shared.getArrayJawabanA()+1);
					shared.setArrayjawabanB(shared.getArrayJawabanB()+1);
					shared.setArrayjawabanC(shared.getArrayJawabanC()+1);
					shared.setSoal(shared.getSoal() + 1);
					shared.setJawab(shared.getJawab() + 1);
					showAlertBenar();
					break;
				
				default:
					break;
				}
			}
		});

		info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With fewer than 25 points the help button does nothing.
				if (shared.getPoin() >= 25) {
					showAlertBantuan();
				}
			}
		});

	}

	private void showAlertBantuan() {
		// ============== Petunjuk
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

		// =============== penangkapan pesan dari string (id string pertama + nomor jawaban)
		bantuan.setMessage(getResources()
				.getString(R.string.bantuan + shared.getJawab()));
		
		bantuan.setView(layout);
		bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		// Points are charged when the dialog closes, however it is closed, not when it is shown.
		bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				// For example, 40 points become 15 after taking help.
				shared.setPoin(shared.getPoin() - 25);

				// A negative result leads to game over; otherwise the label is updated.
				if (shared.getPoin() < 0) {
					showAlertGameOver();

				} else {
					dialog.dismiss();
					point.setText(Integer.toString(shared.getPoin()));
				}
			}
		});
		bantuan.show();
	}

	private void showAlertBenar(){
		// ================= untuk jawaban BENAR 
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

		// Dismissal refreshes the label, opens Materi and finishes this screen.
		benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				
				int poinku = shared.getPoin();
				dialog.dismiss();
				point.setText(Integer.toString(poinku));
				
				startActivity(new Intent(Pertanyaan8.this, Materi.class));
				finish();		
			}
		});
		benar.show();		
	}
	
	private void showAlertSalah() {
		// ================ jawaban SALAH 
				AlertDialog.Builder salah = new AlertDialog.Builder(this);
				LinearLayout layout = new LinearLayout(this);
				
				layout.setOrientation(LinearLayout.VERTICAL);
				
				salah.setTitle("Jawaban Anda Salah");
				// Only announces the penalty; it is applied when the dialog is dismissed.
				salah.setMessage("POIN - 15");
				salah.setView(layout);
				salah.setPositiveButton("Next", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
										
					}
				});

				salah.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {

						// For example, 20 points become 5, while 10 become -5.
						shared.setPoin(shared.getPoin()-15);

						// A negative score is clamped to 0 in the label and in Shared, then the
						// run ends.
						if(shared.getPoin() < 0){
							point.setText("0");
							shared.setPoin(0);
							showAlertGameOver();

						}else{
							dialog.dismiss();
							point.setText(Integer.toString(shared.getPoin()));

							
						}
					}
				});salah.show(); 	
	}
	
	private void showAlertGameOver() {
	
				// Ends the run; dismissing it is the exit path.
				AlertDialog.Builder gameover = new AlertDialog.Builder(this);
				LinearLayout over = new LinearLayout(this);
				final TextView game = new TextView(this);

				game.setText("");
				over.setOrientation(LinearLayout.VERTICAL);
				over.addView(game);
				gameover.setTitle("Game Over");
				gameover.setMessage("Selesai");
				gameover.setView(over);

				Log.w("disini", "alert salahselesai");

				gameover.setPositiveButton("Next", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});

				// Shows the stored score, opens Hasil and finishes this screen.
				gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {

						int poinku = shared.getPoin();
						dialog.dismiss();
						point.setText(Integer.toString(poinku));
						
						startActivity(new Intent(Pertanyaan8.this, Hasil.class));
						finish();
					}
				});
				gameover.show();
			}			

		/**
		 * Back returns to the main screen and keeps the Shared counters as they are.
		 */
		public void onBackPressed() {
			super.onBackPressed();
			startActivity(new Intent(Pertanyaan8.this, MainActivity.class));
			finish();
		}
	}
