/*
 * Keeps teacher profiles in the perfiles table of a local SQLite database whose schema also holds
 * subjects and time slots. Profiles arrive as lists of string arrays and are stored with ids 1 to
 * n in list order. They can then be read back, counted, overwritten in place or removed. The
 * update path relies on that numbering: it counts the stored rows, then rewrites row i+1 from
 * element i. SQLite errors are caught everywhere and become an empty list, false or no effect.
 */
package movil.cobaep.alumnos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper5 extends SQLiteOpenHelper {

    public DatabaseHelper5(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS materias ( ID_MATERIA INTEGER PRIMARY KEY NOT NULL,"
                +"NOMBRE_MATERIA TEXT NOT NULL )");

        db.execSQL("CREATE TABLE IF NOT EXISTS horarios ( ID_HORARIO INTEGER PRIMARY KEY NOT NULL,"
                +"HORA_INICIO TEXT NOT NULL,HORA_FIN TEXT NOT NULL,NOMBRE_DIA TEXT NOT NULL,"
                +"ID_MATERIA_HORARIO INTEGER NOT NULL,FOREIGN KEY (ID_MATERIA_HORARIO) "
                +"REFERENCES materias(ID_MATERIA) ON UPDATE NO ACTION ON DELETE CASCADE )");

        db.execSQL("CREATE TABLE IF NOT EXISTS perfiles ( ID_PERFIL INTEGER PRIMARY KEY NOT NULL,"
                +"MATERIA_ASIGNADA TEXT NOT NULL,NOMBRE_COMPLETO TEXT NOT NULL,"
                +"GENERO TEXT NOT NULL )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<ProfileTeachersGet> getProfilesTeachers(){
        Cursor c = null;
        ArrayList<ProfileTeachersGet> data;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            c = db.rawQuery("SELECT ID_PERFIL, MATERIA_ASIGNADA, NOMBRE_COMPLETO, GENERO FROM perfiles", null);
            data = new ArrayList<>();
            // On an empty table moveToFirst is false, so the loop is skipped and an empty list is
            // returned. Columns are looked up by name, so their order in the SELECT does not
            // matter.
            if(c.moveToFirst()) {
                do {
                    ProfileTeachersGet ob = new ProfileTeachersGet();
                    ob.setIdPerfil(c.getInt(c.getColumnIndex("ID_PERFIL")));
                    ob.setMateriaAsignada(c.getString(c.getColumnIndex("MATERIA_ASIGNADA")));
                    ob.setNombreCompleto(c.getString(c.getColumnIndex("NOMBRE_COMPLETO")));
                    ob.setGenero(c.getString(c.getColumnIndex("GENERO")));
                    data.add(ob);
                }while(c.moveToNext());
            }
        }catch (SQLiteException E){
            // A failed query also yields an empty list, so callers cannot tell an error from a
            // table with no profiles.
            data = new ArrayList<>();
        } finally {
            if (c != null) c.close();
        }
        return data;
    }

    public boolean insertProfiles(ArrayList<String[]> dataList){
        int totalInsert = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (int i = 0; i < dataList.size(); i++) {
                ContentValues cv = new ContentValues();
                String[] data = dataList.get(i);
                // Ids follow list position, so the third array becomes ID_PERFIL 3. If that id
                // already exists the insert fails, so the table must be emptied first.
                cv.put("ID_PERFIL", i+1);
                // Element 0 is the assigned subject, 1 the full name and 2 the gender; later
                // elements are ignored. An array shorter than three leaves a NOT NULL column
                // unset, and that row is not inserted.
                for (int j = 0; j < data.length; j++) {
                    if (j == 0) {
                        cv.put("MATERIA_ASIGNADA", data[j]);
                    } else if (j == 1) {
                        cv.put("NOMBRE_COMPLETO", data[j]);
                    } else if (j == 2) {
                        cv.put("GENERO", data[j]);
                    }
                }

                if(db.insert("perfiles", null, cv) != -1){
                    totalInsert++;
                }

            }
        }catch (SQLiteException E){

        }
        // True only if every row went in. With 3 arrays, 3 successful inserts give true and one
        // failure gives 2 != 3 and false. An empty list gives 0 == 0 and true.
        return totalInsert == dataList.size();
    }

    public boolean updateProfiles(ArrayList<String[]> dataList){
        boolean insertSuccessful = false;
        try{
            int registers = getNumberOfProfiles();
            SQLiteDatabase db = this.getWritableDatabase();
            // Rows are rewritten only when the stored count matches the new list. With 4 stored
            // and 5 given, nothing changes and false is returned.
            if(registers == dataList.size()){
                int totalInsert = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    ContentValues cv = new ContentValues();
                    String[] data = dataList.get(i);
                    for (int j = 0; j < data.length; j++) {
                        if (j == 0) {
                            cv.put("MATERIA_ASIGNADA", data[j]);
                        } else if (j == 1) {
                            cv.put("NOMBRE_COMPLETO", data[j]);
                        } else if (j == 2) {
                            cv.put("GENERO", data[j]);
                        }
                    }
                    // Row i+1 receives element i, matching the numbering used by insertProfiles.
                    // An update counts only if it touched exactly one row.
                    int r = db.update("perfiles", cv, "ID_PERFIL = "+(i+1), null);
                    if(r == 1){
                        totalInsert++;
                    }
                }
                insertSuccessful = totalInsert == dataList.size();
            }
        }catch (SQLiteException E){
            insertSuccessful = false;
        }
        return insertSuccessful;
    }

    public void deleteProfiles(){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("perfiles", "ID_PERFIL <> 0", null);
        }catch (SQLiteException E){

        }
    }

    public boolean isProfiles(){
        boolean isData = false;
        Cursor c = null;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            int numberOfProfiles = 0;
            c = db.rawQuery("SELECT COUNT(ID_PERFIL) AS N_PERFILES FROM perfiles", null);
            if(c.moveToFirst()) {
                numberOfProfiles = c.getInt(c.getColumnIndex("N_PERFILES"));
            }
            // A query error leaves isData false, the same answer as an empty table.
            isData = numberOfProfiles > 0;
        }catch (SQLiteException E){

        } finally {
            if (c != null) c.close();
        }
        return isData;
    }

    /**
     * Returns 0 when the query fails, which makes updateProfiles refuse any non-empty list.
     */
    private int getNumberOfProfiles(){
        Cursor c = null;
        int numberOfProfiles = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            c = db.rawQuery("SELECT COUNT(ID_PERFIL) AS N_PERFILES FROM perfiles", null);
            if(c.moveToFirst()) {
                numberOfProfiles = c.getInt(c.getColumnIndex("N_PERFILES"));
            }
        }catch (SQLiteException E){

        } finally {
            if (c != null) c.close();
        }
        return numberOfProfiles;
    }


}
