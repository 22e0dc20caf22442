/*
 * Opens a database connection from the system properties db.url, db.user and db.password, falling
 * back to a local MySQL database named test as root with an empty password. It then prints all
 * three tables, and for each argument tries the same key against all three lookups. The three
 * print overloads format each bean through its getters and print the type name followed by null
 * when a lookup gives nothing.
 */
package Beans;

import java.sql.SQLException;

/**
 * Example caller: lists every mineral and objective, then looks up each key given as an argument.
 */
public class Example {

    public static void main(String[] args) throws SQLException {
        Db db = new Db();
        // The connection must be open before any query, so a failed connect exits with status 1
        // before anything is printed.
        if (!db.connectDB(System.getProperty("db.url", "jdbc:mysql://localhost:3306/test"), System.getProperty("db.user", "root"), System.getProperty("db.password", ""))) {
            System.err.println("connectDB failed");
            System.exit(1);
        }
        for (Mineral mineral : db.getAllMineral()) {
            print(mineral);
        }
        for (PrimaryObjectif primary : db.getAllPrimary()) {
            print(primary);
        }
        for (SecondaryObjectif secondary : db.getAllSecondary()) {
            print(secondary);
        }
        // A key found in only one table still prints a line for each of the three types, with the
        // missing ones shown as null.
        for (String key : args) {
            System.out.println("key " + key + ":");
            print(db.getMineral(key));
            print(db.getPrimary(key));
            print(db.getSecondary(key));
        }
        db.disconnectDB();
    }

    /**
     * Null is checked before any getter is called, so a missing lookup prints a line instead of
     * throwing.
     */
    private static void print(Mineral m) {
        System.out.println(m == null ? "Mineral null" : "Mineral PK_mineraux=" + m.getPK_mineraux() + " nom=" + m.getNom() + " nombreRecolte=" + m.getNombreRecolte() + " URL=" + m.getURL());
    }

    private static void print(PrimaryObjectif p) {
        System.out.println(p == null ? "PrimaryObjectif null" : "PrimaryObjectif PK_Primary=" + p.getPK_Primary() + " URL=" + p.getURL() + " nom=" + p.getNom() + " descriptif=" + p.getDescriptif() + " nombreRecolte=" + p.getNombreRecolte() + " nombreObjectif=" + p.getNombreObjectif());
    }

    private static void print(SecondaryObjectif s) {
        System.out.println(s == null ? "SecondaryObjectif null" : "SecondaryObjectif PK_Secondary=" + s.getPK_Secondary() + " nom=" + s.getNom() + " URL=" + s.getURL() + " descriptif=" + s.getDescriptif() + " nombreRecolte=" + s.getNombreRecolte() + " nombreObjectif=" + s.getNombreObjectif());
    }
}
