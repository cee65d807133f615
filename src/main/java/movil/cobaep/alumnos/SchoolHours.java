/*
 * Holds one timetable row as three strings: start hour, end hour and subject name. It has one
 * getter and one setter per field and does no checks, so each field stays null until its setter is
 * called.
 */
package movil.cobaep.alumnos;

public class SchoolHours {

    // region Objects
    private String tv_hour_start;
    private String tv_hour_end;
    private String tv_matter;
    // endregion

    // region Getters and Setters
    public String get_tv_hour_start(){ return tv_hour_start; }

    public String get_tv_hour_end(){
        return tv_hour_end;
    }

    public String get_tv_matter(){
        return tv_matter;
    }

    public void set_tv_hour_start(String tv_hour_start){ this.tv_hour_start = tv_hour_start; }

    public void set_tv_hour_end(String tv_hour_end){
        this.tv_hour_end = tv_hour_end;
    }

    public void set_tv_matter(String tv_matter){
        this.tv_matter = tv_matter;
    }
    // endregion

}
