/*
 * Shows one quiz question in a stored sequence and scores the player's answer, here with rb2 as
 * the correct choice. onCreate loads the progress counters from Shared and uses them to choose the
 * three option texts, the question string and the raw clip. The counters are the question index,
 * sound index, question number, points and option indexes. Checking a correct answer adds 10
 * points and advances every counter, then moves to Materi. A wrong answer subtracts 15 points,
 * clamped at 0, where game over leads to Hasil. Help costs 25 points. The dialogs' dismiss
 * listeners hold the score updates and navigation.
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

public class Pertanyaan15 extends ActionBarActivity{

    /**
     * point shows the score held in Shared and is refreshed whenever a dialog changes it.
     */
    private TextView nomor, materi1, point;
    private ImageButton buttonCek, mainkan, info;

    RadioButton rbA, rbB, rbC;
    RadioGroup radioGroupJawaban;

    /**
     * Built in onCreate for the current sound index, started by the play button and released in
     * onDestroy.
     */
    public MediaPlayer nada;

    //array jawaban
    private String[] arrayJawabanA, arrayJawabanB, arrayJawabanC;
    //SHARED PREF
    private Shared shared;

    /**
     * Releases the player created in onCreate when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);

        //array jawaban
        arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
        // Options B and C come from their own arrays and are indexed by separate Shared counters.
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

        //inisialisasi shared
        shared = new Shared(this);

        //inisialisai
        int soal = shared.getSoal();
        // The sound index selects the raw clip for this question.
        int nadaa = shared.getNada();
        shared.getJawab();

        buttonCek = (ImageButton) findViewById(R.id.cek);
        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor = (TextView) findViewById(R.id.txtno);
        point = (TextView) findViewById(R.id.txtpoin);
        // The saved score is shown at once, before any answer is given.
        point.setText(Integer.toString(shared.getPoin()));
        info = (ImageButton) findViewById(R.id.btnHelp);
        mainkan = (ImageButton) findViewById(R.id.btnplay);

        radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
        rbA = (RadioButton) findViewById(R.id.rb1);
        rbB = (RadioButton) findViewById(R.id.rb2);
        rbC = (RadioButton) findViewById(R.id.rb3);

        //nilai variable array
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        // Because all option counters advance together on each correct answer, question n shows
        // entry n of each array.
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);

        //id string soal berurutan, mulai dari id ini
        materi1.setText(R.string.materi+soal);
        // The question string id is R.string.materi plus soal, which relies on consecutive string
        // ids. For example, soal 2 shows the string two ids after R.string.materi.
        nomor.setText(Integer.toString(shared.getNo()));

        //inisialisasi nada
        int sound_id = getApplicationContext().getResources().getIdentifier("coba" + nadaa, "raw", getApplicationContext().getPackageName());
        // The clip name is built from the sound index, so index 7 loads raw resource "coba7".
        nada = MediaPlayer.create(getApplicationContext(), sound_id);

        //mainkan suara
        mainkan.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                nada.start();
            }
        });

        //knapp cek
        buttonCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection returns -1 and none of the branches run.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();

                // rb1 and rb3 are wrong here. The penalty waits until the wrong-answer dialog is
                // dismissed.
                if (selectedId == R.id.rb1){
                    showAlertSalah();
                }else if (selectedId == R.id.rb2){
                    //jawaban benar, simpan ke shared pref
                    shared.setPoin(shared.getPoin()+10);
                    // Points are saved first, then every counter steps forward by one so the
                    // following screen shows the next question, options, number and sound.
                    shared.setNo(shared.getNo()+1);
                    shared.setNada(shared.getNada()+1);
                    shared.setArrayjawabanA(shared.getArrayJawabanA()+1);
                    shared.setArrayjawabanB(shared.getArrayJawabanB()+1);
                    shared.setArrayjawabanC(shared.getArrayJawabanC()+1);
                    shared.setSoal(shared.getSoal()+1);
                    shared.setJawab(shared.getJawab()+1);

                    // Navigation to Materi happens in this dialog's dismiss listener.
                    showAlertBenar();
                }else if (selectedId == R.id.rb3){
                    showAlertSalah();
                }
            }
        });

        //Bantuan
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help requires at least 25 points, its price. With fewer points the button does
                // nothing.
                if(shared.getPoin()>=25){
                    showAlertBantuan();
                }
            }
        });
    }

    //alert bantuan
    private void showAlertBantuan(){


        // The hint comes from the string id R.string.bantuan plus the answer counter, a
        // consecutive-id lookup like the question text.
        AlertDialog.Builder bantuan = new AlertDialog.Builder(this);

        // Make a Linear Layout
        LinearLayout layout = new LinearLayout(this);
        // Make a TextView
        TextView oke = new TextView(this);
        // Make a TextView
        TextView Input = new TextView(this);


        //set area text
        oke.setText("");
        Input.setSingleLine();


        // Set Orientation
        layout.setOrientation(LinearLayout.VERTICAL);
        // Add TextView to LinearLayout
        layout.addView(oke);
        // Add TextView to LinearLayout
        layout.addView(Input);

        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        //id string bantuan berurutan, mulai dari id ini
        bantuan.setMessage(getResources().getString(R.string.bantuan+shared.getJawab()));

        bantuan.setView(layout);

        bantuan.setPositiveButton("Next", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {


            }
        });

        // The charge is applied when the dialog closes by any route, not only when Next is tapped.
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // For example, 40 points become 15. The label is refreshed unless the result is
                // negative, which leads to game over.
                shared.setPoin(shared.getPoin()-25);
                if(shared.getPoin()<0){
                    showAlertGameOver();
                }else{
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));
                }

            }
        });
        bantuan.show();
    }
    //alert True
    private void showAlertBenar(){


        // Confirmation for a correct answer. The score and counters were already updated before it
        // opens.
        AlertDialog.Builder benar = new AlertDialog.Builder(this);

        // Make a Linear Layout
        LinearLayout layout1 = new LinearLayout(this);
        // Make a TextView
        TextView message = new TextView(this);


        //set area text
        message.setText("");


        // Set Orientation
        layout1.setOrientation(LinearLayout.VERTICAL);
        // Add TextView to LinearLayout
        layout1.addView(message);


        benar.setTitle("Jawaban Anda Benar");
        benar.setMessage("POIN + 10");



        benar.setView(layout1);

        benar.setPositiveButton("Next", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {


            }
        });
        // Shows the saved score, then starts Materi and finishes this activity so it is not
        // returned to.
        benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan15.this, Materi.class));
                finish();

            }
        });
        benar.show();
    }
    //alert false
    private void showAlertSalah(){


        // Wrong-answer dialog. The 15-point loss is applied in its dismiss listener.
        AlertDialog.Builder salah = new AlertDialog.Builder(this);

        // Make a Linear Layout
        LinearLayout layout = new LinearLayout(this);


        // Set Orientation
        layout.setOrientation(LinearLayout.VERTICAL);


        salah.setTitle("Jawaban Anda Salah");
        salah.setMessage("POIN - 15");

        salah.setView(layout);

        salah.setPositiveButton("Next", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {

            }
        });
        salah.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A negative result is reset to 0 in both Shared and the label before game over.
                // For example, 5 minus 15 gives 0 and ends the game, while 30 minus 15 leaves 15
                // and the question stays open.
                shared.setPoin(shared.getPoin()-15);
                if(shared.getPoin()<0){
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

    //alert game over
    private void showAlertGameOver(){
        // The game-over dialog sends the player to Hasil once it is dismissed.
        AlertDialog.Builder gameover = new AlertDialog.Builder(this);

        // Make a Linear Layout
        LinearLayout over = new LinearLayout(this);
        // Make a TextView
        TextView game = new TextView(this);

        //set area text
        game.setText("");

        // Set Orientation
        over.setOrientation(LinearLayout.VERTICAL);
        // Add TextView to LinearLayout
        over.addView(game);

        gameover.setTitle("Game Over");
        gameover.setMessage("Selesai");
        gameover.setView(over);
        Log.w("disini","alert salah" +
                "selesai");
        gameover.setPositiveButton("Next", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {

            }
        });
        gameover.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                // Finishing after starting Hasil keeps this question off the back stack.
                startActivity(new Intent(Pertanyaan15.this, Hasil.class));
                finish();

            }
        });
        gameover.show();
    }

    /**
     * The superclass call finishes the activity, and MainActivity is then opened so back always
     * leads to the main screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Pertanyaan15.this, MainActivity.class));
        finish();

    }
}
