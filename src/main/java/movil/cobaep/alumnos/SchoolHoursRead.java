/*
 * Carries one schedule row as it is read for display: start and end times, the day name and the
 * subject name, all as text with plain accessors. Unlike SchoolHoursInsert it has no row id or
 * subject id, only names.
 */
package movil.cobaep.alumnos;

public class SchoolHoursRead {

    // region Objects
    private String hour_start;
    private String hour_end;
    private String name_day;
    private String name_matter;
    // endregion

    // region Getters and Setters
    public String getHourStart(){
        return hour_start;
    }

    public String getHourEnd(){
        return hour_end;
    }

    public String getNameDay(){
        return name_day;
    }

    public String getNameMatter(){
        return name_matter;
    }

    public void setHourStart(String hour_start){
        this.hour_start = hour_start;
    }

    public void setHourEnd(String hour_end){
        this.hour_end = hour_end;
    }

    public void setNameDay(String name_day){
        this.name_day = name_day;
    }

    public void setNameMatter(String name_matter){
        this.name_matter = name_matter;
    }
    // endregion

}
