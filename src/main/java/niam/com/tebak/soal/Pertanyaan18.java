/*
 * Runs one quiz screen in which the player hears a tone, picks one of three answers and can pay
 * points for a hint, with all progress stored through a Shared object. onCreate reads the current
 * question, tone, answer indexes and score from Shared, fills the layout and wires the play, check
 * and help buttons. Choosing the first radio button advances every counter and opens the
 * correct-answer dialog, which moves on to Materi; the other two open the wrong-answer dialog,
 * which costs points and can lead to the game-over dialog and then Hasil. Each dialog does its
 * work in its dismiss listener, so that work runs however the dialog is closed.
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

public class Pertanyaan18 extends ActionBarActivity {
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
     * Player for the current question's tone; it is created in onCreate and released in onDestroy,
     * so onDestroy relies on onCreate having assigned it.
     */
    public MediaPlayer nada;
    private ImageButton mainkan;
    private Shared shared;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);
        // The three arrays hold the texts for answers A, B and C; Shared supplies the index into
        // each, so every index must stay below its array's length or the lookups below throw.
        arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

        shared = new Shared(this);
        // soal and nadaa are read only once here; the increments made by the check handler are
        // seen only when the next screen reads Shared again.
        final int soal = shared.getSoal();
        final int nadaa = shared.getNada();
        shared.getJawab();

        buttonCek = (ImageButton) findViewById(R.id.cek);
        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor = (TextView) findViewById(R.id.txtno);
        point = (TextView) findViewById(R.id.txtpoin);
        point.setText(Integer.toString(shared.getPoin()));
        info = (ImageButton) findViewById(R.id.btnHelp);

        mainkan=(ImageButton) findViewById(R.id.btnplay);

        radioGroupJawaban = (RadioGroup)findViewById(R.id.radiogrupJawaban);

        rbA = (RadioButton)findViewById(R.id.rb1);
        rbB = (RadioButton)findViewById(R.id.rb2);
        rbC = (RadioButton)findViewById(R.id.rb3);
        // Each button shows the entry at its own index from Shared; a correct answer advances all
        // three indexes together, so they move in step.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
        // teks soal diambil dari string resource berurutan, digeser sesuai nomor soal
        materi1.setText(R.string.materi + soal);
        nomor.setText(Integer.toString(shared.getNo()));
        // The tone is found by name among the raw resources: for example a nada value of 3 looks
        // for a resource named coba3.
        int sound_id = getApplicationContext().getResources().getIdentifier("coba" + nadaa, "raw", getApplicationContext().getPackageName());
        nada = MediaPlayer.create(getApplicationContext(), sound_id);

        mainkan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Every press starts the one player built in onCreate.
                nada.start();
            }
        });

        buttonCek.setOnClickListener(new View.OnClickListener() {

            @Override

           public void onClick(View v){
                // getCheckedRadioButtonId gives -1 when nothing is chosen, which matches no
                // branch, so pressing check without a choice does nothing.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();
                // cari tahu mengenai RadioButton yang mana yang dipilih oleh user
                if (selectedId==R.id.rb1) {// jawaban A
                    // The first button is the only answer treated as correct here; the score rises
                    // by 10 (20 becomes 30) and the question number, tone, three answer indexes,
                    // question and answer count all advance by one before the dialog opens.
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
                    // Both remaining choices lead to the same penalty dialog; no counter moves, so
                    // the player stays on this question.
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

                // Help is offered only with at least 25 points, the price charged when its dialog
                // closes; with fewer points the press is ignored.
                if(shared.getPoin()>=25) {
                    showAlertBantuan();
                }

            }
        });

    }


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
        // teks bantuan diambil dari string resource berurutan, digeser sesuai jumlah jawaban
        bantuan.setMessage(getResources().getString(R.string.bantuan + shared.getJawab()));
        bantuan.setView(layout);
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });

        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // The charge is applied on dismiss: 30 points become 5 and the label is refreshed;
                // only a result below zero leads to game over.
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
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // Shows the score already raised in the check handler, then replaces this screen
                // with Materi; finish removes it from the back stack.
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan18.this, Materi.class));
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
        salah.setPositiveButton("Next", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });
        salah.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // A wrong answer costs 15: 20 becomes 5, while 10 would become -5, which is reset
                // to 0 in both Shared and the label before the game-over dialog opens.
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

        gameover.setTitle("Game Over");
        gameover.setMessage("Selesai");
        gameover.setView(over);
        Log.w("disini", "alert salahselesai");

        // tambahkan tombol pada alert dialog
        gameover.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            // tambahkan aksi ketika tombol alert dialog diklik
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // tambahkan kode untuk dismiss dialognya
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // Closing the game-over dialog shows the final score and hands over to Hasil,
                // ending this screen.
                int poinku = shared.getPoin();
                dialog.dismiss();
                // kirim nilai poin ke Textview
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan18.this, Hasil.class));
                finish();
            }
        });
        // tampilkan dialognya
        gameover.show();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is opened and this screen
        // finished, so back leads to the main screen rather than an earlier question.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
