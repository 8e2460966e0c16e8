package niam.com.tebak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: opens the app's screens and follows them the way a player taps through. */
public abstract class Layar {
    /** The right choice of questions 1 to 21: question N is asked by Pertanyaan(N-1), 1 and 2 by Pertanyaan1. */
    private static final String KEY = "CCBABCCACBABBCCBBAAAB";
    /**
     * Kept in A, B, C order so that an index from right() picks the matching radio button.
     */
    protected static final int[] CHOICE = {R.id.rb1, R.id.rb2, R.id.rb3};

    protected Shared shared;

    /** Index in {@link #CHOICE} of question {@code n}'s right choice. */
    protected static int right(int n) {
        // Maps a key letter to a CHOICE index, A to 0, B to 1, C to 2. For example, right(3) reads
        // 'B' and gives 1, which is rb2. Only n from 1 to 21 is valid; 0 or 22 throws.
        return KEY.charAt(n - 1) - 'A';
    }

    /** Every stored value is back at the default its Shared getter gives. */
    protected void assertAllReset() {
        // The counters start at 1, the answer-array indexes at 0 and the points at 50.
        assertEquals(1, shared.getSoal());
        assertEquals(1, shared.getJawab());
        assertEquals(1, shared.getMakul());
        assertEquals(1, shared.getNo());
        assertEquals(50, shared.getPoin());
        assertEquals(1, shared.getNada());
        assertEquals(0, shared.getArrayJawabanA());
        assertEquals(0, shared.getArrayJawabanB());
        assertEquals(0, shared.getArrayJawabanC());
        assertEquals(1, shared.getKul());
    }

    @Before
    public void setUp() {
        shared = new Shared(RuntimeEnvironment.getApplication());
        // Robolectric stands in for the device's media player: it plays whatever it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that {@code from} started last, as the system would: only one the manifest declares. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        // Robolectric removes the intent from its queue as it reads it. Calling follow or
        // startedBy twice on one screen gives the next start, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The lookup finds only screens the manifest declares, so this fails on a start that would
        // crash on a device.
        assertNotNull("not in the manifest: " + next, from.getPackageManager().resolveActivity(next, 0));
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The screen gets the started intent, so it sees the same extras the app sent.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    protected static String startedBy(Activity from) {
        // Consumes the start just as follow does. If nothing was started, this throws a
        // NullPointerException instead of failing an assertion.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static AlertDialog dialog() {
        // This is null when no dialog was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses the dialog's only button and lets its dismiss listener run. */
    protected static void next(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /** Presses and releases the back key. */
    protected static void back(Activity screen) {
        // Activity acts on back only when the key comes up, so both events are needed.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected static void idle() {
        // Runs the tasks posted to the main thread, so dialogs and started screens exist before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
