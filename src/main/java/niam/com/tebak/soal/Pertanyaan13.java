/*
 * Runs one multiple-choice quiz screen whose accepted answer is the third radio button. The
 * question, option labels, sound and hint all come from counters kept in the Shared object. A
 * correct check adds 10 points and advances all those counters before showing a confirmation,
 * whose dismissal moves on to Materi. Wrong answers (−15) and help (−25) are charged only when
 * their dialogs close. A negative score then shows a game-over dialog that leads to Hasil.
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

public class Pertanyaan13 extends ActionBarActivity {

	private TextView materi1;
	private TextView point;
	private TextView nomor;
	/**
	 * Exists from onCreate until onDestroy releases it; the play button uses it in between.
	 */
	public MediaPlayer nada;
	private ImageButton buttonCek, info, mainkan;
	private Shared shared;
	RadioButton rbA, rbB, rbC;
	RadioGroup radioGroupJawaban;
	/**
	 * Each label array is indexed by its own Shared counter, which has to stay within that array's
	 * bounds.
	 */
	private String arrayJawabanA[];
	private String arrayJawabanB[];
	private String arrayJawabanC[];

	@Override
	protected void onDestroy(){
		super.onDestroy();
		nada.release();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_isi);
		// These arrays must be loaded before the buttons below take their labels from them.
		arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
		arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
		arrayJawabanC = getResources().getStringArray(R.array.pilihanC);
		shared = new Shared(this);
		
		// Snapshot for this screen only; later counter changes go straight to Shared and take
		// effect on the next screen.
		final int soal = shared.getSoal();
		final int nadaa = shared.getNada();
		shared.getJawab();
		
		buttonCek = (ImageButton) findViewById(R.id.cek);
		materi1 = (TextView) findViewById(R.id.txtmateri);
		nomor = (TextView) findViewById(R.id.txtno);
		point = (TextView) findViewById(R.id.txtpoin);
		point.setText(Integer.toString(shared.getPoin()));
		info = (ImageButton) findViewById(R.id.btnHelp);
		mainkan = (ImageButton) findViewById(R.id.btnplay);
		
		radioGroupJawaban= (RadioGroup) findViewById(R.id.radiogrupJawaban);
        
        rbA = (RadioButton) findViewById(R.id.rb1);
        rbB = (RadioButton) findViewById(R.id.rb2);
        rbC = (RadioButton) findViewById(R.id.rb3);
        // For example, a B counter of 2 shows element 2 of pilihanB; the three counters advance
        // together, so the options stay matched to the question.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
		
		// question text resources are consecutive ids, offset by the current question
		materi1.setText(R.string.materi+soal);
		nomor.setText(Integer.toString(shared.getNo()));
				
		// For example, a nada counter of 5 resolves the raw resource named coba5 in this package.
		int sound_id = getApplicationContext().getResources().getIdentifier
				("coba"+nadaa, "raw", getApplicationContext().getPackageName());
		nada = MediaPlayer.create(getApplicationContext(),sound_id);
		
		mainkan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				nada.start();
			}
		});

		buttonCek.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final int selectedId=  radioGroupJawaban.getCheckedRadioButtonId();
				// rb1 and rb2 both count as wrong and only rb3 is accepted; if no button is
				// checked the id is -1 and nothing happens.
				if (selectedId == R.id.rb1){
				showAlertSalah();
			}else if (selectedId == R.id.rb2){
				showAlertSalah();
			}else if (selectedId == R.id.rb3){
				// Updating Shared before the dialog means the Materi screen opened on dismissal
				// already sees the next question's indexes and the extra 10 points.
				shared.setPoin(shared.getPoin() + 10);
				shared.setNo(shared.getNo() + 1);
				shared.setNada(shared.getNada()+1);
				shared.setArrayjawabanA(shared.getArrayJawabanA() + 1);
				shared.setArrayjawabanB(shared.getArrayJawabanB() + 1);
				shared.setArrayjawabanC(shared.getArrayJawabanC() + 1);
				shared.setSoal(shared.getSoal() + 1);
				shared.setJawab(shared.getJawab() + 1);
				showAlertBenar();
			}
			}
		});
		
	// The 25-point threshold matches the charge made when the help dialog is dismissed.
	info.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (shared.getPoin() >= 25){
				showAlertBantuan();
		}
		}
	});
		
	}
	
	/**
	 * Shows the hint selected by the jawab counter and deducts 25 points once the dialog closes.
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
	// hint text resources are consecutive ids, offset by the answer counter
	bantuan.setMessage(getResources().getString(R.string.bantuan+shared.getJawab()));
	bantuan.setView(layout);

	// There is no button action; closing the dialog runs the dismiss listener, which also runs for
	// other ways of closing it.
	bantuan.setPositiveButton("Next",
	new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
		
	}
	});
	
	bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			// For example, 40 points drops to 15 and is shown. Below zero, the game-over dialog
			// opens and the stored score keeps the negative value.
			shared.setPoin(shared.getPoin() - 25);
			if(shared.getPoin() < 0){
				showAlertGameOver();
			}else{
				dialog.dismiss();
			point.setText(Integer.toString(shared.getPoin()));}
		}
	});
	bantuan.show();
	
}
		/**
		 * Shown after the caller has already scored the answer, so its dismissal only refreshes
		 * the label, opens Materi and finishes this screen.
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

			benar.setPositiveButton("Next",
			new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
			});
			
			benar.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					int poinku = shared.getPoin();
					dialog.dismiss();
					point.setText(Integer.toString(poinku));
					// Finishing right after the start keeps this question out of the back stack.
					startActivity(new Intent(Pertanyaan13.this, Materi.class));
					finish();
				}
			});
			benar.show();
			
		}
		private void showAlertSalah() {
			AlertDialog.Builder salah = new AlertDialog.Builder(this);
			
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			salah.setTitle("Jawaban Anda Salah");
			salah.setMessage("POIN - 15");
			salah.setView(layout);
		
			salah.setPositiveButton("Next",
			new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
			});
					
			// For example, 25 points drops to 10 and is shown. Starting from 5 gives -10, so the
			// score and label are reset to 0 and game over follows.
			salah.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					shared.setPoin(shared.getPoin() - 15);
					if (shared.getPoin() <0){
					point.setText("0");
					shared.setPoin(0);
					showAlertGameOver();
					}else {
					dialog.dismiss();
					point.setText(Integer.toString(shared.getPoin()));
					}
				}
			});
			salah.show();
			
		}
		/**
		 * Dismissing this dialog always moves on to Hasil and closes this screen.
		 */
		private void showAlertGameOver() {
			AlertDialog.Builder gameover = new AlertDialog.Builder(this);

			final LinearLayout over = new LinearLayout(this);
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
			public void onClick(DialogInterface dialog, int which) {

			}
			});
			
			gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					int poinku = shared.getPoin();
					dialog.dismiss();
					point.setText(Integer.toString(poinku));
					startActivity(new Intent(Pertanyaan13.this, Hasil.class));
					finish();
				}
			});
			gameover.show();
		}
		
		@Override
		public void onBackPressed(){
			super.onBackPressed();
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}

}
