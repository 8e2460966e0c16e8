/*
 * Interstitial screen opened after a correct answer, before the next screen. Its button raises
 * MAKUL by one and then opens the results screen when KUL is 21. For any other level it opens the
 * question activity whose name is built from a resource string and KUL, and KUL is raised by one
 * after either choice.
 */
package niam.com.tebak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Materi extends ActionBarActivity {
    private TextView makultxt;
    private ImageButton buttonNext;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materi);
        shared = new Shared(this);
        final int makul= shared.getMakul();
        final int kul= shared.getKul();
        // Built from KUL as read when this screen is created, so the class opened on click uses
        // the value from before the click raises it; with KUL at 4, the name ends in "4".
        final String kulFix = getResources().getString(R.string.Pertanyaan) + Integer.toString(kul);
        Log.w("disini", kulFix);
        buttonNext=(ImageButton) findViewById(R.id.btnNext);
        makultxt=(TextView) findViewById(R.id.txtmakul);
        makultxt.setText(R.string.makul+ makul);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int makulLanjutan = shared.getMakul() + 1;
                shared.setMakul(makulLanjutan);
                try {
                    // At KUL 21 the results screen opens instead of a question, and KUL still
                    // moves on to 22.
                    if (shared.getKul()==21){
                        Class coba = Class.forName("niam.com.tebak.Hasil");
                        Intent intent = new Intent(Materi.this, coba);
                        shared.setKul(shared.getKul() + 1);
                        startActivity(intent);
                    } else {

                            Class coba = Class.forName("niam.com.tebak.soal." + kulFix);
                        Intent intent = new Intent(Materi.this, coba);
                        shared.setKul(shared.getKul() + 1);
                        startActivity(intent);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Back also lands on the main menu instead of the screen below this one.
        startActivity(new Intent(Materi.this,MainActivity.class));
    }
}
