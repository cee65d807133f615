/*
 * Keeps the app's subject and timetable tables in SQLite. onCreate lays out materias, horarios
 * (each row names a subject through ID_MATERIA_HORARIO) and perfiles; the other methods fill,
 * rename, count and clear subjects, and read one day's timetable. Subjects are keyed by their
 * 1-based position in the array passed to insertMatters, and updateMatters renames by that same
 * position, so an array's order decides which horarios rows point at which name. The query and
 * write methods catch SQLiteException and report it as false, an empty list or 0; the deletes
 * report nothing.
 */
package movil.cobaep.alumnos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID_MATERIA is filled by insertMatters with positions 1..n rather than left to SQLite,
        // and updateMatters finds rows by those same numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS materias ( ID_MATERIA INTEGER PRIMARY KEY NOT NULL," +
                "NOMBRE_MATERIA TEXT NOT NULL )");
        // Start time, end time and day name are stored as text, and the queries match and sort on
        // them as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS horarios ( ID_HORARIO INTEGER PRIMARY KEY NOT NULL," +
                "HORA_INICIO TEXT NOT NULL," +
                "HORA_FIN TEXT NOT NULL," +
                "NOMBRE_DIA TEXT NOT NULL," +
                "ID_MATERIA_HORARIO INTEGER NOT NULL," +
                "FOREIGN KEY (ID_MATERIA_HORARIO) REFERENCES materias(ID_MATERIA) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS perfiles ( ID_PERFIL INTEGER PRIMARY KEY NOT NULL," +
                "MATERIA_ASIGNADA TEXT NOT NULL," +
                "NOMBRE_COMPLETO TEXT NOT NULL," +
                "GENERO TEXT NOT NULL )");
    }

    /**
     * Empty, so raising the version changes no table; onCreate runs only when the database file is
     * first created, and it is not rerun here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //MATERIAS TABLA
    //INSERCION
    public boolean insertMatters(String[] matters) {
        // Returns true only when every name in the array went in; an empty array gives 0 == 0 and
        // so true.
        ContentValues contentValues = null;
        SQLiteDatabase db = null;
        int cont_comp = 0;
        try {
            db = getWritableDatabase();
            for (int i = 0; i < matters.length; i++) {
                contentValues = new ContentValues();
                // The id is the array position plus one, so {"A","B","C"} becomes rows 1, 2 and 3.
                contentValues.put("ID_MATERIA", (i+1));
                contentValues.put("NOMBRE_MATERIA", matters[i]);
                // insert returns -1 instead of throwing on a failed row, including a primary-key
                // clash when the table already holds those ids, so a second call on a filled table
                // counts no rows and returns false.
                if (db.insert("materias", null, contentValues)!=-1) {
                    cont_comp++;
                }
            }
        }catch (SQLiteException e) {
        }
        return (cont_comp == matters.length);
    }

    //CONSULTA
    public ArrayList<SchoolHours> getScheduleForDay(String day) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHours> schedule = null;
        SchoolHours schoolHours = null;
        try {
            db = getReadableDatabase();
            // HORA_INICIO sorts as text, so "08:00" comes before "10:00" only because both strings
            // have the same width.
            cursor = db.rawQuery("SELECT HORA_INICIO, HORA_FIN, NOMBRE_MATERIA FROM horarios INNER JOIN materias ON ID_MATERIA = ID_MATERIA_HORARIO WHERE NOMBRE_DIA = ? ORDER BY HORA_INICIO", new String[]{String.valueOf(day)});
            schedule = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schoolHours = new SchoolHours();
                    schoolHours.set_tv_hour_start(cursor.getString(cursor.getColumnIndex("HORA_INICIO")));
                    schoolHours.set_tv_hour_end(cursor.getString(cursor.getColumnIndex("HORA_FIN")));
                    schoolHours.set_tv_matter(cursor.getString(cursor.getColumnIndex("NOMBRE_MATERIA")));
                    schedule.add(schoolHours);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            // An error gives an empty list, never null, so callers can iterate without a check.
            schedule = new ArrayList<>();
        } finally {
         if (cursor != null) { cursor.close(); }
        }
        return schedule;
    }

    //ACTUALIZACION
    public boolean updateMatters(String[] matters) {
        SQLiteDatabase db;
        ContentValues contentValues;
        int size_matters_bd,cont_comp=0;
        boolean comp = false;
        try {
            // The count is read first; when it differs from the array length nothing is written
            // and false is returned, e.g. 5 stored subjects and 6 names.
            size_matters_bd = getNumberOfMatters();
            db = getWritableDatabase();
            //Mismo numero de materias
            if (size_matters_bd == matters.length) {
                for (int i = 0; i < matters.length; i++) {
                    contentValues = new ContentValues();
                    contentValues.put("NOMBRE_MATERIA", matters[i]);
                    // Each update must touch exactly one row with id i+1; a missing id yields 0
                    // and makes the whole call false, although earlier rows stay renamed.
                    if (db.update("materias",contentValues,"ID_MATERIA = "+(i+1),null)==1) {
                        cont_comp++;
                    }
                }
                if (cont_comp == matters.length) {
                    comp = true;
                }
            }
        } catch (SQLiteException e) {
        }
        return comp;
    }

    //ELIMINAR
    public void deleteMatters() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // The condition matches every id other than 0, and insertMatters starts ids at 1, so
            // all subjects go.
            db.delete("materias", "ID_MATERIA <> 0", null);
        } catch (SQLiteException e) {
        }
    }

    //ELIMINAR TODOS LOS HORARIOS
    public void deleteSchedule() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete("horarios", "ID_HORARIO <> 0", null);
        } catch (SQLiteException e) {
        }
    }

    //AUX
    //EXISTENCIA DE MATERIAS
    public boolean isMatters() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int size = 0;
        boolean status = false;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("SELECT COUNT(ID_MATERIA) AS N_MATERIAS FROM materias", null);
            // COUNT always yields one row, so size stays 0 only on an empty table or an error.
            if (cursor.moveToFirst()) { size = cursor.getInt(cursor.getColumnIndex("N_MATERIAS")); }
            if (size > 0) { status = true; }
        }catch (SQLiteException e) {
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return status;
    }

    //CANTIDAD DE MATERIAS
    private int getNumberOfMatters() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int number = 0;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("SELECT COUNT(ID_MATERIA) AS N_MATERIAS FROM materias", null);
            // Gives 0 both for an empty table and after an SQLiteException.
            if (cursor.moveToFirst()) { number = cursor.getInt(cursor.getColumnIndex("N_MATERIAS")); }
        }catch (SQLiteException e) {
        } finally {
         if (cursor != null) { cursor.close(); }
        }
        return number;
    }
}
