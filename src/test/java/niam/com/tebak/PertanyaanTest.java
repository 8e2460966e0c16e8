/*
 * Tests one question activity at a time. atQuestion writes the stored counters of question n, a
 * Pertanyaan class is opened directly, and the test reads its views, the counters and the dialogs
 * it shows. The cases cover what is displayed, the sound button, right and wrong answers, and
 * checking with nothing chosen. They also cover the cost and threshold of help, the back key, and
 * a loop over all 20 question classes.
 */
package niam.com.tebak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import niam.com.tebak.soal.Pertanyaan1;
import niam.com.tebak.soal.Pertanyaan14;
import niam.com.tebak.soal.Pertanyaan2;
import niam.com.tebak.soal.Pertanyaan3;

@RunWith(RobolectricTestRunner.class)
public class PertanyaanTest extends Layar {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /** Stores the state the app has when question {@code n} comes up with the given points. */
    private void atQuestion(int n, int poin) {
        // Soal, jawab, no and nada all carry n, while the three answer indexes carry n - 1, the
        // position of question n in the zero-based pilihan arrays.
        shared.setSoal(n);
        shared.setJawab(n);
        shared.setNo(n);
        shared.setNada(n);
        shared.setArrayjawabanA(n - 1);
        shared.setArrayjawabanB(n - 1);
        shared.setArrayjawabanC(n - 1);
        shared.setPoin(poin);
    }

    private void assertShowsQuestion(Activity screen, int n, int poin) {
        // materi1 + n - 1 assumes the question string ids are consecutive.
        assertEquals(res.getString(R.string.materi1 + n - 1), text(screen, R.id.txtmateri));
        assertEquals(res.getStringArray(R.array.pilihanA)[n - 1], text(screen, R.id.rb1));
        assertEquals(res.getStringArray(R.array.pilihanB)[n - 1], text(screen, R.id.rb2));
        assertEquals(res.getStringArray(R.array.pilihanC)[n - 1], text(screen, R.id.rb3));
        assertEquals(Integer.toString(n), text(screen, R.id.txtno));
        assertEquals(Integer.toString(poin), text(screen, R.id.txtpoin));
    }

    @Test
    public void showsTheQuestionOfTheStoredCounters() {
        // The defaults give question 1 with 50 points; question 15 is served by Pertanyaan14.
        assertShowsQuestion(open(Pertanyaan1.class), 1, 50);
        atQuestion(15, 80);
        assertShowsQuestion(open(Pertanyaan14.class), 15, 80);
    }

    @Test
    public void playButtonPlaysTheQuestionsSound() {
        // nada 3 makes the play button start R.raw.coba3; the test reads the screen's nada player
        // directly.
        atQuestion(3, 50);
        Pertanyaan2 screen = open(Pertanyaan2.class);
        tap(screen, R.id.btnplay);
        ShadowMediaPlayer player = shadowOf(screen.nada);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(R.raw.coba3, player.getSourceResId());
    }

    @Test
    public void rightAnswerAdvancesEveryCounterAndGoesToMateri() {
        // Question 4's right choice is the first, so rb1 adds 10 points and moves every counter to
        // 5 before the dialog closes; Materi starts only when the dialog's button is pressed.
        atQuestion(4, 60);
        Pertanyaan3 screen = open(Pertanyaan3.class);
        tap(screen, R.id.rb1);
        tap(screen, R.id.cek);
        assertEquals(70, shared.getPoin());
        assertEquals(5, shared.getSoal());
        assertEquals(5, shared.getJawab());
        assertEquals(5, shared.getNo());
        assertEquals(5, shared.getNada());
        assertEquals(4, shared.getArrayJawabanA());
        assertEquals(4, shared.getArrayJawabanB());
        assertEquals(4, shared.getArrayJawabanC());
        AlertDialog dialog = dialog();
        assertEquals("Jawaban Anda Benar", title(dialog));
        next(dialog);
        assertEquals(Materi.class.getName(), startedBy(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongAnswerCostsFifteenOnDismiss() {
        atQuestion(4, 60);
        Pertanyaan3 screen = open(Pertanyaan3.class);
        // rb2 is wrong here; the 15 points come off only when the dialog is dismissed, and the
        // screen stays open for another try.
        tap(screen, R.id.rb2);
        tap(screen, R.id.cek);
        AlertDialog dialog = dialog();
        assertEquals("Jawaban Anda Salah", title(dialog));
        assertEquals(60, shared.getPoin());
        next(dialog);
        assertEquals(45, shared.getPoin());
        assertEquals("45", text(screen, R.id.txtpoin));
        assertEquals(4, shared.getSoal());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void checkWithNoChoiceDoesNothing() {
        atQuestion(4, 60);
        Pertanyaan3 screen = open(Pertanyaan3.class);
        // With no choice checked, Cek shows no dialog and changes nothing.
        tap(screen, R.id.cek);
        assertNull(dialog());
        assertEquals(60, shared.getPoin());
        assertEquals(4, shared.getSoal());
    }

    @Test
    public void helpShowsTheHintForTwentyFivePoints() {
        // Help on question 15 shows bantuan15 and takes 25 points on dismiss, from 50 to 25.
        atQuestion(15, 50);
        Pertanyaan14 screen = open(Pertanyaan14.class);
        tap(screen, R.id.btnHelp);
        AlertDialog dialog = dialog();
        assertEquals(res.getString(R.string.bantuan15), shadowOf(dialog).getMessage().toString());
        assertEquals(50, shared.getPoin());
        next(dialog);
        assertEquals(25, shared.getPoin());
        assertEquals("25", text(screen, R.id.txtpoin));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void helpOpensFromTwentyFivePointsOnly() {
        // 24 points is one short, so help does nothing; at exactly 25 it opens and leaves 0.
        atQuestion(1, 24);
        tap(open(Pertanyaan1.class), R.id.btnHelp);
        assertNull(dialog());
        assertEquals(24, shared.getPoin());

        shared.setPoin(25);
        tap(open(Pertanyaan1.class), R.id.btnHelp);
        next(dialog());
        assertEquals(0, shared.getPoin());
    }

    @Test
    public void backOnAQuestionOpensTheMenuAndKeepsProgress() {
        // Back starts the menu and finishes the screen while soal and poin keep their values.
        atQuestion(4, 60);
        Pertanyaan3 screen = open(Pertanyaan3.class);
        back(screen);
        assertEquals(MainActivity.class.getName(), startedBy(screen));
        assertTrue(screen.isFinishing());
        assertEquals(4, shared.getSoal());
        assertEquals(60, shared.getPoin());
    }

    /** Each question class holds its own copy of the rules: every one charges for help and wrong
     * answers, and a wrong answer below 0 points ends the game at 0. */
    @Test
    public void everyQuestionScreenChargesHelpAndWrongAnswers() throws Exception {
        // Pertanyaan k asks question k + 1, so its hint is bantuan1 + k. From 35 points, help
        // leaves 10, and a wrong answer would reach -5. Instead the game ends at 0 with a Game
        // Over dialog whose button starts Hasil.
        for (int k = 1; k <= 20; k++) {
            Class<? extends Activity> screenClass =
                    Class.forName("niam.com.tebak.soal.Pertanyaan" + k).asSubclass(Activity.class);
            String name = screenClass.getSimpleName();
            atQuestion(k + 1, 35);
            Activity screen = open(screenClass);
            tap(screen, R.id.btnHelp);
            assertEquals(name, res.getString(R.string.bantuan1 + k), shadowOf(dialog()).getMessage().toString());
            next(dialog());
            assertEquals(name, "10", text(screen, R.id.txtpoin));
            // (right + 1) % 3 takes the next choice round, which is always a wrong one; for
            // example, a right index of 2 gives CHOICE[0].
            tap(screen, CHOICE[(right(k + 1) + 1) % 3]);
            tap(screen, R.id.cek);
            assertEquals(name, "Jawaban Anda Salah", title(dialog()));
            next(dialog());
            assertEquals(name, 0, shared.getPoin());
            assertEquals(name, "0", text(screen, R.id.txtpoin));
            assertEquals(name, "Game Over", title(dialog()));
            next(dialog());
            assertEquals(name, Hasil.class.getName(), startedBy(screen));
            assertTrue(name, screen.isFinishing());
        }
    }
}
