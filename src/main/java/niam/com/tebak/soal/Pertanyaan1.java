/*
 * A question screen that shows three answer options, plays a tune and scores the chosen answer. In
 * onCreate it reads its state from Shared: the indices into three option arrays, the tune number,
 * the question number and the points. The answer, help and game-over dialogs write updated values
 * back before moving on. A right answer advances the counters and opens Materi; a wrong answer or
 * paid help costs points on the same screen, and points below zero end the game on Hasil.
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

public class Pertanyaan1 extends ActionBarActivity{
    private ImageButton buttonCek;
    private ImageButton info;
    private ImageButton mainkan;
    private TextView nomor;
    private TextView point;
    private TextView materi1;
    private Shared shared;
    /**
     * Created in onCreate for the stored tune and released in onDestroy.
     */
    public MediaPlayer nada;
    /**
     * Option texts for buttons A, B and C; the stored index in Shared picks one entry from each.
     */
    private String[] arrayJawabanA;
    private String[] arrayJawabanB;
    private String[] arrayJawabanC;
    RadioGroup radioGroupJawaban;
    RadioButton rbA;
    RadioButton rbB;
    RadioButton rbC;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);
        arrayJawabanA = getResources().getStringArray(R.array.pilihanA);
        arrayJawabanB = getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC = getResources().getStringArray(R.array.pilihanC);
        shared= new Shared(this);
        final int soal = shared.getSoal();
        final int nadaa = shared.getNada();
        shared.getJawab();
        buttonCek=(ImageButton) findViewById(R.id.cek);
        materi1 = (TextView) findViewById(R.id.txtmateri);
        nomor=(TextView) findViewById(R.id.txtno);
        point=(TextView) findViewById(R.id.txtpoin);
        point.setText(Integer.toString(shared.getPoin()));
        info = (ImageButton) findViewById(R.id.btnHelp);
        mainkan= (ImageButton) findViewById(R.id.btnplay);
        radioGroupJawaban=(RadioGroup) findViewById(R.id.radiogrupJawaban);
        rbA=(RadioButton)  findViewById(R.id.rb1);
        rbB=(RadioButton)  findViewById(R.id.rb2);
        rbC=(RadioButton)  findViewById(R.id.rb3);
        // The stored indices must stay below each array's length, or these lookups throw; each
        // right answer raises all three by one, so index 2 shows the third entry of each array.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);
        // The sum is an int, so setText treats it as a string resource id: the id of
        // R.string.materi moved on by the stored SOAL value.
        materi1.setText(R.string.materi + soal);
        nomor.setText(Integer.toString(shared.getNo()));

        // Looks up a raw resource named "coba" plus the stored NADA value, for example coba3 when
        // NADA is 3; getIdentifier returns 0 when no such resource exists.
        final int sound_id = getApplicationContext().getResources().getIdentifier("coba" + nadaa, "raw", getApplicationContext().getPackageName());
        nada = MediaPlayer.create(getApplicationContext(), sound_id);

        mainkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nada.start();
            }
        });

        buttonCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the third option counts as right. The first two both show the wrong-answer
                // dialog, and with nothing checked (-1) the press does nothing.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();
                if (selectedId == R.id.rb1){
                    showAlertSalah();
                }else if (selectedId == R.id.rb2){
                    showAlertSalah();
                }else if (selectedId == R.id.rb3){
                    // Points rise by 10, and the question, tune, option-index, SOAL and JAWAB
                    // values each rise by one, so 50 points and number 1 become 60 and 2; KUL is
                    // advanced later by Materi.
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
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help is offered only while at least 25 points remain; below that, the button
                // does nothing.
                if (shared.getPoin() >= 25) {
                    showAlertBantuan();
                }
            }
        });
    }
    private void showAlertBantuan(){
        AlertDialog.Builder bantuan= new
                AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        final TextView oke = new TextView(this);
        final TextView Input = new TextView(this);
        oke.setText("");
        Input.setSingleLine();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oke);
        layout.addView(Input);
        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        // R.string.bantuan plus the stored JAWAB value is used as the resource id, so the hint
        // text follows the number of right answers given.
        bantuan.setMessage(getResources().getString(R.string.bantuan + shared.getJawab()));
        bantuan.setView(layout);
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener(){

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The cost is taken when the dialog is dismissed by any means, not only through
                // Next; for example, 40 points become 15.
                shared.setPoin(shared.getPoin() - 25);
                if (shared.getPoin() < 0) {
                    showAlertGameOver();
                } else {
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));
                }
            }});
        bantuan.show();
    }

    private void showAlertBenar(){
        AlertDialog.Builder benar= new
                AlertDialog.Builder(this);
        LinearLayout layout1 = new LinearLayout(this);
        final TextView message = new TextView(this);
        message.setText("");
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout1.addView(message);
        benar.setTitle("Jawaban Anda Benar");
        benar.setMessage("POIN + 10");
        benar.setView(layout1);
        benar.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        benar.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Points were already raised before this dialog opened, so the value shown here
                // includes the +10.
                int poinku;
                poinku=shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                // Materi decides whether the next question or the results screen follows.
                startActivity(new Intent(Pertanyaan1.this,Materi.class));
                finish();
            }});
        benar.show();
    }

    private void showAlertSalah(){
        AlertDialog.Builder salah= new
                AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        salah.setTitle("Jawaban Anda Salah");
        salah.setMessage("POIN - 15");
        salah.setView(layout);
        salah.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        salah.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The 15 points come off on dismissal, and a result below zero is stored as 0
                // before the game-over dialog, so 10 points end the game with 0 rather than -5.
                // Otherwise the player stays on this question and may answer again.
                shared.setPoin(shared.getPoin() - 15);
                if (shared.getPoin() < 0) {
                    point.setText("0");
                    shared.setPoin(0);
                    showAlertGameOver();
                } else {
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));
                }
            }});
        salah.show();
    }

    private void showAlertGameOver(){
        AlertDialog.Builder gameover= new
                AlertDialog.Builder(this);
        LinearLayout over = new LinearLayout(this);
        final TextView game = new TextView(this);
        game.setText("");
        over.setOrientation(LinearLayout.VERTICAL);
        over.addView(game);
        gameover.setTitle("Game Over");
        gameover.setMessage("Selesai");
        gameover.setView(over);
        Log.w("disini", "alert salahselesai");
        gameover.setPositiveButton("Next", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        gameover.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                int poinku;
                poinku=shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                // The results screen shows whatever POIN holds at this point.
                startActivity(new Intent(Pertanyaan1.this,Hasil.class));
                finish();
            }});
        gameover.show();
    }

    /**
     * Back returns to the main menu and leaves saved progress as it is, so Start reopens the
     * current level.
     */
    public void onBackPressed() {
                super.onBackPressed();
                startActivity(new Intent(Pertanyaan1.this,MainActivity.class));
                finish();
            }

}
