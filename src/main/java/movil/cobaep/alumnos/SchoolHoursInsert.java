/*
 * Holds one class-schedule row as the insert path fills it: the row's id, the subject id, start
 * and end times as text, and the day name. Each field is set and read through plain accessors with
 * no checks. UpdateOfMatters fills one, through its subclass, before handing it to the database
 * helper.
 */
package movil.cobaep.alumnos;

public class SchoolHoursInsert {

    // region Objects
    private int id_schedule;
    /**
     * Subject id; UpdateOfMatters sets it to the chosen list position plus one.
     */
    private int id_of_matter;
    private String hour_start;
    private String hour_end;
    private String day_of_week;
    // endregion

    // region Getters and Setters
    public int getIdSchedule(){
        return id_schedule;
    }

    public int getIdOfMatter(){
        return id_of_matter;
    }

    public String getHourStart(){
        return hour_start;
    }

    public String getHourEnd(){
        return hour_end;
    }

    public String getDayOfWeek(){
        return day_of_week;
    }

    public void setIdSchedule(int id_schedule){
        this.id_schedule = id_schedule;
    }

    public void setIdOfMatter(int id_of_matter){
        this.id_of_matter = id_of_matter;
    }

    public void setHourStart(String hour_start){
        this.hour_start = hour_start;
    }

    public void setHourEnd(String hour_end){
        this.hour_end = hour_end;
    }

    public void setDayOfWeek(String day_of_week){
        this.day_of_week = day_of_week;
    }
    // endregion

}
