/*
 * Creates a local SQLite database with tables for subjects, their time slots and profiles, and
 * offers one method per table that empties it. Tables are made on first open only, and upgrades
 * leave them untouched. Each delete gets the writable database when called and silently ignores
 * any SQLite error.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper6 extends SQLiteOpenHelper {

    public DatabaseHelper6(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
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
     * Does nothing, so opening with a higher version keeps the current schema and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void deleteMatters(){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            // Every row whose id is not 0 is deleted. A row with id 0 survives, and a failure goes
            // unnoticed by the caller.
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
