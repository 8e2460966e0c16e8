/*
 * Runs one listening-quiz question screen: onCreate reads the player's progress counters from
 * Shared, fills three answer choices and a question label from string resources at those counters,
 * and loads a raw sound chosen by the nada counter. The check button scores the selected choice. A
 * right answer advances the stored counters and returns to Materi, while a wrong answer or a paid
 * hint costs points through dialogs. Score changes are written to Shared or shown from dialog
 * dismiss listeners, and a score below zero leads to the game-over dialog and then to Hasil.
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

public class Pertanyaan2 extends ActionBarActivity {


    //nama file paling atas harus sesuai dengan material yang diinginkan

    private TextView materi1;
    private TextView nomor;
    private TextView point;
    private Shared shared;
    private ImageButton mainkan;
    /**
     * Sound for this question, created in onCreate from the raw resource named by the nada counter
     * and released in onDestroy.
     */
    public MediaPlayer nada;
    RadioGroup radioGroupJawaban;
    RadioButton rbA;
    RadioButton rbB;
    RadioButton rbC;
    private ImageButton info;
    private ImageButton buttonCek;
    /**
     * Full choice lists loaded from the pilihanA, pilihanB and pilihanC arrays; the entry shown
     * from each list is picked by its own index stored in Shared.
     */
    private String[] arrayJawabanA;
    private String[] arrayJawabanB;
    private String[] arrayJawabanC;
   @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate once the screen is being destroyed.
        nada.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi);

        //pemanggilan array ini harus sesuaikan dengan array yang ada di file string
        arrayJawabanA=getResources().getStringArray(R.array.pilihanA);
        arrayJawabanB=getResources().getStringArray(R.array.pilihanB);
        arrayJawabanC=getResources().getStringArray(R.array.pilihanC);

        //inisiasi shared preferences
        shared=new Shared(this);

        //tempat penyimpan nomor sekaligus penyimpan array soal,angka jawaban site
        final  int soal=shared.getSoal();
        //TODO soal ini hanya berlaku pada tiap 1 materi,jadi setiap ganti materi harus di 0
        final int nadaa=shared.getNada();
        shared.getJawab();


        //link ke activity
        buttonCek =(ImageButton)findViewById(R.id.cek);
        materi1=(TextView)findViewById(R.id.txtmateri);
        nomor=(TextView)findViewById(R.id.txtno);
        point=(TextView)findViewById(R.id.txtpoin);
        // Shows the stored score at load; later changes reach this label from the dialog dismiss
        // listeners.
        point.setText(Integer.toString(shared.getPoin()));
        info=(ImageButton)findViewById(R.id.btnHelp);
        mainkan=(ImageButton)findViewById(R.id.btnplay);
        radioGroupJawaban=(RadioGroup)findViewById(R.id.radiogrupJawaban);
        rbA=(RadioButton)findViewById(R.id.rb1);
        rbB=(RadioButton)findViewById(R.id.rb2);
        rbC=(RadioButton)findViewById(R.id.rb3);
        // The three indices are read separately, and they stay in step because a right answer
        // increments all three together; an index past the end of its array throws
        // ArrayIndexOutOfBoundsException.
        rbA.setText(arrayJawabanA[shared.getArrayJawabanA()]);
        rbB.setText(arrayJawabanB[shared.getArrayJawabanB()]);
        rbC.setText(arrayJawabanC[shared.getArrayJawabanC()]);

        //untuk menampilkan Dari layar utama (id string materi pertama ditambah nomor soal)
        materi1.setText(R.string.materi+soal);

        //menampilkan no soal
        nomor.setText(Integer.toString(shared.getNo()));

        //ini berlaku untuk nada soal
        int sound_id;
        // Looks up the raw resource by name, so a nada value of 3 gives "coba3"; getIdentifier
        // returns 0 when no resource has that name.
        sound_id=getApplicationContext().getResources().getIdentifier("coba"+nadaa, "raw", getApplicationContext().getPackageName());
        nada= MediaPlayer.create(getApplicationContext(),sound_id);


        //tombol dengar
        mainkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the sound loaded in onCreate each time the play button is pressed.
                nada.start();

            }
        });


        //ini berlaku untuk pengecekan tombol cek

        buttonCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns -1 when no choice is checked, which matches none of the branches below,
                // so pressing check with nothing selected does nothing.
                int selectedId = radioGroupJawaban.getCheckedRadioButtonId();

                // Only rb2 is scored as correct; rb1 and rb3 both lead to the wrong-answer dialog.
                if (selectedId == R.id.rb1) {
                            showAlertSalah();
                }

                else if (selectedId == R.id.rb2){
                    //masukkan nilai 10
                            shared.setPoin(shared.getPoin() + 10);
                            // A right answer moves each progress counter forward by one, e.g. no 2
                            // to 3, nada 2 to 3 (next sound coba3), and each choice index to its
                            // next entry, so the next question screen reads the next entries.
                            shared.setNo(shared.getNo() + 1);
                            shared.setNada(shared.getNada() + 1);
                            shared.setArrayjawabanA(shared.getArrayJawabanA()+1);
                            shared.setArrayjawabanB(shared.getArrayJawabanB()+1);
                            shared.setArrayjawabanC(shared.getArrayJawabanC()+1);
                            shared.setSoal(shared.getSoal() + 1);
                            shared.setJawab(shared.getJawab()+1);
                            // Shown after all the writes, so the score in Shared already includes
                            // the 10 points when its dismiss listener reads it.
                            showAlertBenar();


                }
                else if (selectedId == R.id.rb3){
                            showAlertSalah();
                }
            }
        });



        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //disini poin harus 25 ke atas
                if(shared.getPoin()>=25) {
                    // Presses below 25 points are ignored, so the 25-point charge taken when the
                    // hint closes leaves a score of at least zero, e.g. 30 becomes 5.
                    showAlertBantuan();
                }
            }
        });


    }
    private void showAlertBantuan(){
        // Builds the hint dialog; the 25-point charge is applied when the dialog closes, not when
        // it opens.
        AlertDialog.Builder bantuan=new AlertDialog.Builder(this);
        LinearLayout layout=new LinearLayout(this);
        TextView oke=new TextView(this);
        TextView Input=new TextView(this);
        oke.setText("");
        Input.setSingleLine();

        //disini tempat input bantuan materi

        layout.setOrientation(LinearLayout.VERTICAL);



        layout.addView(oke);
        layout.addView(Input);


        // The message below resolves the string id that lies jawab steps after R.string.bantuan,
        // so the hint strings need consecutive ids in question order.
        bantuan.setTitle("Bantuan = POIN KURANGI 25");
        //id string bantuan pertama ditambah nomor jawaban
             bantuan.setMessage(getResources().getString(R.string.bantuan+shared.getJawab()));


        bantuan.setView(layout);
        // The empty listener still adds a Next button; pressing it closes the dialog, which runs
        // the dismiss listener below.
        bantuan.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        bantuan.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Runs on any dismissal, so the charge applies however the dialog is closed.
                shared.setPoin(shared.getPoin() - 25);
                // A negative result goes straight to game over without updating the point label.
                if (shared.getPoin() < 0) {                     //disini untuk poin
                    showAlertGameOver();
                } else {
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));
                }

            }
        });
        bantuan.show();
    }

    private void showAlertBenar() {
        // Confirms a right answer; the points were already added by the check handler, so this
        // dialog only reports them.
        AlertDialog.Builder benar=new AlertDialog.Builder(this);
        LinearLayout layout1=new LinearLayout(this);
        TextView message =new TextView(this);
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
                // Reads the score after the +10 write, e.g. 20 stored before the answer shows 30.
                final int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                // Goes to Materi and finishes this screen, so going back does not return to the
                // answered question.
                startActivity(new Intent(Pertanyaan2.this,Materi.class));
                finish();


            }
        });
        benar.show();
    }

    private void showAlertSalah() {
        // Shows the wrong-answer notice; the 15-point loss is applied only when the dialog closes.
        AlertDialog.Builder salah=new AlertDialog.Builder(this);
        LinearLayout layout=new LinearLayout(this);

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
                // E.g. 10 points becomes -5, so the score is reset to 0 in both Shared and the
                // label before game over; 20 becomes 5 and play continues on this question.
                shared.setPoin(shared.getPoin() - 15);
                if (shared.getPoin() < 0) {                     //disini untuk poin
                    point.setText("0");
                    shared.setPoin(0);
                    showAlertGameOver();

                } else {
                    // No counter moves and the choice stays selected, so the player stays on the
                    // same question and can pick again.
                    dialog.dismiss();
                    point.setText(Integer.toString(shared.getPoin()));

                }

            }
        });salah.show();

    }

    private void showAlertGameOver() {
        // Ends the run: dismissing this dialog in any way opens Hasil and finishes this screen.
        AlertDialog.Builder gameover=new AlertDialog.Builder(this);
        LinearLayout over=new LinearLayout(this);
        TextView game=new TextView(this);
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
                final int poinku = shared.getPoin();
                dialog.dismiss();
                point.setText(Integer.toString(poinku));
                startActivity(new Intent(Pertanyaan2.this,Hasil.class));
                finish();


            }
        });
        gameover.show();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed finishes this activity, and MainActivity is then started so back
        // leads to the main screen.
        startActivity(new Intent(Pertanyaan2.this,MainActivity.class));
        finish();
    }



}
