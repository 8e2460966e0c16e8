/*
 * Checks the menu activity. The tests confirm that the manifest makes it the launcher entry, that
 * its three buttons show, and that Start opens the question screen matching the stored kul. They
 * also confirm that reset restores every stored value and reports it in a dialog, that Guide opens
 * Petunjuk with the game's rules, and that back finishes the menu and starts a home activity.
 */
package niam.com.tebak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import niam.com.tebak.soal.Pertanyaan1;
import niam.com.tebak.soal.Pertanyaan7;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends Layar {

    @Test
    public void launcherOpensTheMenuWithItsThreeButtons() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving a launcher intent limited to the app's package checks the manifest's filter,
        // not just that the class exists.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        MainActivity menu = open(MainActivity.class);
        for (int id : new int[] {R.id.mulai, R.id.petunjuk, R.id.ulang}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startOpensTheQuestionScreenOfTheStoredLevel() {
        // setUp's fresh Shared leaves kul at 1, so Start opens Pertanyaan1; with kul 7 it opens
        // Pertanyaan7.
        MainActivity fresh = open(MainActivity.class);
        tap(fresh, R.id.mulai);
        assertEquals(Pertanyaan1.class.getName(), startedBy(fresh));

        shared.setKul(7);
        MainActivity later = open(MainActivity.class);
        tap(later, R.id.mulai);
        assertEquals(Pertanyaan7.class.getName(), startedBy(later));

        // Reset then Start on the same menu, without reopening it, must go back to Pertanyaan1.
        tap(later, R.id.ulang);
        tap(later, R.id.mulai);
        assertEquals(Pertanyaan1.class.getName(), startedBy(later));
    }

    @Test
    public void backOnTheMenuFinishesItAndStartsTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, an intent that no activity resolves makes startActivity fail.
        // For that reason a home activity with a MAIN, HOME and DEFAULT filter is registered
        // before the menu opens.
        shadowOf(app).checkActivities(true);
        ComponentName home = new ComponentName("phone.launcher", "phone.launcher.Home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, filter);

        MainActivity menu = open(MainActivity.class);
        back(menu);
        assertTrue(menu.isFinishing());
        Intent started = shadowOf(menu).getNextStartedActivity();
        // The intent the menu starts must resolve to that registered home activity.
        assertEquals(home, app.getPackageManager().resolveActivity(started, 0).activityInfo.getComponentName());
    }

    @Test
    public void guideButtonOpensTheGuide() throws Exception {
        MainActivity menu = open(MainActivity.class);
        tap(menu, R.id.petunjuk);
        Petunjuk guide = (Petunjuk) follow(menu);
        // The guide's text is read from the first child of the first child of the content view, so
        // this step depends on that layout nesting.
        ViewGroup content = (ViewGroup) guide.findViewById(android.R.id.content);
        String text = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        for (String rule : new String[] {"Cek", "10 poin", "15 poin", "25 poin", "Game Over", "Reset"}) {
            assertTrue(rule, text.contains(rule));
        }
    }

    @Test
    public void resetRestoresEveryStoredValueAndSaysSo() {
        // Values are set to 5 and the arrays to 4, all off their defaults, so assertAllReset
        // proves each one is restored.
        shared.setSoal(5);
        shared.setJawab(5);
        shared.setMakul(5);
        shared.setNo(5);
        shared.setPoin(5);
        shared.setNada(5);
        shared.setArrayjawabanA(4);
        shared.setArrayjawabanB(4);
        shared.setArrayjawabanC(4);
        shared.setKul(5);
        tap(open(MainActivity.class), R.id.ulang);

        assertAllReset();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("RESET", title(dialog));
        // The message view is found by the platform's android.R.id.message id so its text and
        // centred gravity can be checked.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("BERHASIL DI RESET", message.getText().toString());
        assertEquals(Gravity.CENTER, message.getGravity());
    }
}
