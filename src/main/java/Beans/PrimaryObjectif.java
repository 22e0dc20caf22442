/*
 * Immutable value holding six strings for one primary objective, each set once by the constructor
 * and read through getters.
 */
package Beans;

public class PrimaryObjectif {

    private final String PK_Primary, URL, nom, descriptif, nombreRecolte, nombreObjectif;

    /**
     * Argument order is key, URL, nom, descriptif, nombreRecolte, nombreObjectif;
     * SecondaryObjectif puts nom before URL, so callers building either must not swap them.
     */
    public PrimaryObjectif(String PK_Primary, String URL, String nom, String descriptif, String nombreRecolte, String nombreObjectif) {
        this.PK_Primary = PK_Primary;
        this.URL = URL;
        this.nom = nom;
        this.descriptif = descriptif;
        this.nombreRecolte = nombreRecolte;
        this.nombreObjectif = nombreObjectif;
    }

    public String getPK_Primary() { return PK_Primary; }
    public String getURL() { return URL; }
    public String getNom() { return nom; }
    public String getDescriptif() { return descriptif; }
    public String getNombreRecolte() { return nombreRecolte; }
    public String getNombreObjectif() { return nombreObjectif; }
}
