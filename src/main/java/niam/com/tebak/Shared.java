/*
 * Typed access to the app's default SharedPreferences, which hold the quiz progress: level,
 * question, answer and tune counters, answer-array indices and points. Each setter commits at
 * once, so a value written by one activity is seen by the next activity that creates its own
 * Shared. When a key was never written, the getters fall back to 1 for the counters, 50 for points
 * and 0 for the array indices.
 */
package niam.com.tebak;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Shared {
    private SharedPreferences read;
    private SharedPreferences.Editor write;
    private static final String NADA = "NADA";
    private static final String JAWAB = "JAWAB";
    private static final String MAKUL = "MAKUL";
    private static final String NOMOR = "NOMOR";
    private static final String POIN = "POIN";
    private static final String KUL = "KUL";
    private static final String SOAL = "SOAL";
    private static final String ARRAYJAWABANA = "ARRAYJAWABANA";
    private static final String ARRAYJAWABANB = "ARRAYJAWABANB";
    private static final String ARRAYJAWABANC = "ARRAYJAWABANC";

    public Shared(Context context) {
        // Using the application context keeps this object from referencing the calling activity.
        read = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // One editor per instance; each setter puts one key and commits it, so nothing is left
        // pending between calls.
        write = read.edit();
    }

    public int getArrayJawabanA() {
        return (read.getInt(ARRAYJAWABANA, 0));
    }
    public void setArrayjawabanA(int arrayjawabanA) {
        // commit() writes to storage synchronously on the calling thread, and its boolean result
        // is ignored.
        write.putInt(ARRAYJAWABANA, arrayjawabanA).commit();
    }
    public int getArrayJawabanB() {
        return (read.getInt(ARRAYJAWABANB, 0));
    }
    public void setArrayjawabanB(int arrayjawabanB) {
        write.putInt(ARRAYJAWABANB, arrayjawabanB).commit();
    }
    public int getArrayJawabanC() {
        return (read.getInt(ARRAYJAWABANC, 0));
    }
    public void setArrayjawabanC(int arrayjawabanC) {
        write.putInt(ARRAYJAWABANC, arrayjawabanC).commit();
    }
    public int getKul() {
        return (read.getInt(KUL, 1));
    }
    public void setKul(int kul) {
        write.putInt(KUL, kul).commit();
    }
    public int getNo() {
        return (read.getInt(NOMOR, 1));
    }
    public void setNo(int no) {
        write.putInt(NOMOR, no).commit();
    }
    public int getPoin() {
        // Points start at 50 when no value is stored.
        return (read.getInt(POIN, 50));
    }
    public void setPoin(int poin) {
        write.putInt(POIN, poin).commit();
    }
    public int getNada() {
        return (read.getInt(NADA, 1));
    }
    public void setNada(int nada) {
        write.putInt(NADA, nada).commit();
    }
    public int getSoal() {
        return (read.getInt(SOAL, 1));
    }
    public void setSoal(int soal) {
        write.putInt(SOAL, soal).commit();
    }
    public int getJawab() {
        return (read.getInt(JAWAB, 1));
    }
    public void setJawab(int jawab) {
        write.putInt(JAWAB, jawab).commit();
    }
    public int getMakul() {
        return (read.getInt(MAKUL, 1));
    }
    public void setMakul(int makul) {
        write.putInt(MAKUL, makul).commit();
    }
}
