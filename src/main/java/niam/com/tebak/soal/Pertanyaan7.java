/*
 * Runs one quiz screen whose correct answer is the first radio option, driven entirely by counters
 * read from and written back to a Shared instance. onCreate reads the question number, score and
 * answer-array indexes from Shared, fills the radio options and question text from them, and loads
 * a raw sound named from the sound counter. A correct check advances every counter and then shows
 * a dialog whose dismissal opens Materi. A wrong check deducts 15 points on dismissal and ends in
 * a game-over dialog that opens Hasil if the score falls below zero. The help button costs 25
 * points, charged when its dialog closes.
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
 * Quiz screen for one question; the layout is shared with Pertanyaan8, and only the branch treated
 * as correct differs.
 */
public class Pertanyaan7  extends ActionBarActivity {
	RadioGroup radioGroupJawaban;
	RadioButton rbA, rbB, rbC;
	private ImageButton buttonCek, info, mainkan;
	private TextView materi1, nomor, point; // ==== Textview ====

	/**
	 * Option texts for the A, B and C radio buttons; each array is indexed by its own counter kept
	 * in Shared, so row i of the three arrays forms one question's choices.
	 */
	private String[] arrayJawabanA;
	private String[] arrayJawabanB;
	private String[] arrayJawabanC;

	/**
	 * Holds the score and every per-question counter; the dialogs read and change it after
	 * onCreate, so later screens see the updated values.
	 */
	private Shared shared; // ==== class Shared ====

	/**
	 * Built in onCreate from the current sound counter and released in onDestroy.
	 */
	public MediaPlayer nada; // ==== SOUND ====
	
	@Override 
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player's native resources when the screen goes away, including after finish()
		// from any dialog.
		nada.release(); //mediaplayer
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_isi);

		// =========== ARRAY ====
		arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
		arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
		arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

		// ============== instanisasi class shared ===========
		shared = new Shared(this);
		int soal = shared.getSoal();
		int nadaa = shared.getNada();
		shared.getJawab();
		
		buttonCek = (ImageButton) findViewById(R.id.cek);
		materi1 = (TextView) findViewById(R.id.txtmateri);
		nomor = (TextView) findViewById(R.id.txtno);
		point = (TextView) findViewById(R.id.txtpoin); //=============== point
		// The score label starts from the stored score and is refreshed by the dialogs after each
		// change.
		point.setText(Integer.toString(shared.getPoin())); // ============== point dipanggil dari Shared

		info = (ImageButton) findViewById(R.id.btnHelp);
		mainkan = (ImageButton) findViewById(R.id.btnplay); //================ button play

		radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
		rbA = (RadioButton) findViewById(R.id.rb1);
		rbB = (RadioButton) findViewById(R.id.rb2);
		rbC = (RadioButton) findViewById(R.id.rb3);

		// ==================== rb ditampilkan dg array ================

		rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
		rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
		rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
		
		// Adds the question counter to the first materi resource id, so with soal 3 this shows the
		// string three ids after materi, relying on the question strings having consecutive ids.
		materi1.setText(R.string.materi + soal); // ======== String materi, id string pertama + nomor soal
		nomor.setText(Integer.toString(shared.getNo())); // ================= No dipanggil dari Shared

		// Builds a raw resource name from the sound counter, such as "coba7" when nadaa is 7, and
		// looks up its id at runtime.
		int sound_id = getApplicationContext().getResources().getIdentifier(
				"coba" + nadaa, "raw", getApplicationContext().getPackageName());

		nada = MediaPlayer.create(getApplicationContext(), sound_id);

		// ==== button mainkan
		mainkan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Plays the clip loaded in onCreate; each press starts the same player.
				nada.start();
			}
		});

		buttonCek.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns -1 when no option is chosen, which falls to the default branch and does
				// nothing.
				int selectedId = radioGroupJawaban.getCheckedRadioButtonId(); // ini langsung terkoneksi dg utama radiogroup

				switch (selectedId) {
				// The first option is this screen's correct answer.
				case R.id.rb1:
					// Every counter is advanced before the dialog is shown, so the dismiss handler
					// and the next screen read the new question's values; for example, score 20
					// becomes 30 and array index 6 becomes 7.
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
				// Both other options share the same penalty path.
				case R.id.rb2:
					showAlertSalah();
					break;
				case R.id.rb3:
					showAlertSalah();
					break;
				default:
					break;
				}
			}
		});

		info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Help is offered only when the score can cover its 25-point cost; below that the
				// button does nothing.
				if (shared.getPoin() >= 25) {
					showAlertBantuan();
				}
			}
		});

	}

	private void showAlertBantuan() {
		// ============== ini untuk Petunjuk nya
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

		// =============== ini penangkapan pesan dari string (id string pertama + nomor jawaban)
		bantuan.setMessage(getResources()
				.getString(R.string.bantuan + shared.getJawab()));
		
		bantuan.setView(layout);
		bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		// The cost is charged on dismissal, so closing the dialog by Next, back or an outside
		// touch all deduct the points.
		bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				// Starting from at least 25, the score after this deduction is normally zero or
				// more, and the label is refreshed.
				shared.setPoin(shared.getPoin() - 25);

				// A negative score here switches to the game-over dialog instead of updating the
				// label.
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

		// Any dismissal moves on: the label shows the already-raised score, then Materi opens and
		// this screen finishes.
		benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				
				int poinku = shared.getPoin();
				dialog.dismiss();
				point.setText(Integer.toString(poinku));
				
				startActivity(new Intent(Pertanyaan7.this, Materi.class));
				finish();		
			}
		});
		benar.show();		
	}
	
	private void showAlertSalah() {
		// ================ Untuk jawaban SALAH
				AlertDialog.Builder salah = new AlertDialog.Builder(this);
				LinearLayout layout = new LinearLayout(this);
				
				layout.setOrientation(LinearLayout.VERTICAL);
				
				salah.setTitle("Jawaban Anda Salah");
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

						// For example, a score of 25 becomes 10 and play continues, while 10
						// becomes -5.
						shared.setPoin(shared.getPoin()-15);

						// A negative result is reset to 0 in both the label and Shared before game
						// over, so the score is never stored below zero here.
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
	
				// Final dialog of a run; its dismissal is the only way this path leaves the
				// screen.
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

				// Shows the stored score, which is 0 when reached from a wrong answer, then opens
				// the result screen and closes this one.
				gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {

						int poinku = shared.getPoin();
						dialog.dismiss();
						point.setText(Integer.toString(poinku));
						
						startActivity(new Intent(Pertanyaan7.this, Hasil.class));
						finish();
					}
				});
				gameover.show();
			}			

		/**
		 * Back leaves the quiz for the main screen without changing any Shared counter.
		 */
		public void onBackPressed() {
			super.onBackPressed();
			startActivity(new Intent(Pertanyaan7.this, MainActivity.class));
			finish();
		}
	}
