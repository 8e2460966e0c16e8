/*
 * Main menu that starts a game, opens the instructions screen or resets saved progress. Start
 * builds a class name at run time from a resource string and the stored level, so the progress
 * held in Shared decides which question screen opens. Reset writes the same defaults as Shared's
 * getters and then confirms with a dialog. Back leaves the app by sending the user to the home
 * screen.
 */
package niam.com.tebak;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {
    private ImageButton buttonPetunjuk;
    private ImageButton buttonStart;
    private ImageButton buttonReset;
    private ImageButton buttonExit;
    /**
     * Wrapper over the app's default preferences; each activity creates its own instance, but they
     * all read and write the same keys.
     */
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        shared=new Shared(this);
        buttonPetunjuk = (ImageButton) findViewById(R.id.petunjuk);
        buttonStart = (ImageButton) findViewById(R.id.mulai);
        buttonReset = (ImageButton) findViewById(R.id.ulang);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each press, from the resource text plus the stored level, so a Reset on
                // this menu is picked up. For example, a level of 3 gives that text followed by "3".
                final String kulFix = getResources().getString(R.string.Pertanyaan) + Integer.toString(shared.getKul());
                // Opens the question activity for the current level by class name
                try {
                    // If no class with the built name exists, the exception is only printed and
                    // the press does nothing.
                    Class coba = Class.forName("niam.com.tebak.soal." + kulFix );
                    Intent intent = new Intent(MainActivity.this, coba);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        buttonPetunjuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Petunjuk.class));
            }
        });
        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values equal the defaults returned by Shared's getters: 1 for the
                // counters, 50 points and index 0 for each answer array, so a reset matches a
                // first launch.
                shared.setSoal(1);
                shared.setJawab(1);
                shared.setMakul(1);
                shared.setNo(1);
                shared.setPoin(50);
                shared.setNada(1);
                shared.setArrayjawabanA(0);
                shared.setArrayjawabanB(0);
                shared.setArrayjawabanC(0);
                shared.setKul(1);
                showAlertReset();
            }
        });
    }
    private void showAlertReset() {
        AlertDialog.Builder art = new AlertDialog.Builder(this);
        art.setTitle("RESET");

        art.setMessage("BERHASIL DI RESET");

        art.setPositiveButton("OK",null);
        // The message view exists only once the dialog is shown, so it is looked up after show()
        // to centre the text.
        AlertDialog alertDialog = art.show();
        TextView messageText = (TextView)
                alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);

    }

    public void onBackPressed() {
                super.onBackPressed();
                // Launches the home screen and finishes this activity, so the app goes to the
                // background instead of returning to an earlier screen.
                Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                finish();

            }
}
