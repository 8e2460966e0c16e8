/*
 * Shows one quiz question in a stored sequence and scores the player's answer. onCreate reads the
 * progress counters from Shared. These are the question index, sound index, question number,
 * points and three option indexes, and they fill the three radio buttons, the question text and
 * the clip played by the play button. The check button decides the outcome. A correct pick here is
 * rb3: it adds 10 points, advances every counter by one, then opens Materi. A wrong pick costs 15
 * points, and the points are clamped at 0 with a game over that leads to Hasil. The help button
 * costs 25 points. The point changes and all navigation take effect in the dialogs' dismiss
 * listeners, so closing a dialog in any way applies them.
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

public class Pertanyaan14 extends ActionBarActivity{

    /**
     * point mirrors the score kept in Shared and is rewritten after every change to it.
     */
    private TextView nomor, materi1, point;
    private ImageButton buttonCek, mainkan, info;

    RadioButton rbA, rbB, rbC;
    RadioGroup radioGroupJawaban;

    /**
     * Created in onCreate from the current sound index and released in onDestroy, so it lives
     * exactly as long as this screen.
     */
    public MediaPlayer nada;

    //array jawaban
    private String[] arrayJawabanA, arrayJawabanB, arrayJawabanC;
    //SHARED PREF
    private Shared shared;

    /**
     * Frees the player created in onCreate once the activity is gone.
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
        // Each option column has its own string array, and each is indexed by its own counter in
        // Shared.
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

        //inisialisasi shared
        shared = new Shared(this);

        //inisialisai
        int soal = shared.getSoal();
        // The sound index picks which raw clip this question plays.
        int nadaa = shared.getNada();
        shared.getJawab();

        buttonCek = (ImageButton) findViewById(R.id.cek);
        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor = (TextView) findViewById(R.id.txtno);
        point = (TextView) findViewById(R.id.txtpoin);
        point.setText(Integer.toString(shared.getPoin()));
        info = (ImageButton) findViewById(R.id.btnHelp);
        mainkan = (ImageButton) findViewById(R.id.btnplay);

        radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
        rbA = (RadioButton) findViewById(R.id.rb1);
        rbB = (RadioButton) findViewById(R.id.rb2);
        rbC = (RadioButton) findViewById(R.id.rb3);

        //nilai variable array
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        // Every counter moves up by one on each correct answer. So at question index n, all three
        // buttons show entry n of their arrays.
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);

        //id string soal berurutan, mulai dari id ini
        materi1.setText(R.string.materi+soal);
        // The question text uses resource id arithmetic, which relies on the question strings
        // having consecutive ids. For example, with soal equal to 3 it shows the string whose id
        // is three past R.string.materi.
        nomor.setText(Integer.toString(shared.getNo()));

        //inisialisasi nada
        int sound_id = getApplicationContext().getResources().getIdentifier("coba" + nadaa, "raw", getApplicationContext().getPackageName());
        // The clip is looked up by name, so a sound index of 4 loads the raw resource "coba4".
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
                // With nothing selected the id is -1, which matches no branch, so the click does
                // nothing.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();

                // rb1 and rb2 are the wrong answers for this question. Their penalty is applied
                // only when the wrong-answer dialog closes.
                if (selectedId == R.id.rb1){
                    showAlertSalah();
                }else if (selectedId == R.id.rb2){
                    showAlertSalah();
                }else if (selectedId == R.id.rb3){
                    //jawaban benar, simpan ke shared pref
                    shared.setPoin(shared.getPoin()+10);
                    // Points are added before the dialog appears, and every counter advances
                    // together so the next screen shows the next question, options, number and
                    // clip.
                    shared.setNo(shared.getNo()+1);
                    shared.setNada(shared.getNada()+1);
                    shared.setArrayjawabanA(shared.getArrayJawabanA()+1);
                    shared.setArrayjawabanB(shared.getArrayJawabanB()+1);
                    shared.setArrayjawabanC(shared.getArrayJawabanC()+1);
                    shared.setSoal(shared.getSoal()+1);
                    shared.setJawab(shared.getJawab()+1);

                    // The dialog's dismiss listener is what leaves this screen for Materi.
                    showAlertBenar();
                }
            }
        });

        //Bantuan
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help is offered only when the player can afford its 25-point cost. Below that,
                // the click is ignored.
                if(shared.getPoin()>=25){
                    showAlertBantuan();
                }
            }
        });
    }

    //alert bantuan
    private void showAlertBantuan(){


        // Builds the help dialog. Its hint text is the string R.string.bantuan offset by the
        // answer counter, again relying on consecutive string ids.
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

        // The 25-point charge is made on dismiss. It therefore applies whether the player taps
        // Next or closes the dialog another way.
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Since the button requires at least 25 points, a score of 30 becomes 5 here and
                // the label is updated. A negative result would lead to game over instead.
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


        // Builds the confirmation for a correct answer. The points and counters were already saved
        // before it appears.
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
        // On dismiss the label shows the new score. Then Materi is started and this activity
        // finished, so back navigation skips this question.
        benar.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan14.this, Materi.class));
                finish();

            }
        });
        benar.show();
    }
    //alert false
    private void showAlertSalah(){


        // Builds the wrong-answer dialog. Its 15-point penalty is applied only on dismiss.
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
                // The score never stays negative. For example, 10 minus 15 gives -5, which is
                // stored and shown as 0 before game over. A score of 20 becomes 5 and play
                // continues on the same question.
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
        // Builds the game-over dialog. Its dismiss listener reads the current score, shows it,
        // then opens Hasil and finishes this screen.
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
                // Hasil is opened in place of this screen, and finishing this activity removes it
                // from the back stack.
                startActivity(new Intent(Pertanyaan14.this, Hasil.class));
                finish();

            }
        });
        gameover.show();
    }

    /**
     * The default handling finishes the activity. MainActivity is then started so back always
     * returns to the main screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Pertanyaan14.this, MainActivity.class));
        finish();

    }
}
