package movil.cobaep.alumnos;

/**
 * A schedule row to update by its id: the same fields as a row to insert.
 */
public class SchoolHoursUpdate extends SchoolHoursInsert {

}
