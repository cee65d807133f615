/*
 * Reads the timetable for display by joining horarios with materias, from tables this class does
 * not create; onCreate and onUpgrade are empty. getOnlyHours yields each distinct start/end pair,
 * and those exact strings are what getMattersForHour matches to list the day and subject held in
 * that slot; getScheduleForDay gives one day's entries. Each query fills SchoolHoursRead objects,
 * setting only the fields its SELECT returns, and falls back to an empty list on SQLiteException.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper3 extends SQLiteOpenHelper {

    public DatabaseHelper3(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //CONSULTAS HORARIOS
    //CONSULTA INICIO/FIN HORARIOS
    public ArrayList<SchoolHoursRead> getOnlyHours() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHoursRead> hours = null;
        SchoolHoursRead schoolHours = null;
        try {
            db = getReadableDatabase();
            // DISTINCT collapses the same slot used on several days into one pair, ordered by
            // start time compared as text.
            cursor = db.rawQuery("SELECT DISTINCT HORA_INICIO, HORA_FIN FROM horarios ORDER BY HORA_INICIO", null);
            hours = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schoolHours = new SchoolHoursRead();
                    // Only the two time fields are set here; the day and subject stay unset on
                    // these objects.
                    schoolHours.setHourStart(cursor.getString(cursor.getColumnIndex("HORA_INICIO")));
                    schoolHours.setHourEnd(cursor.getString(cursor.getColumnIndex("HORA_FIN")));
                    hours.add(schoolHours);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            hours = new ArrayList<>();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return hours;
    }

    //OBTENER DIA/MATERIA POR HORA
    public ArrayList<SchoolHoursRead> getMattersForHour(String hourStart, String hourEnd) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHoursRead> shr = null;
        SchoolHoursRead schrs = null;
        try {
            db = getReadableDatabase();
            // Matches the pair by exact string equality, so the strings must be spelled exactly as
            // stored; the result has no ORDER BY, and slots whose subject is missing from materias
            // are left out.
            cursor = db.rawQuery("SELECT NOMBRE_DIA, NOMBRE_MATERIA FROM horarios INNER JOIN materias ON ID_MATERIA = ID_MATERIA_HORARIO WHERE HORA_INICIO = ? AND HORA_FIN = ?",
                    new String[]{String.valueOf(hourStart), String.valueOf(hourEnd)});
            shr = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schrs = new SchoolHoursRead();
                    schrs.setNameDay(cursor.getString(cursor.getColumnIndex("NOMBRE_DIA")));
                    schrs.setNameMatter(cursor.getString(cursor.getColumnIndex("NOMBRE_MATERIA")));
                    shr.add(schrs);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            shr = new ArrayList<>();
        } finally {
         if (cursor != null) { cursor.close(); }
        }
        return shr;
    }

    //CONSULTA POR DIA
    public ArrayList<SchoolHoursRead> getScheduleForDay(String day) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHoursRead> schedule = null;
        SchoolHoursRead schedulePeer = null;
        try {
            db = getReadableDatabase();
            // Fills all four fields, sorted by start time as text; an unknown day name simply
            // yields an empty list.
            cursor = db.rawQuery("SELECT NOMBRE_DIA, HORA_INICIO, HORA_FIN, NOMBRE_MATERIA FROM horarios INNER JOIN materias ON ID_MATERIA = ID_MATERIA_HORARIO WHERE NOMBRE_DIA = ? ORDER BY HORA_INICIO", new String[]{String.valueOf(day)});
            schedule = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schedulePeer = new SchoolHoursRead();
                    schedulePeer.setNameDay(cursor.getString(cursor.getColumnIndex("NOMBRE_DIA")));
                    schedulePeer.setHourStart(cursor.getString(cursor.getColumnIndex("HORA_INICIO")));
                    schedulePeer.setHourEnd(cursor.getString(cursor.getColumnIndex("HORA_FIN")));
                    schedulePeer.setNameMatter(cursor.getString(cursor.getColumnIndex("NOMBRE_MATERIA")));
                    schedule.add(schedulePeer);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            schedule = new ArrayList<>();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return schedule;
    }
}
