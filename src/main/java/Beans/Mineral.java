/*
 * Immutable value holding four strings for one mineral, each set once by the constructor and read
 * through getters; counts such as nombreRecolte are kept as text.
 */
package Beans;

public class Mineral {

    private final String PK_mineraux, nom, nombreRecolte, URL;

    public Mineral(String PK_mineraux, String nom, String nombreRecolte, String URL) {
        this.PK_mineraux = PK_mineraux;
        this.nom = nom;
        this.nombreRecolte = nombreRecolte;
        this.URL = URL;
    }

    public String getPK_mineraux() { return PK_mineraux; }
    public String getNom() { return nom; }
    public String getNombreRecolte() { return nombreRecolte; }
    public String getURL() { return URL; }
}
