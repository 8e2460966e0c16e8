/*
 * Presents one quiz question: a tone to play, three answer choices, a paid hint and a check
 * button, with score and position kept in Shared. onCreate loads the question number, tone, answer
 * indexes and score from Shared and builds the screen; the button listeners then change Shared and
 * open one of four dialogs. A correct choice (the first button) advances all counters and leads to
 * Materi, a wrong one subtracts points, and running out of points ends in Hasil through the
 * game-over dialog. Score changes and screen changes are done in dismiss listeners, so closing a
 * dialog by any means triggers them.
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

public class Pertanyaan19 extends ActionBarActivity {
    private TextView point;
    private TextView nomor;

    private TextView materi1;
    RadioGroup radioGroupJawaban;
    RadioButton rbA,rbB,rbC;
    private String[] arrayJawabanA;
    private String[] arrayJawabanB;
    private String[] arrayJawabanC;

    private ImageButton buttonCek;
    private ImageButton info;

    /**
     * Created from a raw resource in onCreate, started by the play button and released in
     * onDestroy.
     */
    public MediaPlayer nada;
    private ImageButton mainkan;
    private Shared shared;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; this assumes onCreate got as far as creating it.
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);

        // Answer texts for slots A, B and C; the index for each comes from Shared and must be a
        // valid position in its array.
        arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

        shared = new Shared(this);
        final int soal = shared.getSoal();
        // Read once per screen; later changes to Shared by the check handler do not affect this
        // screen's question or tone.
        final int nadaa = shared.getNada();
        shared.getJawab();

        buttonCek = (ImageButton) findViewById(R.id.cek);
        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor = (TextView) findViewById(R.id.txtno);
        point = (TextView) findViewById(R.id.txtpoin);
        // The label starts at the stored score and is refreshed by the hint and wrong-answer
        // dialogs when they subtract points.
        point.setText(Integer.toString(shared.getPoin()));
        info = (ImageButton) findViewById(R.id.btnHelp);
        mainkan=(ImageButton) findViewById(R.id.btnplay);
        radioGroupJawaban = (RadioGroup)findViewById(R.id.radiogrupJawaban);

        rbA = (RadioButton)findViewById(R.id.rb1);
        rbB = (RadioButton)findViewById(R.id.rb2);
        rbC = (RadioButton)findViewById(R.id.rb3);
        // A correct answer moves all three indexes forward by one, so the next screen shows the
        // next entry of each array.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
        // teks soal diambil dari string resource berurutan, digeser sesuai nomor soal
        materi1.setText(R.string.materi + soal);
        nomor.setText(Integer.toString(shared.getNo()));
        // Builds the resource name from the stored tone number, so tone 5 means a raw resource
        // called coba5 in this package.
        int sound_id = getApplicationContext().getResources().getIdentifier("coba" + nadaa, "raw", getApplicationContext().getPackageName());
        nada = MediaPlayer.create(getApplicationContext(), sound_id);

        mainkan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                nada.start();
            }
        });

        buttonCek.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v){
                // An empty selection returns -1 and falls through every branch, leaving score and
                // counters unchanged.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();
                // cari tahu mengenai RadioButton yang mana yang dipilih oleh user
                if (selectedId==R.id.rb1) {// jawaban A
                    // All counters move before the dialog appears, so the next screen reads the
                    // new values even though this one only navigates on dismiss; for example a
                    // score of 40 becomes 50 and question number 19 becomes 20.
                    shared.setPoin(shared.getPoin() + 10);
                    shared.setNo(shared.getNo() + 1);
                    shared.setNada(shared.getNada() + 1);
                    shared.setArrayjawabanA(shared.getArrayJawabanA() + 1);
                    shared.setArrayjawabanB(shared.getArrayJawabanB() + 1);
                    shared.setArrayjawabanC(shared.getArrayJawabanC() + 1);
                    shared.setSoal(shared.getSoal() + 1);
                    shared.setJawab(shared.getJawab() + 1);
                    showAlertBenar();

                }
                else if(selectedId==R.id.rb2)
                {
                    // The second and third choices are both wrong here; they share the penalty
                    // dialog and leave the question in place so the player can try again.
                    showAlertSalah();

                }
                else if(selectedId==R.id.rb3) {
                    showAlertSalah();
                }
            }

        });

        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The hint costs 25 points, so the button does nothing unless at least that many
                // are held, which keeps the balance from dropping below zero through a hint.
                if(shared.getPoin()>=25) {
                    showAlertBantuan();
                }

            }
        });
    }

    private void showAlertBantuan() {
        AlertDialog.Builder bantuan = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);

        // Buat 2 textview untuk pesan dan input
        final TextView oke = new TextView(this);
        // The single-line view is added to the layout but never filled in this method.
        final TextView Input = new TextView(this);

        // Buat input field hanya untuk 1 line
        oke.setText("");
        Input.setSingleLine();
        // tambahkan textview ke dalam layout

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oke);
        layout.addView(Input);

        // set judul dan pesan dari alert dialog
        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        // teks bantuan diambil dari string resource berurutan, digeser sesuai jumlah jawaban
        bantuan.setMessage(getResources().getString(R.string.bantuan + shared.getJawab()));

        // tambahkan layout ke dalam alert dialog
        bantuan.setView(layout);

        // tambahkan tombol pada alert dialog
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            // tambahkan aksi ketika tombol alert dialog diklik
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // tambahkan kode untuk dismiss dialognya
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // Points are taken when the hint dialog closes: 45 becomes 20 and the label shows
                // the new total; the game-over branch runs only if the result is negative.
                shared.setPoin(shared.getPoin()-25);
                if(shared.getPoin()<0){
                    showAlertGameOver();
                }
                else {

                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));
                }
            }
        });
        // tampilkan dialognya
        bantuan.show();
    }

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
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // tambahkan kode untuk dismiss dialognya
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // The score was already raised before this dialog opened, so this only displays it
                // and then moves to Materi, finishing this screen so back does not return to it.
                int poinku = shared.getPoin();
                dialog.dismiss();
                // kirim nilai poin ke Textview
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan19.this, Materi.class));
                finish();
            }
        });
        // tampilkan dialognya
        benar.show();
    }

    private void showAlertSalah() {

        AlertDialog.Builder salah = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        salah.setTitle("Jawaban Anda Salah");
        salah.setMessage("POIN - 15");
        salah.setView(layout);
        salah.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            // tambahkan aksi ketika tombol alert dialog diklik
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // tambahkan kode untuk dismiss dialognya
        salah.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // The 15-point penalty is applied on close: 25 becomes 10, but 5 would become -10,
                // so the score is set to 0 in Shared and on screen and the game-over dialog
                // follows.
                shared.setPoin(shared.getPoin()-15);
                if(shared.getPoin()<0){
                    point.setText("0");
                    shared.setPoin(0);
                    showAlertGameOver();
                }
                else {
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));
                }
            }
        });
        salah.show();
    }

    private void showAlertGameOver() {
        AlertDialog.Builder gameover = new AlertDialog.Builder(this);

        LinearLayout over = new LinearLayout(this);
        // tambahkan textview untuk pesan
        final TextView game = new TextView(this);
        game.setText("");
        over.setOrientation(LinearLayout.VERTICAL);
        over.addView(game);
        // set judul dan pesan dari alert dialog
        gameover.setTitle("Game Over");
        gameover.setMessage("Selesai");
        // tambahkan layout ke dalam alertdialog
        gameover.setView(over);
        // Writes a warning-level log entry each time the game-over dialog is built.
        Log.w("disini", "alert salahselesai");
        // tambahkan tombol pada alert dialog
        gameover.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            // tambahkan aksi ketika tombol alert dialog diklik
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // tambahkan kode untuk dismiss dialognya
        gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // On close the final score is shown and Hasil replaces this screen.
                int poinku = shared.getPoin();
                dialog.dismiss();
                // kirim nilai poin ke Textview
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan19.this, Hasil.class));
                finish();
            }
        });
        // tampilkan dialognya
        gameover.show();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started and this screen finished, so
        // back always leads to the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
