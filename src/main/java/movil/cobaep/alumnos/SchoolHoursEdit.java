/*
 * Holds one timetable entry with its schedule id, the subject's id, start and end hours, and the
 * subject name. It has one getter and one setter per field and does no validation; the ints
 * default to 0 and the strings to null.
 */
package movil.cobaep.alumnos;

public class SchoolHoursEdit {

    // region Objects
    private int id_schedule;
    /**
     * Stored separately from name_of_matter, and nothing here keeps the id and the name consistent
     * with each other.
     */
    private int id_matter;
    private String hour_start;
    private String hour_end;
    private String name_of_matter;
    // endregion

    // region Getters and Setters
    public int getIdSchedule(){
        return id_schedule;
    }

    public int getIdMatter(){
        return id_matter;
    }

    public String getHourStart(){
        return hour_start;
    }

    public String getHourEnd(){
        return hour_end;
    }

    public String getNameOfMatter(){
        return name_of_matter;
    }

    public void setIdSchedule(int id_schedule){
        this.id_schedule = id_schedule;
    }

    public void setIdMatter(int id_matter){
        this.id_matter = id_matter;
    }

    public void setHourStart(String hour_start){
        this.hour_start = hour_start;
    }

    public void setHourEnd(String hour_end){
        this.hour_end = hour_end;
    }

    public void setNameOfMatter(String name_of_matter){
        this.name_of_matter = name_of_matter;
    }
    // endregion

}
