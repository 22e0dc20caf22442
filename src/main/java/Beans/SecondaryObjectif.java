/*
 * Immutable value holding six strings for one secondary objective, each set once by the
 * constructor and read through getters.
 */
package Beans;

public class SecondaryObjectif {

    private final String PK_Secondary, nom, URL, descriptif, nombreRecolte, nombreObjectif;

    /**
     * Argument order is key, nom, URL, descriptif, nombreRecolte, nombreObjectif, with nom before
     * URL, unlike PrimaryObjectif.
     */
    public SecondaryObjectif(String PK_Secondary, String nom, String URL, String descriptif, String nombreRecolte, String nombreObjectif) {
        this.PK_Secondary = PK_Secondary;
        this.nom = nom;
        this.URL = URL;
        this.descriptif = descriptif;
        this.nombreRecolte = nombreRecolte;
        this.nombreObjectif = nombreObjectif;
    }

    public String getPK_Secondary() { return PK_Secondary; }
    public String getNom() { return nom; }
    public String getURL() { return URL; }
    public String getDescriptif() { return descriptif; }
    public String getNombreRecolte() { return nombreRecolte; }
    public String getNombreObjectif() { return nombreObjectif; }
}
