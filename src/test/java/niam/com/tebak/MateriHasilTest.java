/*
 * Checks the Materi screen shown between questions and the Hasil score screen. Each test writes
 * counters through Shared, opens the screen, taps or presses back, and then reads the counters and
 * the started activity. The Materi tests cover its text, where Next leads and which counters it
 * advances. The Hasil tests cover the shown score and which values exit and back restore.
 */
package niam.com.tebak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import niam.com.tebak.soal.Pertanyaan4;

@RunWith(RobolectricTestRunner.class)
public class MateriHasilTest extends Layar {

    @Test
    public void materiShowsItsTextAndNextOpensTheNextQuestion() {
        // makul 4 selects R.string.makul4 for the text, and kul 4 makes Next start Pertanyaan4,
        // after which both counters read 5.
        shared.setMakul(4);
        shared.setKul(4);
        Materi screen = open(Materi.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.makul4),
                text(screen, R.id.txtmakul));
        tap(screen, R.id.btnNext);
        assertEquals(Pertanyaan4.class.getName(), startedBy(screen));
        assertEquals(5, shared.getKul());
        assertEquals(5, shared.getMakul());
    }

    @Test
    public void materiAtTheLastLevelOpensHasil() {
        // At 21, the last level, Next starts Hasil rather than a question screen, yet kul still
        // moves on to 22.
        shared.setMakul(21);
        shared.setKul(21);
        Materi screen = open(Materi.class);
        tap(screen, R.id.btnNext);
        assertEquals(Hasil.class.getName(), startedBy(screen));
        assertEquals(22, shared.getKul());
    }

    @Test
    public void backOnMateriOpensTheMenuAndKeepsProgress() {
        shared.setKul(6);
        Materi screen = open(Materi.class);
        back(screen);
        assertEquals(MainActivity.class.getName(), startedBy(screen));
        assertTrue(screen.isFinishing());
        assertEquals(6, shared.getKul());
    }

    @Test
    public void hasilShowsThePointsAndExitResetsEverything() {
        // Every value is moved off its default, so assertAllReset shows that exit restores each
        // one.
        shared.setPoin(130);
        shared.setKul(22);
        shared.setSoal(22);
        shared.setJawab(22);
        shared.setMakul(22);
        shared.setNo(22);
        shared.setNada(22);
        shared.setArrayjawabanA(21);
        shared.setArrayjawabanB(21);
        shared.setArrayjawabanC(21);
        Hasil screen = open(Hasil.class);
        assertEquals("130", text(screen, R.id.txtskor));
        tap(screen, R.id.btnExit);
        assertEquals(MainActivity.class.getName(), startedBy(screen));
        assertTrue(screen.isFinishing());
        assertAllReset();
    }

    @Test
    public void backOnHasilResetsThePointsOnly() {
        // Back resets only the points, to the default 50, and leaves kul at 22.
        shared.setPoin(130);
        shared.setKul(22);
        Hasil screen = open(Hasil.class);
        back(screen);
        assertEquals(MainActivity.class.getName(), startedBy(screen));
        assertEquals(50, shared.getPoin());
        assertEquals(22, shared.getKul());
    }
}
