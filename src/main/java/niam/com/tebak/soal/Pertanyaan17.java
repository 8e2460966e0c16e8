/*
 * Runs one multiple-choice question of the quiz. It shows three answer texts chosen from string
 * arrays by indexes kept in Shared, plays a sound clip, and checks the selected radio button; here
 * the first option, rb1, is the correct one. A correct answer adds 10 points and moves every
 * per-question counter in Shared forward before a dialog leads on to Materi. A wrong answer costs
 * 15 points once its dialog closes. A help dialog shows the current explanation and costs 25
 * points, and a score below zero ends in a game-over dialog that opens Hasil.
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
 * Keeps no progress itself; the score and every index live in shared and are updated there.
 */
public class Pertanyaan17 extends ActionBarActivity
{

    RadioGroup radioGroupJawaban;
    RadioButton rbA, rbB, rbC;

    private ImageButton buttonCek;
    private TextView materi1;
    private TextView nomor;
    private TextView point;
    private ImageButton info;
    private ImageButton mainkan;


    /**
     * Complete option lists for slots A, B and C, of which only the stored index is shown.
     */
    private String[] arrayJawabanA;
    private String[] arrayJawabanB;
    private String[] arrayJawabanC;
    private Shared shared;

    /**
     * Assigned in onCreate and released in onDestroy.
     */
    public MediaPlayer nada;



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);


        arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);

        shared = new Shared(this);

        // Taken once when the screen is built; later changes to Shared do not update this screen's
        // text or sound.
        int soal = shared.getSoal();
        int nadaa = shared.getNada();
        shared.getJawab();

        buttonCek = (ImageButton) findViewById(R.id.cek);

        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor = (TextView) findViewById(R.id.txtno);
        point = (TextView) findViewById(R.id.txtpoin);
        point.setText(Integer.toString(shared.getPoin()));

        info= (ImageButton) findViewById(R.id.btnHelp);

        mainkan= (ImageButton) findViewById(R.id.btnplay);


        radioGroupJawaban = (RadioGroup) findViewById(R.id.radiogrupJawaban);
        rbA = (RadioButton) findViewById(R.id.rb1);
        rbB = (RadioButton) findViewById(R.id.rb2);
        rbC = (RadioButton) findViewById(R.id.rb3);

        // Each stored index picks one entry, e.g. a C index of 2 shows arrayJawabanC[2]; it must
        // be below that array's length.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);

        // The offset is added to the resource id, so soal 5 selects the string five ids past
        // R.string.materi, which needs those ids to be consecutive.
        materi1.setText(R.string.materi+soal);
        nomor.setText(Integer.toString(shared.getNo()));

        // Builds the raw resource name from the stored sound number, e.g. 7 gives coba7;
        // getIdentifier yields 0 if no resource matches.
        int sound_id= getApplicationContext().getResources().getIdentifier("coba"+nadaa, "raw", getApplicationContext().getPackageName());
        nada=MediaPlayer.create(getApplicationContext(), sound_id);

        mainkan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                nada.start();
            }
        });

        buttonCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected this is -1, and no branch runs.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();

                // In this question rb1 is correct, and rb2 and rb3 both lead to the wrong-answer
                // dialog.
                if (selectedId == R.id.rb1) {
                    // All counters move forward before the dialog, so Materi and the next screen
                    // read the next question's data; e.g. a number of 5 becomes 6.
                    shared.setPoin(shared.getPoin() + 10);//poin
                    shared.setNo(shared.getNo() + 1);//nomor
                    shared.setNada(shared.getNada() + 1);//nada
                    shared.setArrayjawabanA(shared.getArrayJawabanA() + 1);//array
                    shared.setArrayjawabanB(shared.getArrayJawabanB() + 1);//array
                    shared.setArrayjawabanC(shared.getArrayJawabanC() + 1);//array
                    shared.setSoal(shared.getSoal() + 1);//soal
                    shared.setJawab(shared.getJawab() + 1);//penjelasan
                    showAlertBenar();
                } else if (selectedId == R.id.rb2) {
                    showAlertSalah();
                } else if (selectedId == R.id.rb3) {
                    // The 15-point deduction is deferred to the moment the wrong-answer dialog
                    // closes.
                    showAlertSalah();//poin berkurang
                }
            }
        });

        info.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Requires at least 25 points, so the help cost is taken from a score that covers
                // it; lower scores get no response.
                if(shared.getPoin()>=25){
                    showAlertBantuan();
                }
            }
        });
    }


    private void  showAlertBantuan()
    {
        AlertDialog.Builder bantuan = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        TextView oke = new TextView(this);
        TextView Input = new TextView(this);
        oke.setText("");
        Input.setSingleLine();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oke);
        layout.addView(Input);
        bantuan.setTitle("Bantuan = POIN KURANGI 25");

        // The explanation is found by offsetting R.string.bantuan by jawab, e.g. jawab 2 gives the
        // string two ids further on.
        bantuan.setMessage(getResources().getString(R.string.bantuan+shared.getJawab()));

        bantuan.setView(layout);
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            // Empty on purpose: pressing the button closes the dialog, and the dismiss listener
            // does the work.
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        // Charging on dismissal means Back or an outside tap costs the same 25 points; e.g. 25
        // points become 0 and the label shows 0.
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            public void onDismiss(DialogInterface dialog)
            {
                shared.setPoin(shared.getPoin() - 25);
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


    /**
     * Shows the correct-answer result; the points and counters were already saved before this
     * call.
     */
    private void showAlertBenar()
    {
        AlertDialog.Builder benar = new AlertDialog.Builder(this);
        LinearLayout layout1 = new LinearLayout(this);
        TextView message = new TextView(this);
        message.setText("");
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout1.addView(message);
        benar.setTitle("Jawaban Anda Benar");
        benar.setMessage("POIN + 10");
        benar.setView(layout1);
        benar.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton) { }
        });

        benar.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            public void onDismiss(DialogInterface dialog)
            {
                // Shows the already-raised score, then opens Materi and finishes this screen so
                // Back cannot return to it.
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan17.this, Materi.class));
                finish();
            }
        });
        benar.show();
    }



    private void  showAlertSalah()
    {
        AlertDialog.Builder salah = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        salah.setTitle("Jawaban Anda Salah");
        salah.setMessage("POIN - 15");

        salah.setView(layout);
        salah.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });



        salah.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            public void onDismiss(DialogInterface dialog) {
                // Example: 5 points become -10, which is stored and shown as 0 before game over;
                // 30 points become 15.
                shared.setPoin(shared.getPoin()-15);
                if (shared.getPoin()<0){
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
     * Ends the game; any way of closing this dialog goes on to Hasil.
     */
    private void  showAlertGameOver()
    {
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
        gameover.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        gameover.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            public void onDismiss(DialogInterface dialog) {
                // Whatever Shared holds is shown, e.g. 0 after the clamp in the wrong-answer path.
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan17.this, Hasil.class));
                finish();
            }
        });
        gameover.show();
    }

    @Override
    public void onBackPressed()
    {
        // Default Back handling closes this screen, and MainActivity is then started explicitly,
        // so Back always leads to the main menu.
        super.onBackPressed();
        startActivity(new Intent(Pertanyaan17.this, MainActivity.class));
        finish();
    }

}
