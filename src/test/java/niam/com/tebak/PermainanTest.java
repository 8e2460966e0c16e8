/*
 * Plays one whole game from the menu, following each started intent to the next screen and
 * answering every question with its right choice. The game ends on Hasil, where the final points
 * are checked.
 */
package niam.com.tebak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: a whole game, played from the menu with the right choice each time. */
@RunWith(RobolectricTestRunner.class)
public class PermainanTest extends Layar {

    @Test
    public void aWholeGameEndsOnHasilWithTheEarnedPoints() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        MainActivity menu = open(MainActivity.class);
        tap(menu, R.id.mulai);
        Activity screen = follow(menu);
        Set<String> questions = new HashSet<>();
        for (int n = 1; n <= 21; n++) {
            // Pertanyaan1 asks questions 1 and 2, so from question 3 on, question n is on
            // Pertanyaan(n-1); Math.max keeps n=1 at Pertanyaan1.
            String expected = "niam.com.tebak.soal.Pertanyaan" + Math.max(1, n - 1);
            assertEquals(expected, screen.getClass().getName());
            assertEquals(Integer.toString(n), text(screen, R.id.txtno));
            questions.add(text(screen, R.id.txtmateri));
            int right = CHOICE[right(n)];
            String answer = text(screen, right);
            // R.string.bantuan1 + n - 1 here and makul1 + n - 1 below assume those string ids are
            // consecutive in question order.
            assertTrue(answer, res.getString(R.string.bantuan1 + n - 1).contains(answer));
            tap(screen, right);
            tap(screen, R.id.cek);
            assertEquals("Jawaban Anda Benar", title(dialog()));
            next(dialog());
            Activity materi = follow(screen);
            assertEquals(res.getString(R.string.makul1 + n - 1), text(materi, R.id.txtmakul));
            tap(materi, R.id.btnNext);
            screen = follow(materi);
        }
        assertEquals(21, questions.size());
        assertEquals(Hasil.class, screen.getClass());
        // 260 is the starting 50 plus 10 for each of the 21 right answers.
        assertEquals("260", text(screen, R.id.txtskor));
    }
}
