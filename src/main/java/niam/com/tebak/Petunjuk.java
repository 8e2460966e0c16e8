package niam.com.tebak;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Guide screen opened from the menu: tells how the game is played.
 */
public class Petunjuk extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide's whole text comes from this layout; the screen adds no behaviour of its own.
        setContentView(R.layout.activity_petunjuk);
    }
}
