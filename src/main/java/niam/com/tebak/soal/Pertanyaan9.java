/*
 * Runs one quiz question screen, with all progress kept in Shared so it carries across screens.
 * onCreate reads stored counters to pick the question text, the three answer labels, the sound
 * clip and the points shown. The check button treats only the second radio button as correct: it
 * adds 10 points, advances every counter by one and opens a dialog that leads to Materi. Wrong
 * answers cost 15 points when their dialog closes; a negative total is reset to 0 and shows a
 * game-over dialog that leads to Hasil. Help costs 25 points and needs at least 25 to open.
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

public class Pertanyaan9 extends ActionBarActivity {

    private ImageButton buttonCek, info, mainkan;
    private Shared shared;
    private TextView materi1,
            nomor, point;
    RadioGroup radioGroupJawaban;
    RadioButton rbA, rbB, rbC;
    /**
     * Created in onCreate from a raw resource and released in onDestroy; the play button restarts
     * this same instance.
     */
    public MediaPlayer nada;
    /**
     * Each array holds one option label per question, indexed by its own counter stored in Shared.
     */
    private String[] arrayJawabanA, arrayJawabanB, arrayJawabanC;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player built in onCreate once the screen is gone.
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);

        arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

        shared = new Shared(this);
        // soal selects the question text and nadaa selects the sound clip; both are advanced on a
        // correct answer.
        int soal = shared.getSoal();
        int nadaa = shared.getNada();
        shared.getJawab();

        buttonCek = (ImageButton) findViewById(R.id.cek);
        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor = (TextView) findViewById(R.id.txtno);
        point = (TextView) findViewById(R.id.txtpoin);
        // Points come from storage, so the total shown carries over from earlier question screens.
        point.setText(Integer.toString(shared.getPoin()));
        info = (ImageButton) findViewById(R.id.btnHelp);
        mainkan = (ImageButton) findViewById(R.id.btnplay);

        radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
        rbA = (RadioButton) findViewById(R.id.rb1);
        rbB = (RadioButton) findViewById(R.id.rb2);
        rbC = (RadioButton) findViewById(R.id.rb3);

        // Each label is read at a separate stored index, and a correct answer moves all three
        // indices by one, so the three arrays must stay aligned row by row with the questions.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);

        // id string materi pertama, digeser sesuai nomor soal
        // The string id is computed as a base id plus the question index, so it only hits the
        // right text while those resources keep consecutive ids in that order; e.g. soal 3 gives
        // 2131492929.
        materi1.setText(R.string.materi + soal);
        nomor.setText(Integer.toString(shared.getNo()));

        // For example, nadaa 4 looks up the raw resource coba4; getIdentifier gives 0 when no
        // resource has that name.
        String nada_Name = "coba" + nadaa;
        int sound_id = getApplicationContext().getResources().getIdentifier(nada_Name, "raw", getApplicationContext().getPackageName());
        nada = MediaPlayer.create(getApplicationContext(), sound_id);

        mainkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nada.start();
            }
        });

        buttonCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With nothing selected this returns -1, which matches no branch, so the tap does
                // nothing.
                int checked = radioGroupJawaban.getCheckedRadioButtonId();
                if (checked == R.id.rb1) {
                    showAlertSalah();
                } else if (checked == R.id.rb2) {
                    // Points are added at once and saved, but the on-screen total only changes
                    // when the correct-answer dialog is dismissed.
                    int poin = shared.getPoin(); // untuk menghitung point
                    shared.setPoin(poin + 10);

                    // Every progress counter moves by one together, so the next screen reads the
                    // next question's number, sound, options, text and help entry; skipping one
                    // would leave that item out of step.
                    int no = shared.getNo();
                    shared.setNo(no + 1);               // jumlah soal yang di jawab
                    int nada1 = shared.getNada();
                    shared.setNada(nada1 + 1);         // nada
                    int arrayjawabanA = shared.getArrayJawabanA();
                    shared.setArrayjawabanA(arrayjawabanA + 1);
                    int arrayjawabanB = shared.getArrayJawabanB();
                    shared.setArrayjawabanB(arrayjawabanB + 1);
                    int arrayjawabanC = shared.getArrayJawabanC();
                    shared.setArrayjawabanC(arrayjawabanC + 1);


                    int soal = shared.getSoal();
                    shared.setSoal(soal + 1); // soal
                    int jawab = shared.getJawab();
                    shared.setJawab(jawab + 1);

                    showAlertBenar();
                } else if (checked == R.id.rb3) {
                    showAlertSalah();
                }

            }
        });


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int poin = shared.getPoin(); // untuk menghitung point
                // Help opens only with 25 points or more; the cost itself is taken when the dialog
                // closes.
                if (poin >= 25) {
                    showAlertBantuan();

                }
            }
        });
    }

    /**
     * Shows the help text for the current jawab counter and charges 25 points when the dialog goes
     * away.
     */
    private void showAlertBantuan() {
        AlertDialog.Builder bantuan = new AlertDialog.Builder(Pertanyaan9.this);
        LinearLayout layout = new LinearLayout(this);
        TextView oke = new TextView(this);
        TextView Input = new TextView(this);
        oke.setText("");

        Input.setSingleLine();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oke);
        layout.addView(Input);
        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        // id string bantuan pertama, digeser sesuai nomor jawaban
        // Help text id is base plus the jawab counter, relying on consecutive string ids the same
        // way as the question text.
        bantuan.setMessage(getResources().getString(R.string.bantuan + shared.getJawab()));
        bantuan.setView(layout);
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // The charge is applied on dismiss, so closing by Next or by back both cost 25; for
        // example 30 points leaves 5.
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


                int poin = shared.getPoin(); // untuk menghitung point
                shared.setPoin(poin - 25);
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


    /**
     * Confirms a correct answer; the points were already added by the check handler, so dismissing
     * only shows the stored total, opens Materi and finishes this screen.
     */
    private void showAlertBenar() {
        AlertDialog.Builder benar = new AlertDialog.Builder(Pertanyaan9.this);
        LinearLayout layout1 = new LinearLayout(this);
        TextView message = new TextView(this);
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

        benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));

                // Finishing here keeps the answered question off the back stack.
                startActivity(new Intent(Pertanyaan9.this, Materi.class));
                finish();
            }
        });
        benar.show();
    }


    /**
     * Applies the 15-point penalty on dismiss rather than when the answer is checked.
     */
    private void showAlertSalah() {
        AlertDialog.Builder salah = new AlertDialog.Builder(Pertanyaan9.this);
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

        salah.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // For example, 20 points become 5 and stay on screen; 10 points become -5, which
                // the branch below turns into 0 and game over.
                int poin = shared.getPoin(); // untuk menghitung point
                shared.setPoin(poin - 15);


                if (shared.getPoin() < 0) {
                    point.setText("0");
                    // The stored value is reset too, so later screens never read a negative total.
                    shared.setPoin(0);
                    showAlertGameOver();

                } else {
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));

                }

            }
        });
        salah.show();
    }

    /**
     * Ends the run: dismissing shows the stored points, opens Hasil and finishes this screen.
     */
    private void showAlertGameOver() {
        AlertDialog.Builder gameover = new AlertDialog.Builder(Pertanyaan9.this);
        LinearLayout over = new LinearLayout(this);

        TextView game = new TextView(this);
        game.setText("");

        over.setOrientation(LinearLayout.VERTICAL);
        over.addView(game);

        gameover.setTitle("Game Over");
        gameover.setMessage("Selesai");
        gameover.setView(over);

        Log.w("disini", "alert salahselesai");

        gameover.setPositiveButton("Next", new DialogInterface.OnClickListener() {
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

                startActivity(new Intent(Pertanyaan9.this, Hasil.class));
                finish();

            }
        });
        gameover.show();


    }

    @Override
    public void onBackPressed() {
        // The base call closes this screen, then the main menu is started so that back leads there
        // and not to an earlier question.
        super.onBackPressed();
        startActivity(new Intent(Pertanyaan9.this, MainActivity.class));
        finish();

    }
}
