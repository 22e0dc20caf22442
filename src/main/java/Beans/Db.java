/*
 * Db keeps one JDBC connection to a MySQL database and turns rows of three tables into
 * PrimaryObjectif, SecondaryObjectif and Mineral objects. connectDB must succeed before any query,
 * because every query method prepares its statement on the shared connection field and a null
 * field throws NullPointerException. Each query binds its key as a parameter, maps columns by name
 * into a constructor, then closes the result set and statement before returning. Single-row
 * lookups return null when no row matches; the getAll methods return a list that is empty for an
 * empty table. disconnectDB closes and clears the field so connectDB can open a fresh connection.
 */
package Beans;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Db {

    /**
     * Null until connectDB succeeds and again after disconnectDB closes it; all six query methods
     * read it directly.
     */
    private Connection connection;

    public PrimaryObjectif getPrimary(String PK_Primary) throws SQLException {
        PrimaryObjectif result = null;
        PreparedStatement preparedStatement = null;

        String statementTexte = "SELECT * FROM T_primaryObjectifs where PK_Primary = ?;";
        preparedStatement = connection.prepareStatement(statementTexte);
        // The key is bound as a parameter rather than concatenated, so its text is never parsed as
        // SQL.
        preparedStatement.setString(1, PK_Primary);
        
        ResultSet resultSet = preparedStatement.executeQuery();
        if (resultSet.next()) {
            // String.valueOf receives a String typed as Object, so a SQL NULL in nombreRecolte
            // becomes the four-letter text "null", while nom or URL stay Java null. URL is passed
            // before nom here, whereas the secondary mapping passes nom first, so check each
            // constructor before reordering arguments.
            result = new PrimaryObjectif(String.valueOf(resultSet.getString("PK_Primary")),resultSet.getString("URL"), resultSet.getString("nom"), resultSet.getString("descriptif"), String.valueOf(resultSet.getString("nombreRecolte")),String.valueOf(resultSet.getString("nombreObjectif")));
        } else {
            result = null;
        }

        resultSet.close();
        preparedStatement.close();
        return result;
    }
    public SecondaryObjectif getSecondary(String PK_Secondary) throws SQLException {
        SecondaryObjectif result = null;
        PreparedStatement preparedStatement = null;

        String statementTexte = "SELECT * FROM T_SecondaryObjectifs where PK_Secondary = ?;";
        preparedStatement = connection.prepareStatement(statementTexte);
        preparedStatement.setString(1, PK_Secondary);
        
        ResultSet resultSet = preparedStatement.executeQuery();
        if (resultSet.next()) {
            // Argument order is key, nom, URL, descriptif, nombreRecolte, nombreObjectif, matching
            // getAllSecondary below.
            result = new SecondaryObjectif(String.valueOf(resultSet.getString("PK_Secondary")), resultSet.getString("nom"), resultSet.getString("URL"), resultSet.getString("descriptif"), String.valueOf(resultSet.getString("nombreRecolte")),String.valueOf(resultSet.getString("nombreObjectif")));
        } else {
            result = null;
        }

        resultSet.close();
        preparedStatement.close();
        return result;
    }
    public Mineral getMineral(String PK_mineral) throws SQLException {
        Mineral result = null;
        PreparedStatement preparedStatement = null;

        // The table's key column is PK_mineraux even though the parameter is named PK_mineral.
        String statementTexte = "SELECT * FROM T_mineraux where PK_mineraux = ?;";
        preparedStatement = connection.prepareStatement(statementTexte);
        preparedStatement.setString(1, PK_mineral);
        
        ResultSet resultSet = preparedStatement.executeQuery();
        if (resultSet.next()) {
            // Only four columns are read; a NULL nombreRecolte arrives as the text "null", as in
            // getPrimary.
            result = new Mineral(String.valueOf(resultSet.getString("PK_mineraux")), resultSet.getString("nom"), String.valueOf(resultSet.getString("nombreRecolte")), resultSet.getString("URL"));
        } else {
            result = null;
        }

        resultSet.close();
        preparedStatement.close();

        return result;
    }
    public ArrayList<Mineral> getAllMineral() throws SQLException {
        ArrayList<Mineral> result = new ArrayList<>();
        PreparedStatement preparedStatement = null;

        // There is no ORDER BY, so list order is whatever the database returns.
        String statementTexte = "SELECT * FROM T_mineraux";
        preparedStatement = connection.prepareStatement(statementTexte);
        
        ResultSet resultSet = preparedStatement.executeQuery();
        // Each row adds one Mineral; a table with no rows leaves the list empty rather than null.
        while (resultSet.next() ) {
            result.add(new Mineral(String.valueOf(resultSet.getString("PK_mineraux")), resultSet.getString("nom"), String.valueOf(resultSet.getString("nombreRecolte")), resultSet.getString("URL")));
        }

        resultSet.close();
        preparedStatement.close();

        return result;
    }
    public ArrayList<PrimaryObjectif> getAllPrimary() throws SQLException {
        ArrayList<PrimaryObjectif> result = new ArrayList<>();
        PreparedStatement preparedStatement = null;

        String statementTexte = "SELECT * FROM T_primaryObjectifs";
        preparedStatement = connection.prepareStatement(statementTexte);
        
        ResultSet resultSet = preparedStatement.executeQuery();
        while (resultSet.next() ) {
            // Must stay in step with getPrimary so single and bulk reads build identical objects.
            result.add(new PrimaryObjectif(String.valueOf(resultSet.getString("PK_Primary")), resultSet.getString("URL"), resultSet.getString("nom"), resultSet.getString("descriptif"), String.valueOf(resultSet.getString("nombreRecolte")), String.valueOf(resultSet.getString("nombreObjectif"))));
        }

        resultSet.close();
        preparedStatement.close();
        return result;
    }
    public ArrayList<SecondaryObjectif> getAllSecondary() throws SQLException {
        ArrayList<SecondaryObjectif> result = new ArrayList<>();
        PreparedStatement preparedStatement = null;

        String statementTexte = "SELECT * FROM T_SecondaryObjectifs";
        preparedStatement = connection.prepareStatement(statementTexte);
        
        ResultSet resultSet = preparedStatement.executeQuery();
        while (resultSet.next() ) {
            // Must stay in step with getSecondary, including its nom-before-URL order.
            result.add(new SecondaryObjectif(String.valueOf(resultSet.getString("PK_Secondary")), resultSet.getString("nom"), resultSet.getString("URL"), resultSet.getString("descriptif"), String.valueOf(resultSet.getString("nombreRecolte")), String.valueOf(resultSet.getString("nombreObjectif"))));
        }

        resultSet.close();
        preparedStatement.close();

        return result;
    }

    /**
     * Returns true only when this call opened a new connection; if one is already open it returns
     * false and leaves it in place, and driver or connection failures are logged and also give
     * false.
     */
    public boolean connectDB(String url, String user, String passwd) {
        boolean ok = false;
        try {
            if (connection == null) {
                // Loads the MySQL driver class by name; a missing driver raises
                // ClassNotFoundException, caught below.
                Class.forName("com.mysql.jdbc.Driver");
                connection = DriverManager.getConnection(url, user, passwd);
                ok = true;
            }
        } catch (SQLException e) {
            Logger.getLogger(Db.class.getName()).log(Level.SEVERE, null, e);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Db.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ok;
    }

    /**
     * Returns false when there is no connection or close fails; after a failed close the field is
     * left set.
     */
    public boolean disconnectDB() {
        boolean ok = false;
        if (connection != null) {
            try {
                connection.close();
                // Clearing the field is what lets a later connectDB pass its null check and
                // reconnect.
                connection = null;
                ok = true;
            } catch (SQLException ex) {
                Logger.getLogger(Db.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return ok;
    }

}
