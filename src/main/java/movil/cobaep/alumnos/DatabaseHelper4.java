/*
 * Sets up a local SQLite database with three tables (subjects, their time slots and profiles) and
 * offers three methods that each empty one of them. The schema is created on first open, and
 * upgrades change nothing. Each delete opens the writable database on demand and drops any SQLite
 * error without reporting it.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper4 extends SQLiteOpenHelper {

    public DatabaseHelper4(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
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

    /**
     * Empty, so raising the version passed to the constructor keeps the existing tables and data
     * as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void deleteMatters(){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            // The condition keeps only a row whose id is 0 and removes every other row. The caller
            // is not told how many rows went or whether the delete failed.
            db.delete("materias", "ID_MATERIA <> 0", null);
        }catch (SQLiteException E){

        }
    }

    public void deleteSchedule(){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("horarios", "ID_HORARIO <> 0", null);
        }catch (SQLiteException E){

        }
    }

    public void deleteProfiles(){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("perfiles", "ID_PERFIL <> 0", null);
        }catch (SQLiteException E){

        }
    }


}
