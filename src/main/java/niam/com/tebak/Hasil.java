/*
 * Final score screen: it shows the stored POIN value and leads back to the main menu. The exit
 * button writes all ten keys in Shared back to the same defaults that Shared's getters return, so
 * the next game starts as on a first launch; pressing back resets only the points.
 */
package niam.com.tebak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Hasil extends ActionBarActivity {

    private TextView skor;
    private ImageButton exit;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil);
        shared= new Shared(this);
        exit=(ImageButton) findViewById(R.id.btnExit);
        skor= (TextView) findViewById(R.id.txtskor);
        skor.setText(Integer.toString(shared.getPoin()));
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shared.setSoal(1);
                shared.setJawab(1);
                shared.setMakul(1);
                shared.setNo(1);
                // 50 is the starting point total, the same value Shared.getPoin returns when
                // nothing is stored.
                shared.setPoin(50);
                shared.setNada(1);
                shared.setArrayjawabanA(0);
                shared.setArrayjawabanB(0);
                shared.setArrayjawabanC(0);
                shared.setKul(1);
                startActivity(new Intent(Hasil.this,MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Unlike the exit button, back resets only POIN, so the level, question and answer indices
     * carry over into the next game.
     */
    public void onBackPressed() {
        super.onBackPressed();
        shared.setPoin(50);
        startActivity(new Intent(Hasil.this,MainActivity.class));
        finish();

    }

}
