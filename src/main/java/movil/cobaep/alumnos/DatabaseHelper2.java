/*
 * Manages timetable rows in horarios against subject names in materias, using the layout from
 * DatabaseHelper.onCreate; onCreate and onUpgrade here are empty, so every query relies on those
 * tables already existing in the opened database. Reads come in several shapes, one per row class,
 * and the two evaluate methods count clashing rows and answer true only when none exist.
 * insertSchedules numbers new rows from the current row count and, when an insert fails, returns
 * that earlier count so deleteSchedules(int) can remove the partial batch. Failures surface as
 * empty lists, false, 0 or a one-item array.
 */
package movil.cobaep.alumnos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper2 extends SQLiteOpenHelper {

    public DatabaseHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //CONSULTA MATERIAS
    public String[] getNameOfMatters() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String matters[] = null;
        ArrayList<String> list_matters = null;
        try {
            db = getReadableDatabase();
            list_matters = new ArrayList<>();
            // No ORDER BY, so the names come back in whatever order SQLite scans the table.
            cursor = db.rawQuery("SELECT NOMBRE_MATERIA FROM materias", null);
            if (cursor.moveToFirst()) {
                do {
                    list_matters.add(cursor.getString(cursor.getColumnIndex("NOMBRE_MATERIA")));
                } while (cursor.moveToNext());
            }
            // An empty table or an error both give a one-element array, so length 1 alone does not
            // tell one stored subject from none.
            if (list_matters.size() > 0) { matters = list_matters.toArray(new String[0]); } else { matters = new String[]{""}; }
        }catch (SQLiteException e) {
            matters = new String[]{""};
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return matters;
    }

    //CANTIDAD DE HORARIOS
    private int getCountSchedules() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int size = 0;
        try {
            db = getReadableDatabase();
            // COUNT returns one row even on an empty table; an error leaves size at 0, which
            // insertSchedules then reads as an empty table.
            cursor = db.rawQuery("SELECT COUNT(ID_HORARIO) AS N_HORARIOS FROM horarios", null);
            if (cursor.moveToFirst()) { size = cursor.getInt(cursor.getColumnIndex("N_HORARIOS")); }
        }catch (SQLiteException e) {
        } finally {
         if (cursor != null) { cursor.close(); }
        }
        return size;
    }

    //CONSULTAS
    //CONSULTA TODOS LOS HORARIOS
    public ArrayList<SchoolHoursInsert> getSchedule() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHoursInsert> schedule = null;
        SchoolHoursInsert schoolHoursInsert = null;
        try {
            db = getReadableDatabase();
            // Reads horarios alone with no join, so rows whose subject id has no materias row are
            // still returned, in no set order.
            cursor = db.rawQuery("SELECT ID_HORARIO, HORA_INICIO, HORA_FIN, NOMBRE_DIA, ID_MATERIA_HORARIO FROM horarios", null);
            schedule = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schoolHoursInsert = new SchoolHoursInsert();
                    schoolHoursInsert.setIdSchedule(cursor.getInt(cursor.getColumnIndex("ID_HORARIO")));
                    schoolHoursInsert.setHourStart(cursor.getString(cursor.getColumnIndex("HORA_INICIO")));
                    schoolHoursInsert.setHourEnd(cursor.getString(cursor.getColumnIndex("HORA_FIN")));
                    schoolHoursInsert.setDayOfWeek(cursor.getString(cursor.getColumnIndex("NOMBRE_DIA")));
                    schoolHoursInsert.setIdOfMatter(cursor.getInt(cursor.getColumnIndex("ID_MATERIA_HORARIO")));
                    schedule.add(schoolHoursInsert);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            schedule = new ArrayList<>();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return schedule;
    }

    //CONSULTA POR DIA (EDITAR)
    public ArrayList<SchoolHoursEdit> getScheduleForDayE(String day) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHoursEdit> schedule = null;
        SchoolHoursEdit schoolHours = null;
        try {
            db = getReadableDatabase();
            // The inner join drops schedule rows whose ID_MATERIA_HORARIO has no matching subject;
            // the subject id is carried along so an edit can keep or change it.
            cursor = db.rawQuery("SELECT ID_HORARIO, HORA_INICIO, HORA_FIN, NOMBRE_MATERIA, ID_MATERIA_HORARIO FROM horarios INNER JOIN materias ON ID_MATERIA = ID_MATERIA_HORARIO WHERE NOMBRE_DIA = ? ORDER BY HORA_INICIO", new String[]{String.valueOf(day)});
            schedule = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schoolHours = new SchoolHoursEdit();
                    schoolHours.setIdSchedule(cursor.getInt(cursor.getColumnIndex("ID_HORARIO")));
                    schoolHours.setHourStart(cursor.getString(cursor.getColumnIndex("HORA_INICIO")));
                    schoolHours.setHourEnd(cursor.getString(cursor.getColumnIndex("HORA_FIN")));
                    schoolHours.setNameOfMatter(cursor.getString(cursor.getColumnIndex("NOMBRE_MATERIA")));
                    schoolHours.setIdMatter(cursor.getInt(cursor.getColumnIndex("ID_MATERIA_HORARIO")));
                    schedule.add(schoolHours);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            schedule = new ArrayList<>();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return schedule;
    }

    //CONSULTA POR DIA (DELETE)
    public ArrayList<SchoolHoursDelete> getScheduleForDay(String day) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<SchoolHoursDelete> schedule = null;
        SchoolHoursDelete schoolHours = null;
        try {
            db = getReadableDatabase();
            // Same filter and text ordering as getScheduleForDayE, but without the subject id.
            cursor = db.rawQuery("SELECT ID_HORARIO, HORA_INICIO, HORA_FIN, NOMBRE_MATERIA FROM horarios INNER JOIN materias ON ID_MATERIA = ID_MATERIA_HORARIO WHERE NOMBRE_DIA = ? ORDER BY HORA_INICIO", new String[]{String.valueOf(day)});
            schedule = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    schoolHours = new SchoolHoursDelete();
                    schoolHours.setIdSchedule(cursor.getInt(cursor.getColumnIndex("ID_HORARIO")));
                    schoolHours.setHourStart(cursor.getString(cursor.getColumnIndex("HORA_INICIO")));
                    schoolHours.setHourEnd(cursor.getString(cursor.getColumnIndex("HORA_FIN")));
                    schoolHours.setNameOfMatter(cursor.getString(cursor.getColumnIndex("NOMBRE_MATERIA")));
                    schedule.add(schoolHours);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e) {
            schedule = new ArrayList<>();
        } finally {
         if (cursor != null) { cursor.close(); }
        }
        return schedule;
    }

    //INSERCIONES
    public int insertSchedules(ArrayList<SchoolHoursInsert> schedules) {
        SQLiteDatabase db;
        ContentValues contentValues;
        int ret_idSchedule = 0;
        // The row count before any insert both seeds the new ids and becomes the rollback point
        // returned on failure.
        int n_idSchedule = getCountSchedules();
        int next_idSchedule = n_idSchedule;
        int count = 0;
        try {
            db = getWritableDatabase();
            for (int i = 0; i < schedules.size(); i++) {
                contentValues = new ContentValues();
                // With n existing rows the new ids are n+1, n+2, and so on; e.g. 3 rows plus 2 new
                // give ids 4 and 5. With an empty table they are 1..size. This relies on the
                // existing ids being exactly 1..n; any other id can clash, making insert return
                // -1, and that row counts as failed.
                if (next_idSchedule > 0) {
                    next_idSchedule++;
                    //Posterior
                    contentValues.put("ID_HORARIO", next_idSchedule);
                } else {
                    contentValues.put("ID_HORARIO", (i+1));
                }
                contentValues.put("HORA_INICIO", schedules.get(i).getHourStart());
                contentValues.put("HORA_FIN", schedules.get(i).getHourEnd());
                contentValues.put("NOMBRE_DIA", schedules.get(i).getDayOfWeek());
                contentValues.put("ID_MATERIA_HORARIO", schedules.get(i).getIdOfMatter());
                // A row counts only when insert returns a row id; an SQLiteException from
                // getWritableDatabase leaves count at 0, so a non-empty list reports failure while
                // an empty list still gives 0.
                if (db.insert("horarios", null, contentValues)!=-1) { count++; }
            }
        } catch (SQLiteException e) {
        }
        // Returns 0 when every row went in, else the row count from before the call, which
        // deleteSchedules(int) takes to remove the rows added after it; -1 when the table was
        // empty, so that every row goes.
        if (count == schedules.size()) {
            //Todos ingresados
            ret_idSchedule = 0;
        } else {
            //No fueron insertados: cantidad de horarios previa
            ret_idSchedule = n_idSchedule > 0 ? n_idSchedule : -1;
        }
        return ret_idSchedule;
    }

    //ACTUALIZACION
    public boolean updateRowById(SchoolHoursUpdate shu) {
        SQLiteDatabase db;
        ContentValues contentValues;
        int ret;
        boolean status = false;
        try {
            db = getWritableDatabase();
            contentValues = new ContentValues();
            contentValues.put("HORA_INICIO", shu.getHourStart());
            contentValues.put("HORA_FIN", shu.getHourEnd());
            contentValues.put("NOMBRE_DIA", shu.getDayOfWeek());
            contentValues.put("ID_MATERIA_HORARIO", shu.getIdOfMatter());
            // The id is joined into the where clause as an integer; status becomes true only when
            // exactly one row matched it.
            ret = db.update("horarios",contentValues,"ID_HORARIO = "+shu.getIdSchedule(),null);
            if (ret==1) { status = true; }
        } catch (SQLiteException e) {
        }
        return status;
    }

    //BUSQUEDA DE COINCIDENCIAS (AGREGAR)
    public boolean evaluateNotRepeatedBd(String hourStart, String hourEnd, String day) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // Starts at 1 so that a cursor with no row still gives false.
        int size = 1;
        try {
            db = getReadableDatabase();
            String start = String.valueOf(hourStart);
            String end = String.valueOf(hourEnd);
            String dayName = String.valueOf(day);
            // Together the three OR branches match any row on the same day whose start equals
            // hourStart or whose end equals hourEnd; ranges are not compared. E.g. with
            // 08:00-09:00 on a day, 08:00-10:00 counts 1 and gives false, while 09:00-10:00 counts
            // 0 and gives true.
            cursor = db.rawQuery("SELECT COUNT(ID_HORARIO) AS N_COINCIDENCIAS FROM horarios WHERE (HORA_INICIO = ? AND HORA_FIN = ? AND NOMBRE_DIA = ?) OR (HORA_INICIO = ? AND HORA_FIN <> ? AND NOMBRE_DIA = ?) OR (HORA_INICIO <> ? AND HORA_FIN = ? AND NOMBRE_DIA = ?)",
                    new String[]{start, end, dayName, start, end, dayName, start, end, dayName});
            if (cursor.moveToFirst()) { size = cursor.getInt(cursor.getColumnIndex("N_COINCIDENCIAS")); }
        }catch (SQLiteException e) {
            // An error is reported as a clash, so nothing gets added on a failed check.
            return false;
        } finally {
         if (cursor != null) { cursor.close(); }
        }
        return (size == 0);
    }

    //BUSQUEDA DE COINCIDENCIAS (EDITAR)
    public boolean evaluateNotRepeatedBdUpdate(String hourStart, String hourEnd, String day, int idMatter) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int size = 1;
        try {
            db = getReadableDatabase();
            // Counts only rows matching all four values: same start, end, day and subject id.
            // idMatter is joined into the SQL as an integer while the strings are bound.
            cursor = db.rawQuery("SELECT COUNT(ID_HORARIO) AS N_COINCIDENCIAS FROM horarios WHERE (HORA_INICIO = ? AND HORA_FIN = ? AND NOMBRE_DIA = ? AND ID_MATERIA_HORARIO = "+idMatter+")",
                    new String[]{String.valueOf(hourStart), String.valueOf(hourEnd), String.valueOf(day)});
            if (cursor.moveToFirst()) { size = cursor.getInt(cursor.getColumnIndex("N_COINCIDENCIAS")); }
        }catch (SQLiteException e) {
            return false;
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        // True when no such row exists; an error or a missing cursor row gives false.
        return (size == 0);
    }

    //ELIMINAR
    //ELIMINAR TODOS LOS HORARIOS
    public void deleteSchedules() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            //Elimina todos los horarios
            db.delete("horarios", "ID_HORARIO <> 0", null);
        } catch (SQLiteException e) {
        }
    }

    //ELIMINAR DESDE CIERTO ELEMENTO
    public void deleteSchedules(int id) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // Turns the count returned by insertSchedules into the first id to remove: 3 becomes
            // ID_HORARIO >= 4, leaving the three earlier rows; -1 becomes >= 0 and empties the
            // table.
            id = (id+1);
            //Elimina todos los horarios con ID mayor al indicado
            db.delete("horarios", "ID_HORARIO >= "+id, null);
        } catch (SQLiteException e) {
        }
    }
}
