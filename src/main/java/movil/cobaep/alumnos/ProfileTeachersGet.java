/*
 * Holds one teacher profile in plain fields with getters and setters; the profile screen gets
 * lists of these from the database helper and hands them to the list adapter.
 */
package movil.cobaep.alumnos;

public class ProfileTeachersGet {

    /* Declaración de los atributos del perfil */
    private String genero;
    /**
     * Until their setters run, the text fields stay null and id_perfil stays 0.
     */
    private int id_perfil;
    private String materia_asignada;
    private String nombre_completo;

    public String getGenero() {
        return this.genero;
    }

    public int getIdPerfil() {
        return this.id_perfil;
    }

    public String getMateriaAsignada() {
        return this.materia_asignada;
    }

    public String getNombreCompleto() {
        return this.nombre_completo;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public void setIdPerfil(int idPerfil) {
        this.id_perfil = idPerfil;
    }

    public void setMateriaAsignada(String materiaAsignada) {
        this.materia_asignada = materiaAsignada;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombre_completo = nombreCompleto;
    }
}
