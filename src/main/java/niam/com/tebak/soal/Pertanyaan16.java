/*
 * Runs one multiple-choice question of the quiz. It shows three answer texts chosen from string
 * arrays by indexes kept in Shared, plays a sound clip, and checks the selected radio button; here
 * the second option, rb2, is the correct one. A correct answer adds 10 points and moves every
 * per-question counter in Shared forward before a dialog leads on to Materi. A wrong answer costs
 * 15 points once its dialog closes. A help dialog shows the current explanation and costs 25
 * points, and any score that falls below zero ends in a game-over dialog that opens Hasil.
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
 * Holds no progress of its own: score and all indexes are read from and written back to shared at
 * each step.
 */
public class Pertanyaan16 extends ActionBarActivity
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
     * Full option lists for slots A, B and C; only the entry at the index stored in Shared is
     * displayed.
     */
    private String[] arrayJawabanA;
    private String[] arrayJawabanB;
    private String[] arrayJawabanC;
    private Shared shared;

    /**
     * Created in onCreate and released in onDestroy, so it is valid for the whole visible life of
     * the screen.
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

        // Read once here, so the increments made in the check handler do not change what this
        // screen already shows.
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

        // Each stored index selects one entry, e.g. an A index of 3 shows arrayJawabanA[3]; each
        // index must stay below its array's length.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);

        // Adds soal to the resource id itself, so soal 2 picks the string whose id is two past
        // R.string.materi; this relies on those strings having consecutive ids.
        materi1.setText(R.string.materi+soal);
        nomor.setText(Integer.toString(shared.getNo()));

        // The raw resource name is built from the stored sound number, e.g. 4 gives coba4;
        // getIdentifier returns 0 when no such resource exists.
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
                // Returns -1 when no option is selected, which matches no branch, so the tap then
                // does nothing.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();

                // In this question rb1 and rb3 are both wrong and only rb2 scores.
                if (selectedId == R.id.rb1) {
                    showAlertSalah();
                } else if (selectedId == R.id.rb2) {
                    // Every counter is advanced before the dialog opens, so Shared already points
                    // at the next question's answers, sound, text and explanation by the time
                    // Materi starts; e.g. 40 points become 50.
                    shared.setPoin(shared.getPoin() + 10);//poin
                    shared.setNo(shared.getNo() + 1);//nomor
                    shared.setNada(shared.getNada() + 1);//nada
                    shared.setArrayjawabanA(shared.getArrayJawabanA() + 1);//array
                    shared.setArrayjawabanB(shared.getArrayJawabanB() + 1);//array
                    shared.setArrayjawabanC(shared.getArrayJawabanC() + 1);//array
                    shared.setSoal(shared.getSoal() + 1);//soal
                    shared.setJawab(shared.getJawab() + 1);//penjelasan
                    showAlertBenar();
                } else if (selectedId == R.id.rb3) {
                    // No points are taken here; the 15-point deduction happens when the
                    // wrong-answer dialog closes.
                    showAlertSalah();//poin berkurang
                }
            }
        });

        info.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Help opens only at 25 points or more, so the 25-point charge starts from a score
                // that can pay it; below that the tap is ignored.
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

        // Uses the same id offset as the question text: a jawab value of 3 picks the string three
        // ids past R.string.bantuan.
        bantuan.setMessage(getResources().getString(R.string.bantuan+shared.getJawab()));

        bantuan.setView(layout);
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            // Left empty because the positive button already closes the dialog, which fires the
            // dismiss listener below.
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        // The charge sits in the dismiss listener so it applies however the dialog closes,
        // including Back or a tap outside; e.g. 30 points become 5 and the label shows 5.
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            public void onDismiss(DialogInterface dialog)
            {
                shared.setPoin(shared.getPoin() - 25);
                // A negative result leads straight to game over, and the stored score is not reset
                // here.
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
     * The score and counters were already updated by the caller, so this dialog only reports them
     * and moves on.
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
                // Reads the score already raised by 10, refreshes the label, then opens Materi and
                // finishes so this question is not left on the back stack.
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan16.this, Materi.class));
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
                // Example: 10 points become -5, which is stored and shown as 0 before game over;
                // 40 points simply become 25.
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
     * Final dialog of a lost game; closing it in any way leads to Hasil.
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
                // After a wrong answer this is the clamped value 0; after a help charge it can be
                // the negative remainder.
                int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan16.this, Hasil.class));
                finish();
            }
        });
        gameover.show();
    }

    @Override
    public void onBackPressed()
    {
        // The default Back handling finishes this screen, and MainActivity is then started
        // explicitly, so Back from a question always returns to the main menu.
        super.onBackPressed();
        startActivity(new Intent(Pertanyaan16.this, MainActivity.class));
        finish();
    }

}
