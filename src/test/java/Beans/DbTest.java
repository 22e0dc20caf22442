/*
 * Integration tests that run against a live database chosen by the same system properties as
 * Example. Before each test the three tables are dropped and rebuilt from the schema.sql resource,
 * and the shared db connects. After each test it disconnects. Rows are inserted by position over a
 * separate JDBC connection. Results are compared as pipe-joined getter values in constructor
 * order.
 */
package Beans;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DbTest {

    private static final String URL = System.getProperty("db.url", "jdbc:mysql://localhost:3306/test");
    private static final String USER = System.getProperty("db.user", "root");
    private static final String PASSWORD = System.getProperty("db.password", "");
    private final Db db = new Db();

    @Before
    public void loadSchema() throws Exception {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement s = c.createStatement()) {
            // IF EXISTS lets the first run succeed with no tables. Dropping first means every test
            // starts with empty tables, which the isEmpty check in getAllMineral relies on.
            s.execute("DROP TABLE IF EXISTS T_mineraux, T_primaryObjectifs, T_SecondaryObjectifs");
            // The script is split on every ';', so a semicolon inside a literal in schema.sql
            // would cut a statement. Blank pieces, such as the text after the last ';', are
            // skipped.
            for (String sql : new String(getClass().getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                if (!sql.isBlank()) {
                    s.execute(sql);
                }
            }
        }
        // connectRules starts from this already open connection.
        assertTrue(db.connectDB(URL, USER, PASSWORD));
    }

    @After
    public void disconnect() {
        db.disconnectDB();
    }

    /**
     * One placeholder is emitted per value; four values give VALUES (?,?,?,?), so values must
     * match the table's column count and order. With no values, repeat(-1) throws
     * IllegalArgumentException.
     */
    private static void insert(String table, Object... values) throws SQLException {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD);
                PreparedStatement p = c.prepareStatement("INSERT INTO " + table + " VALUES (?" + ",?".repeat(values.length - 1) + ")")) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter indexes start at 1.
                p.setObject(i + 1, values[i]);
            }
            p.executeUpdate();
        }
    }

    /**
     * Calling row with null throws NullPointerException, so the tests check missing keys with
     * assertNull rather than row.
     */
    private static String row(Mineral m) {
        return String.join("|", m.getPK_mineraux(), m.getNom(), m.getNombreRecolte(), m.getURL());
    }

    private static String row(PrimaryObjectif p) {
        return String.join("|", p.getPK_Primary(), p.getURL(), p.getNom(), p.getDescriptif(), p.getNombreRecolte(), p.getNombreObjectif());
    }

    private static String row(SecondaryObjectif s) {
        return String.join("|", s.getPK_Secondary(), s.getNom(), s.getURL(), s.getDescriptif(), s.getNombreRecolte(), s.getNombreObjectif());
    }

    @Test
    public void connectRules() {
        // Expects a second connect on an open connection to fail, disconnect to succeed only once,
        // and a wrong password to fail without preventing a later valid connect.
        assertFalse(db.connectDB(URL, USER, PASSWORD));
        assertTrue(db.disconnectDB());
        assertFalse(db.disconnectDB());
        assertFalse(db.connectDB(URL, USER, PASSWORD + "wrong"));
        assertTrue(db.connectDB(URL, USER, PASSWORD));
    }

    @Test
    public void getPrimary() throws SQLException {
        // Integers inserted as 3 and 10 are expected back as the strings "3" and "10". Key "2" was
        // never inserted, so null is expected.
        insert("T_primaryObjectifs", 1, "http://p1", "Forge", "Build a forge", 3, 10);
        assertEquals("1|http://p1|Forge|Build a forge|3|10", row(db.getPrimary("1")));
        assertNull(db.getPrimary("2"));
    }

    @Test
    public void getSecondary() throws SQLException {
        // Values follow the secondary table's order, with nom before URL, matching the
        // SecondaryObjectif constructor.
        insert("T_SecondaryObjectifs", 1, "Mine", "http://s1", "Dig a mine", 4, 12);
        assertEquals("1|Mine|http://s1|Dig a mine|4|12", row(db.getSecondary("1")));
        assertNull(db.getSecondary("2"));
    }

    @Test
    public void getMineral() throws SQLException {
        insert("T_mineraux", 1, "Quartz", 5, "http://m1");
        assertEquals("1|Quartz|5|http://m1", row(db.getMineral("1")));
        assertNull(db.getMineral("2"));
    }

    @Test
    public void getAllMineral() throws SQLException {
        assertTrue(db.getAllMineral().isEmpty());
        insert("T_mineraux", 1, "Quartz", 5, "http://m1");
        insert("T_mineraux", 2, "Fer", 7, "http://m2");
        // The expected list fixes the order as key 1 then key 2, the order of insertion.
        assertEquals(List.of("1|Quartz|5|http://m1", "2|Fer|7|http://m2"), db.getAllMineral().stream().map(DbTest::row).collect(Collectors.toList()));
    }

    @Test
    public void getAllPrimary() throws SQLException {
        insert("T_primaryObjectifs", 1, "http://p1", "Forge", "Build a forge", 3, 10);
        // Only one row exists, so the list must hold exactly that row.
        assertEquals(List.of("1|http://p1|Forge|Build a forge|3|10"), db.getAllPrimary().stream().map(DbTest::row).collect(Collectors.toList()));
    }

    @Test
    public void getAllSecondary() throws SQLException {
        insert("T_SecondaryObjectifs", 1, "Mine", "http://s1", "Dig a mine", 4, 12);
        assertEquals(List.of("1|Mine|http://s1|Dig a mine|4|12"), db.getAllSecondary().stream().map(DbTest::row).collect(Collectors.toList()));
    }
}
